/*
 * Part of the stand-in for the station's board (see Board): the JSON-line board of the BJH/BJP family
 * (bjh and bjh_s through BJHStateMachine, the Apk2Server machine, and the relaying transfers bjk,
 * bjh_old, bju_old, bjd/old). "CLOSED" from the app resets it; it greets with "Hello HOST" until
 * "Hello BL", registers (Z), sends its special heartbeat (T) and then heartbeats (I) at the interval
 * that the register reply gives. The app writes JSON to it as six digits of length and the JSON;
 * the board writes one JSON object a line. Server commands pop slots (B, J, A), ask for status
 * (D, Q) or reboot it (R, O), and are answered in kind.
 */
package standin.board;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

final class JsonBoard extends Board {

    private int heartbeatSeconds = 30;

    JsonBoard(String id) {
        super(id);
    }

    @Override
    protected int take(byte[] data, int from) {
        int start = skipLineEnds(data, from);
        if (start + 6 <= data.length && digits(data, start, 6)) {
            int length = Integer.parseInt(new String(data, start, 6, StandardCharsets.ISO_8859_1));
            if (start + 6 + length > data.length) {
                return 0;
            }
            String text = new String(data, start + 6, length, StandardCharsets.UTF_8);
            try {
                deliver(new JSONObject(text));
            } catch (JSONException e) {
                deliver(text);
            }
            return start + 6 + length - from;
        }
        return takeLine(data, start, from);
    }

    static boolean digits(byte[] data, int from, int count) {
        for (int i = from; i < from + count; i++) {
            if (data[i] < '0' || data[i] > '9') {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void session() throws InterruptedException, JSONException {
        boolean now = false;
        while (running()) {
            // "CLOSED" makes the board restart; a board that rebooted itself greets at once
            if (now || awaitText("CLOSED", 60_000)) {
                dropped = false;
                now = greet() && register() ? online() : dropped;
            }
        }
    }

    /** "Hello HOST" every two seconds until the app answers "Hello BL". */
    private boolean greet() throws InterruptedException {
        for (int i = 0; i < 20 && running(); i++) {
            sendText("Hello HOST\r\n");
            if (awaitText("Hello BL", 2000)) {
                return true;
            }
        }
        return false;
    }

    /** Z, then T once the register reply has come; the reply's "E" holds the heartbeat interval first. */
    private boolean register() throws InterruptedException, JSONException {
        sendLine(report("Z"));
        JSONObject reply = awaitJson("Z", 60_000, "CLOSED");
        if (reply == null) {
            return false;
        }
        String interval = reply.optString("E").split(",")[0].trim();
        if (interval.matches("\\d+")) {
            heartbeatSeconds = Math.max(5, Integer.parseInt(interval));
        }
        sendLine(report("T"));
        return awaitJson("T", 60_000, "CLOSED") != null;
    }

    /** Heartbeats and commands until "CLOSED" or a reboot (true: greet at once). */
    private boolean online() throws InterruptedException, JSONException {
        long nextHeartbeat = System.currentTimeMillis() + heartbeatSeconds * 1000L;
        while (running()) {
            if (System.currentTimeMillis() >= nextHeartbeat) {
                sendLine(report("I"));
                nextHeartbeat = System.currentTimeMillis() + heartbeatSeconds * 1000L;
            }
            Object message = next(Math.max(1, nextHeartbeat - System.currentTimeMillis()));
            if (message instanceof String line && line.contains("CLOSED")) {
                return true;
            }
            if (message instanceof Returned returned) {
                String bank = slots.put(returned.slot());
                if (bank != null) {
                    sendLine(report("H").put("B", bank).put("K", String.valueOf(returned.slot())));
                }
            } else if (message instanceof JSONObject command && command(command)) {
                return true;
            }
        }
        return false;
    }

    /** Answers one command; true when the board reboots. */
    private boolean command(JSONObject command) throws InterruptedException, JSONException {
        String type = command.optString("R");
        switch (type) {
            case "B", "J" -> {
                // a rent carries its order "G"; the rent's result ("C") only comes to show
                if (!command.has("C")) {
                    int slot = slotOf(command);
                    String bank = slots.take(slot);
                    JSONObject reply = report(type).put("G", command.optString("G")).put("K", String.valueOf(slot))
                            .put("B", bank != null ? bank : command.optString("B")).put("C", bank != null ? "0" : "1");
                    sendLine(bank != null ? reply : reply.put("Q", "NO THIS ID"));
                }
            }
            case "A" -> {
                for (int slot = 1; slot <= slots.count(); slot++) {
                    slots.take(slot);
                }
                sendLine(report("I"));
            }
            case "D", "Q", "U" -> sendLine(report(type).put("G", command.optString("G", nextG())));
            case "R", "O" -> {
                if ("W".equals(command.optString("T"))) {
                    Thread.sleep(3000);
                    return true;
                }
            }
            default -> {
            }
        }
        return false;
    }

    private void sendLine(JSONObject json) {
        send((json + "\r\n").getBytes(StandardCharsets.UTF_8), json);
    }
}
