/*
 * Part of the stand-in for the operator's server (see README "Stand-ins"): its side of the board
 * commands and of what the boards report through the station, in the project's JSON form (the long
 * link turns it into protobuf frames where the transfer uses them). It keeps the station's last
 * slot table (from each "L"), the orders it sent and the banks they lent. Commands for the start's
 * list: rent:N (B), pop:N (J), disable:N (L), popall (A), status[:Q|D], reboot[:R|O],
 * firmware:FILE (P, a download URL of the downloads folder), upgrade:FILE (C, started upgrade). It
 * answers a rent (B) with its result, a return (H) with its result and the settlement (W) of the
 * order that lent the bank, and a firmware chunk request (C) with the bytes of the upgrade's file.
 */
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.Commands;

final class BoardSide {

    private final OperatorServer server;
    /** Slot to bank id, as the station last listed them. */
    private final Map<Integer, String> banks = new ConcurrentHashMap<>();
    /** Order to slot, for rents sent. */
    private final Map<String, Integer> orderSlots = new ConcurrentHashMap<>();
    /** Bank id to its order and the time it was lent. */
    private final Map<String, Object[]> lent = new ConcurrentHashMap<>();
    private volatile int version;
    private volatile File upgrade;
    private int orders;

    private BoardSide(OperatorServer server) {
        this.server = server;
    }

    static void install(OperatorServer server) {
        BoardSide side = new BoardSide(server);
        server.onMessage(message -> {
            try {
                side.received(message);
            } catch (Exception e) {
                OperatorServer.log("board message not handled: " + e);
            }
        });
        Commands.register("rent", slot -> side.command(side.pop("B", slot)));
        Commands.register("pop", slot -> side.command(side.pop("J", slot)));
        Commands.register("disable", slot -> side.command(side.pop("L", slot).put("Y", "1")));
        Commands.register("popall", arg -> side.command(json("R", "A").put("K", "1")));
        Commands.register("status", type -> side.command(json("R", type.isEmpty() ? "Q" : type)));
        Commands.register("reboot", type -> side.command(json("R", type.isEmpty() ? "R" : type)));
        Commands.register("firmware", name -> side.command(side.firmware("P", name)));
        Commands.register("upgrade", name -> side.command(side.firmware("C", name)));
    }

    private void command(JSONObject command) throws JSONException {
        server.send(command.put("T", "W").put("N", System.currentTimeMillis() / 1000));
    }

    /** B, J or L for [slot]: the bank the station listed there and a new order number. */
    private JSONObject pop(String type, String slot) throws JSONException {
        int k = Integer.parseInt(slot.trim());
        String order = nextOrder();
        orderSlots.put(order, k);
        return json("R", type).put("K", k).put("G", order).put("B", banks.getOrDefault(k, ""));
    }

    private synchronized String nextOrder() {
        return String.format(Locale.ROOT, "%d%04d", System.currentTimeMillis() / 1000, ++orders);
    }

    /** P (a URL to download) or C (a started upgrade of the file's length) for the next version. */
    private JSONObject firmware(String type, String name) throws JSONException {
        File file = new File(server.downloads, name.trim());
        upgrade = file;
        JSONObject command = json("R", type).put("P", "Master").put("S", server.fileUrl(file.getName()))
                .put("V", String.valueOf(version + 1));
        return "C".equals(type) ? command.put("G", file.length()) : command;
    }

    private void received(JSONObject message) throws Exception {
        JSONArray list = message.optJSONArray("L");
        if (list != null && !"S".equals(message.optString("R"))) {
            table(list);
        }
        if (message.has("V") && message.optInt("V") > 0 && message.optInt("V") < Integer.MAX_VALUE) {
            version = message.optInt("V");
        }
        switch (message.optString("R")) {
            case "B" -> rented(message);
            case "H" -> returned(message);
            case "C" -> {
                if (message.has("S")) {
                    chunk(message);
                }
            }
            case "J" -> OperatorServer.log("pop of slot " + message.optString("K") + ": " + result(message));
            default -> {
            }
        }
    }

    /** The slot table from a list: B1 the bank and B2 its slot, or (RS485 boards) B1 holding slot, bank and more in hex. */
    private void table(JSONArray list) throws JSONException {
        banks.clear();
        for (int i = 0; i < list.length(); i++) {
            JSONObject bank = list.getJSONObject(i);
            String b1 = bank.optString("B1");
            if (b1.length() == 20) {
                banks.put(Integer.parseInt(b1.substring(0, 2), 16), b1.substring(2, 12));
            } else if (bank.optInt("B2") > 0) {
                banks.put(bank.optInt("B2"), b1);
            }
        }
    }

    private static String result(JSONObject message) {
        return "1".equals(message.optString("C")) ? "failed (" + message.optString("Q") + ")" : "done";
    }

    /** The board's answer to a rent: its result, for the station to show. */
    private void rented(JSONObject message) throws JSONException {
        String order = message.optString("G");
        Integer slot = message.optInt("K") > 0 ? Integer.valueOf(message.optInt("K")) : orderSlots.get(order);
        boolean success = !"1".equals(message.optString("C"));
        String bank = message.optString("B");
        OperatorServer.log("rent of slot " + slot + ", order " + order + ", bank " + bank + ": " + result(message));
        if (success) {
            lent.put(bank.toUpperCase(Locale.ROOT), new Object[]{order, System.currentTimeMillis()});
        }
        JSONObject answer = json("R", "B").put("C", success ? "1" : "0").put("B", bank).put("G", order);
        command(slot != null ? answer.put("K", slot) : answer);
    }

    /** A bank pushed back: the return's result, then the settlement of the order that lent it. */
    private void returned(JSONObject message) throws JSONException {
        String bank = message.optString("B");
        Object[] rent = lent.remove(bank.toUpperCase(Locale.ROOT));
        OperatorServer.log("return of bank " + bank + (rent == null ? ", no order" : ", order " + rent[0]));
        JSONObject answer = json("R", "H").put("C", rent == null ? "2" : "1").put("B", bank);
        command(message.has("K") ? answer.put("K", message.optString("K")) : answer);
        if (rent != null) {
            // 0.50 for each started half hour
            long minutes = Math.max(1, (System.currentTimeMillis() - (Long) rent[1] + 59_999) / 60_000);
            String amount = String.format(Locale.ROOT, "%.2f", 0.5 * ((minutes + 29) / 30));
            // a trailing "=" on the order asks the station to show the tips at once
            command(json("R", "W").put("G", rent[0] + "=").put("F", minutes + " min").put("C", amount)
                    .put("E", "").put("U", "support@" + server.http.host()));
        }
    }

    /** A chunk of the upgrade's file: G its offset, H its length. */
    private void chunk(JSONObject message) throws Exception {
        byte[] data = Files.readAllBytes(upgrade.toPath());
        int from = Math.min(message.optInt("G"), data.length);
        int to = Math.min(from + message.optInt("H"), data.length);
        command(json("R", "C").put("G", from)
                .put("B", Base64.getEncoder().encodeToString(Arrays.copyOfRange(data, from, to))));
    }

    private static JSONObject json(String key, String value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
