/*
 * Stand-in for the station's board (a device, so not rebuilt; see README "Stand-ins"): the board's
 * side of the serial protocol over any byte stream (a pseudo-terminal in BoardStandIn, a USB chip
 * port elsewhere). forTransfer picks the protocol that the app's transfer reads: DtaBoard (modem AT
 * exchange, then protobuf frames), Rs485Board (dtn, bjn) or JsonBoard (the JSON lines of every other
 * transfer). What it sends is computed from what it receives and from its slot table. Each message
 * it receives or sends is printed as a BOARD line ("<" received, ">" sent).
 */
package standin.board;

import com.meltalix.bajiepowersdk.BaJiePowerInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public abstract class Board implements Closeable {

    /** A board event from the start's command list: a power bank returned into [slot]. */
    record Returned(int slot) {
    }

    public final Slots slots;
    /** The board's id as it reports it. */
    protected final String id;
    /** Its firmware version; a finished upgrade raises it. */
    protected volatile int version = 7;
    /** The last firmware image the board received, or null. */
    public volatile byte[] firmware;
    protected int sequence;
    /** Set when the app dropped the link while the board waited for an answer. */
    protected boolean dropped;

    private final BlockingDeque<Object> inbox = new LinkedBlockingDeque<>();
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private volatile OutputStream out;
    private volatile boolean running;
    private Thread reader;
    private Thread session;

    protected Board(String id) {
        this.id = id;
        slots = new Slots(id, 8, 6);
    }

    /** The board for [transfer] (the app's transfer setting). */
    public static Board forTransfer(String transfer) {
        String id = String.format("B%07d", System.nanoTime() / 1000 % 10_000_000);
        if ("dta".equals(transfer)) {
            String station = BaJiePowerInfo.get().getDeviceId();
            return new DtaBoard(station == null || station.isEmpty() ? "DTA" + id.substring(1) : station);
        }
        if ("dtn".equals(transfer) || "bjn".equals(transfer)) {
            return new Rs485Board(id);
        }
        return new JsonBoard(id);
    }

    /** Starts reading [in] and speaking on [out]. */
    public synchronized void attach(InputStream in, OutputStream out) {
        this.out = out;
        running = true;
        reader = new Thread(() -> read(in), "board reader");
        reader.setDaemon(true);
        reader.start();
        session = new Thread(() -> {
            try {
                session();
            } catch (InterruptedException ignored) {
            } catch (JSONException | RuntimeException e) {
                System.out.println("BOARD stopped: " + e);
            }
        }, "board session");
        session.setDaemon(true);
        session.start();
    }

    /** A power bank is pushed into [slot]; the board reports it as its protocol does. */
    public void returned(int slot) {
        inbox.add(new Returned(slot));
    }

    @Override
    public void close() {
        running = false;
        if (session != null) {
            session.interrupt();
        }
    }

    protected boolean running() {
        return running;
    }

    private void read(InputStream in) {
        byte[] buffer = new byte[4096];
        try {
            for (int n; running && (n = in.read(buffer)) >= 0; ) {
                synchronized (pending) {
                    pending.write(buffer, 0, n);
                    byte[] data = pending.toByteArray();
                    int used = 0;
                    for (int taken; used < data.length && (taken = take(data, used)) > 0; ) {
                        used += taken;
                    }
                    pending.reset();
                    pending.write(data, used, data.length - used);
                }
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Takes one message from [data] at [from] (skipping line ends before it) and hands it to
     * deliver(); the count of bytes used, or 0 while the message is incomplete.
     */
    protected abstract int take(byte[] data, int from);

    /** The board's part: runs on its own thread until the board is closed. */
    protected abstract void session() throws InterruptedException, JSONException;

    /** Hands a received message (a text line, or a JSONObject) to the session. */
    protected void deliver(Object message) {
        print("<", message);
        queue(message);
    }

    /** Hands a message to the session without printing it. */
    protected void queue(Object message) {
        inbox.add(message);
    }

    /** The next message or event, or null after [ms]. */
    protected Object next(long ms) throws InterruptedException {
        return inbox.poll(ms, TimeUnit.MILLISECONDS);
    }

    /** Waits up to [ms] for a text line containing [part]; other messages are dropped. */
    protected boolean awaitText(String part, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
            if (next(left) instanceof String line && line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Waits up to [ms] for a JSON message of [type] (or one without a type); null on time-out or when a line holding [drop]
     * (the app dropping the link) comes first. Commands and events meanwhile wait for their turn.
     */
    protected JSONObject awaitJson(String type, long ms, String drop) throws InterruptedException {
        List<Object> later = new ArrayList<>();
        try {
            long end = System.currentTimeMillis() + ms;
            for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
                Object message = next(left);
                // an answer without "R" (the Apk2Server machine's own register reply) is taken too
                if (message instanceof JSONObject json && type.equals(json.optString("R", type))) {
                    return json;
                }
                if (message instanceof String line && line.contains(drop)) {
                    dropped = true;
                    return null;
                }
                if (message != null && !(message instanceof String)) {
                    later.add(message);
                }
            }
            return null;
        } finally {
            for (int i = later.size() - 1; i >= 0; i--) {
                inbox.addFirst(later.get(i));
            }
        }
    }

    /** The next line of text from the bytes at [from], or null when no line end has come yet. */
    protected static String line(byte[] data, int from, int[] used) {
        for (int i = from; i + 1 < data.length; i++) {
            if (data[i] == '\r' && data[i + 1] == '\n') {
                used[0] = i + 2 - from;
                return new String(data, from, i - from, StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** Delivers the line at [start]: the bytes taken from [from] on (up to [start] while no line end has come). */
    protected int takeLine(byte[] data, int start, int from) {
        int[] used = {0};
        String line = line(data, start, used);
        if (line == null) {
            return start - from;
        }
        deliver(line);
        return start - from + used[0];
    }

    protected static int skipLineEnds(byte[] data, int from) {
        int i = from;
        while (i < data.length && (data[i] == '\r' || data[i] == '\n')) {
            i++;
        }
        return i;
    }

    protected void send(byte[] bytes, Object shown) {
        print(">", shown);
        try {
            OutputStream stream = out;
            synchronized (this) {
                stream.write(bytes);
                stream.flush();
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("BOARD cannot write: " + e);
        }
    }

    protected void sendText(String text) {
        send(text.getBytes(StandardCharsets.ISO_8859_1), text.trim());
    }

    /** "G": the board's id and a running number. */
    protected String nextG() {
        return id + "_" + ++sequence;
    }

    /** The counts and list every report carries: Y slots, J banks to rent, H empty slots, L banks. */
    protected JSONObject report(String type) throws JSONException {
        int full = slots.full();
        return new JSONObject().put("R", type).put("T", "T").put("D", id).put("G", nextG()).put("M", "123456")
                .put("Y", String.valueOf(slots.count())).put("V", String.valueOf(version)).put("S", "25")
                .put("J", String.valueOf(full)).put("H", String.valueOf(slots.count() - full)).put("L", slots.list());
    }

    /** The slot of a pop command: "K" when it names one, else the slot holding bank "B"; 0 when neither. */
    protected int slotOf(JSONObject command) {
        int slot = command.optInt("K");
        return slot > 0 ? (slot - 1) % slots.count() + 1 : slots.find(command.optString("B"));
    }

    static void print(String direction, Object message) {
        String text = String.valueOf(message);
        if (message instanceof JSONObject json) {
            // the bank list shortened to its slots
            JSONArray list = json.optJSONArray("L");
            StringBuilder shown = new StringBuilder();
            for (int i = 0; list != null && i < list.length(); i++) {
                String b1 = list.optJSONObject(i) == null ? "" : list.optJSONObject(i).optString("B1");
                String b2 = list.optJSONObject(i) == null ? "" : list.optJSONObject(i).optString("B2");
                shown.append(i > 0 ? "," : "").append(b2.isEmpty() && b1.length() == 20 ? Integer.parseInt(b1.substring(0, 2), 16) : b2);
            }
            try {
                text = list == null ? text : new JSONObject(text).put("L", "banks in slots " + shown).toString();
            } catch (JSONException ignored) {
            }
        }
        text = text.replaceAll("[^\\x20-\\x7e]", ".").trim();
        if (!text.isEmpty()) {
            System.out.println("BOARD " + direction + " " + (text.length() > 300 ? text.substring(0, 300) + "..." : text));
        }
    }
}
