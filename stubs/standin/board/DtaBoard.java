/*
 * Part of the stand-in for the station's board (see Board): the DTA board (transfer dta). It talks
 * to a 4G modem that the app plays (BaseDTAStateMachine): the AT exchange up to CONNECT, then the
 * protobuf frames (length, 0x28, MainMessage, CRC16, CR LF) that JsonUtils and ProtobufUtils turn
 * from and into the project's JSON. It registers (Z, signed with the station's root key), reports
 * its status (G), asks for its config (S), then sends short (F) and long (I) heartbeats signed with
 * the work key from the register reply. Server commands pop slots (B, J, L, A) and are answered;
 * a firmware URL (P) is fetched through the modem's HTTP path, which the app proxies
 * (DTAUpdateTool); a started upgrade (C) is fetched in chunks over the link.
 */
package standin.board;

import com.meltalix.bajiepowersdk.BaJiePowerInfo;
import com.meltalix.bajiepowersdk.utils.ByteUtils;
import com.meltalix.bajiepowersdk.utils.JsonUtils;
import com.meltalix.bajiepowersdk.utils.ProtobufUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class DtaBoard extends Board {

    private String workKey = "";
    private long serverTime;
    private long serverTimeAt;
    private int shortSeconds = 30;
    private int longSeconds = 60;
    /** The HTTP answer while a firmware download runs through the modem, else null. */
    private volatile ByteArrayOutputStream download;
    private ByteArrayOutputStream chunks;
    private int chunkTotal;

    DtaBoard(String id) {
        super(id);
    }

    @Override
    protected int take(byte[] data, int from) {
        if (download != null) {
            synchronized (download) {
                download.write(data, from, data.length - from);
            }
            return data.length - from;
        }
        int start = skipLineEnds(data, from);
        if (start + 3 <= data.length && data[start + 2] == 0x28) {
            int length = ((data[start] & 0xFF) << 8) | (data[start + 1] & 0xFF);
            if (start + length + 5 > data.length) {
                return 0;
            }
            byte[] frame = new byte[length + 3];
            System.arraycopy(data, start, frame, 0, frame.length);
            try {
                deliver(new JSONObject(ProtobufUtils.INSTANCE.serialProtobuf2JsonStr(frame)));
            } catch (JSONException e) {
                deliver("frame " + e);
            }
            return start + length + 5 - from;
        }
        return takeLine(data, start, from);
    }

    @Override
    protected void session() throws InterruptedException, JSONException {
        // the app says the link is closed (NO CARRIER) when it opens the port and when it drops the link
        awaitText("NO CARRIER", 60_000);
        while (running()) {
            dropped = false;
            if (dial() && register()) {
                online();
            } else if (!dropped) {
                awaitText("NO CARRIER", 30_000);
            }
        }
    }

    /** The modem exchange up to CONNECT. */
    private boolean dial() throws InterruptedException {
        boolean ok = false;
        for (int i = 0; i < 5 && !ok; i++) {
            sendText("AT\r\n");
            ok = awaitText("OK", 2000);
        }
        if (!ok) {
            return false;
        }
        sendText("AT+CPIN?\r\n");
        awaitText("READY", 2000);
        sendText("AT+CGREG?\r\n");
        awaitText("+CGREG", 2000);
        // the board dials the server it is set up for, the station's register server
        String[] server = BaJiePowerInfo.get().getRegisterServer().split(":");
        sendText("AT+QIOPEN=1,0,\"TCP\",\"" + server[0] + "\"," + (server.length > 1 ? server[1] : "0") + ",0,0\r\n");
        return awaitText("CONNECT", 5000);
    }

    /** Z with the root key; the reply sets the server time, the heartbeat intervals and the work key. */
    private boolean register() throws InterruptedException, JSONException {
        serverTime = System.currentTimeMillis() / 1000;
        serverTimeAt = System.currentTimeMillis();
        JSONObject z = frame("Z", BaJiePowerInfo.get().getRootKey()).put("S", 25).put("C", iccid())
                .put("Z", "0,0").put("V", version);
        sendFrame(z);
        JSONObject reply = awaitJson("Z", 30_000, "NO CARRIER");
        if (reply == null) {
            return false;
        }
        serverTime = reply.optLong("N");
        serverTimeAt = System.currentTimeMillis();
        String key = ByteUtils.decrypt(reply.optString("Authentication"), BaJiePowerInfo.get().getRootKey());
        workKey = key == null ? "" : key;
        String[] intervals = reply.optString("E").split(",");
        if (reply.optString("E").matches("\\d+,\\d+")) {
            shortSeconds = Math.max(5, Integer.parseInt(intervals[0].trim()));
            longSeconds = Math.max(shortSeconds, Integer.parseInt(intervals[1].trim()));
        }
        // the sub-board status opens the long link; the config request follows its answer
        JSONObject sub = new JSONObject().put("C", 1).put("S", 0).put("V", version)
                .put("SD", slotsId()).put("L", slots.list());
        sendFrame(frame("G", workKey).put("S", 25).put("C", iccid()).put("V", version)
                .put("subDeviceStatusList", new JSONArray().put(sub)));
        if (awaitJson("G", 30_000, "NO CARRIER") == null) {
            return false;
        }
        sendFrame(frame("S", workKey).put("S", 25).put("C", iccid()));
        awaitJson("S", 30_000, "NO CARRIER");
        return true;
    }

    /** Heartbeats and commands until the app closes the link or the board reboots. */
    private void online() throws InterruptedException, JSONException {
        heartbeat("I");
        long nextShort = System.currentTimeMillis() + shortSeconds * 1000L;
        long nextLong = System.currentTimeMillis() + longSeconds * 1000L;
        while (running()) {
            long now = System.currentTimeMillis();
            if (now >= nextLong) {
                heartbeat("I");
                nextLong = now + longSeconds * 1000L;
                nextShort = now + shortSeconds * 1000L;
            } else if (now >= nextShort) {
                sendFrame(frame("F", null));
                nextShort = now + shortSeconds * 1000L;
            }
            Object message = next(Math.max(1, Math.min(nextShort, nextLong) - System.currentTimeMillis()));
            if (message instanceof String line && line.contains("NO CARRIER")) {
                return;
            }
            if (message instanceof Returned returned) {
                String bank = slots.put(returned.slot());
                if (bank != null) {
                    sendFrame(counts(frame("H", workKey)).put("S", 25).put("C", iccid())
                            .put("K", returned.slot()).put("B", bank));
                }
            } else if (message instanceof JSONObject command && command(command)) {
                return;
            }
        }
    }

    /** Answers one frame from the app; true when the board reboots. */
    private boolean command(JSONObject command) throws InterruptedException, JSONException {
        switch (command.optString("R")) {
            case "B" -> {
                // RentPowerBank carries the order "G"; the result of a rent ("C") only comes to show
                if (!command.has("C")) {
                    int slot = slotOf(command);
                    String bank = slots.take(slot);
                    JSONObject reply = counts(frame("B", workKey)).put("S", 25).put("SC", iccid())
                            .put("G", command.optString("G")).put("K", slot)
                            .put("B", bank != null ? bank : command.optString("B")).put("C", bank != null ? "0" : "1");
                    sendFrame(bank != null ? reply : reply.put("Q", "NO THIS ID"));
                }
            }
            case "J", "L" -> {
                int slot = slotOf(command);
                String bank = slots.take(slot);
                if ("J".equals(command.optString("R"))) {
                    sendFrame(counts(frame("J", workKey)).put("S", 25).put("G", command.optString("G")).put("K", slot)
                            .put("B", bank != null ? bank : command.optString("B")).put("C", bank != null ? "0" : "1"));
                }
                heartbeat("I");
            }
            case "A" -> {
                for (int slot = 1; slot <= slots.count(); slot++) {
                    slots.take(slot);
                }
                heartbeat("I");
            }
            case "Q" -> heartbeat("Q");
            case "R" -> {
                Thread.sleep(3000);
                return true;
            }
            case "P" -> {
                return command.optString("S").startsWith("http://") && fetch(command.optString("S"));
            }
            case "C" -> {
                return chunk(command);
            }
            default -> {
            }
        }
        return false;
    }

    /** The firmware file at [url] through the modem's HTTP path (open the TCP link, then GET); true when it came. */
    private boolean fetch(String url) throws InterruptedException {
        URI uri = URI.create(url);
        int port = uri.getPort() < 0 ? 80 : uri.getPort();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        download = answer;
        sendText("AT+QIOPEN=1,0,\"TCP\",\"" + uri.getHost() + "\"," + port + ",0,0\r\n");
        Thread.sleep(500);
        sendText("GET " + uri.getRawPath() + " HTTP/1.1\r\nHost: " + uri.getHost() + (port == 80 ? "" : ":" + port) + "\r\n\r\n");
        byte[] body = null;
        for (long end = System.currentTimeMillis() + 20_000; body == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(200);
            synchronized (answer) {
                body = body(answer.toByteArray());
            }
        }
        download = null;
        if (body != null) {
            firmware = body;
            version++;
            print("<", "firmware " + body.length + " bytes from " + url + ", version " + version);
        } else {
            print("<", "firmware download from " + url + " did not finish: " + answer.size() + " bytes");
        }
        // "+++" leaves the modem's data mode, which ends the app's update mode
        sendText("+++");
        return body != null;
    }

    /** The body of a complete HTTP answer in [data], or null. */
    private static byte[] body(byte[] data) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        // the app's own frames may come before the answer
        int status = text.indexOf("HTTP/1.1 200");
        int head = text.indexOf("\r\n\r\n", Math.max(status, 0));
        if (head < 0 || status < 0) {
            return null;
        }
        text = text.substring(status);
        data = java.util.Arrays.copyOfRange(data, status, data.length);
        head -= status;
        int length = -1;
        for (String header : text.substring(0, head).split("\r\n")) {
            if (header.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
        }
        int start = head + 4;
        if (length < 0 || data.length < start + length) {
            return null;
        }
        byte[] body = new byte[length];
        System.arraycopy(data, start, body, 0, length);
        return body;
    }

    /** C: a started upgrade ("G" its length) asks for the first chunk; each chunk ("B") asks for the next. */
    private boolean chunk(JSONObject command) throws JSONException {
        if (command.has("P")) {
            chunks = new ByteArrayOutputStream();
            chunkTotal = command.optInt("G");
        } else if (chunks != null && command.has("B")) {
            chunks.writeBytes(Base64.getDecoder().decode(command.optString("B")));
        } else {
            return false;
        }
        if (chunks.size() < chunkTotal) {
            sendFrame(frame("C", workKey).put("S", "").put("G", chunks.size()).put("H", Math.min(512, chunkTotal - chunks.size())));
            return false;
        }
        firmware = chunks.toByteArray();
        chunks = null;
        version++;
        print("<", "firmware " + firmware.length + " bytes in chunks, version " + version);
        return true;
    }

    private void heartbeat(String type) throws JSONException {
        sendFrame(counts(frame(type, workKey)).put("Z", "0,0").put("S", 25).put("C", iccid()).put("A", 0));
    }

    /** J banks to rent, H empty slots, L the banks. */
    private JSONObject counts(JSONObject frame) throws JSONException {
        int full = slots.full();
        return frame.put("J", full).put("H", slots.count() - full).put("L", slots.list());
    }

    /** A frame's JSON: type, board id, server time and, with [key], its authentication. */
    private JSONObject frame(String type, String key) throws JSONException {
        long now = serverTime + (System.currentTimeMillis() - serverTimeAt) / 1000;
        JSONObject json = new JSONObject().put("T", "T").put("R", type).put("D", id).put("N", now);
        try {
            byte[] authentication = key == null ? null : ByteUtils.Encrypt(id, now, key);
            if (authentication != null) {
                json.put("Authentication", Base64.getEncoder().encodeToString(authentication));
            }
        } catch (Exception e) {
            print("<", "cannot sign: " + e);
        }
        return json;
    }

    private void sendFrame(JSONObject json) {
        send(JsonUtils.jsonStr2ProtobufByteArray(json.toString()), json);
    }

    /** The SIM number the modem reports: digits from the board's id. */
    private String iccid() {
        return "8986" + String.format("%016d", Math.abs((long) id.hashCode()));
    }

    private String slotsId() {
        return String.format("%08X", id.hashCode());
    }
}
