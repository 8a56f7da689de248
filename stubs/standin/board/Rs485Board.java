/*
 * Part of the stand-in for the station's board (see Board): board 01 on the RS485 bus (transfers dtn
 * and bjn, BaseRS485StateMachine). The app addresses boards as "NN=" (99: all), six digits of
 * length and the JSON; the board answers one JSON object a line, its "D" being its id "@" its
 * number and each bank's B1 its slot, id, charge and temperature in hex. It answers the roll call
 * (I), status (D, Q), pops (B, J, L, A, then a status report U) and the chunked firmware upgrade
 * (C: "UP" then "DP" chunks) that UpgradeFirmwareUtils sends.
 */
package standin.board;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

final class Rs485Board extends Board {

    private static final String NUMBER = "01";
    private ByteArrayOutputStream image;
    private int imageLength;

    Rs485Board(String id) {
        super(id);
    }

    @Override
    protected int take(byte[] data, int from) {
        int start = skipLineEnds(data, from);
        int eq = start;
        while (eq < data.length && eq - start < 3 && data[eq] != '=') {
            eq++;
        }
        if (eq >= data.length || eq + 7 > data.length) {
            return start - from;
        }
        if (data[eq] != '=' || !JsonBoard.digits(data, eq + 1, 6)) {
            // not a frame: drop up to the next line end
            int[] used = {0};
            String line = line(data, start, used);
            return line == null ? start - from : start - from + used[0];
        }
        int length = Integer.parseInt(new String(data, eq + 1, 6, StandardCharsets.ISO_8859_1));
        if (eq + 7 + length > data.length) {
            return 0;
        }
        String address = new String(data, start, eq - start, StandardCharsets.ISO_8859_1);
        String text = new String(data, eq + 7, length, StandardCharsets.UTF_8);
        print("<", address + "=" + text);
        try {
            if (address.equals("99") || address.equals(NUMBER)) {
                queue(new JSONObject(text));
            }
        } catch (JSONException e) {
            print("<", e);
        }
        return eq + 7 + length - from;
    }

    @Override
    protected void session() throws InterruptedException, JSONException {
        while (running()) {
            Object message = next(60_000);
            if (message instanceof Returned returned) {
                String bank = slots.put(returned.slot());
                if (bank != null) {
                    sendLine(report("H").put("B", bank));
                }
            } else if (message instanceof JSONObject command) {
                command(command);
            }
        }
    }

    private void command(JSONObject command) throws InterruptedException, JSONException {
        String type = command.optString("R");
        switch (type) {
            case "I", "D", "Q" -> sendLine(report(type));
            case "B" -> {
                // a rent carries its order "G"; its result ("C") only comes to show
                if (!command.has("C")) {
                    int slot = slotOf(command);
                    String bank = slots.take(slot);
                    JSONObject reply = report("B").put("G", command.optString("G"))
                            .put("B", bank != null ? bank : command.optString("B")).put("C", bank != null ? "0" : "1");
                    sendLine(bank != null ? reply : reply.put("Q", "NO THIS ID"));
                }
            }
            case "J", "L" -> {
                slots.take(slotOf(command));
                sendLine(report("U"));
            }
            case "A" -> {
                for (int slot = 1; slot <= slots.count(); slot++) {
                    slots.take(slot);
                }
                sendLine(report("U"));
            }
            case "C" -> upgrade(command);
            case "R" -> Thread.sleep(3000);
            default -> {
            }
        }
    }

    /** "UP" starts an image of "G" bytes and asks for chunks of 256; each "DP" chunk (hex "B", bytes G..H) is acknowledged with its H. */
    private void upgrade(JSONObject command) throws JSONException {
        JSONObject reply = new JSONObject().put("R", "C").put("D", id + "@" + NUMBER);
        if (command.optString("S").startsWith("UP")) {
            image = new ByteArrayOutputStream();
            imageLength = command.optInt("G");
            sendLine(reply.put("S", "UP").put("B", "256"));
        } else if (image != null && "DP".equals(command.optString("S"))) {
            String hex = command.optString("B");
            for (int i = 0; i + 1 < hex.length(); i += 2) {
                image.write(Integer.parseInt(hex.substring(i, i + 2), 16));
            }
            if (image.size() >= imageLength) {
                firmware = image.toByteArray();
                image = null;
                version = command.optInt("V", version + 1);
                print("<", "firmware " + firmware.length + " bytes in chunks, version " + version);
            }
            sendLine(reply.put("S", "DP").put("H", command.optString("H")));
        }
    }

    @Override
    protected JSONObject report(String type) throws JSONException {
        JSONObject report = super.report(type).put("D", id + "@" + NUMBER).put("Y", slots.count())
                .put("V", version).put("L", slots.rs485List());
        report.remove("T");
        return report;
    }

    private void sendLine(JSONObject json) {
        send((json + "\r\n").getBytes(StandardCharsets.UTF_8), json);
    }
}
