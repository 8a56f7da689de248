/*
 * Stand-in for the operator's server (a server that commands other machines, so not rebuilt; see
 * README "Stand-ins"): id server, register server and long link, HTTP side (socket API, app API,
 * downloads) on one loopback address chosen per run. What it answers is computed from what it
 * receives:
 * - id server (BaJieGlobal.getDeviceIdUrl): RegAndroid gives a device id made of the request's
 *   type and a number from its serial and board ids, kept for the next ask;
 * - register port: the register reply names the long-link port, the heartbeat intervals, W (the
 *   socket API below) and, on the protobuf link, a work key made for this registration, encrypted
 *   with the root key (BaseProtobufStateMachine.handleRegisterAuthentication); a protobuf
 *   registration whose authentication the root key does not open is refused;
 * - long link: heartbeats answered in kind, the QR request, the language and invoice requests; each
 *   message it sends is numbered (G) and timed (N), signed with the work key on the protobuf link,
 *   and what the station sends is checked against it;
 * - socket API: getDeviceInfo with the QR code, volume and screen type it holds; log uploads;
 * - /files/: the downloads folder.
 * Start commands (-Dstart.commands, see Commands): qr[:TEXT] (QR update), apn:NAME, qr-place:X:Y,
 * qr-size:N, volume:N, screen:TYPE, screenshot, language[:CODE], invoice, log (upload Y),
 * drop:SECONDS (closes the TCP ports and opens them again).
 */
package standin.server;

import android.util.Base64;

import com.meltalix.bajiepowersdk.utils.ByteUtils;

import standin.Commands;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class OperatorServer implements Closeable {

    /** The socket API's path under W; the app calls W + "servlet/CommonServlet" with act=... */
    public static final String SOCKET_API = "/cdb-socket-api/v1/socketserver/common/";
    /** Heartbeat intervals of the register reply, in seconds, and short heartbeats per long one. */
    static final int LONG_HEARTBEAT = 30;
    static final int SHORT_HEARTBEAT = 10;
    static final int SHORT_COUNT = 3;

    private static volatile OperatorServer current;

    /** The HTTP side: socket API, app API, admin API, downloads, on port 80 of this run's address. */
    public final HttpSide http;
    /** Files served for downloads under http.base() + "/files/". */
    public final File downloads;
    /** The root key this server shares with its stations (BaJiePowerInfo.rootKey on the station). */
    public final String rootKey;
    /**
     * The QR code, volume and screen type it holds for the station (getDeviceInfo, QR reply); with
     * no QR code set, the station's is this server's address and its device id.
     */
    public volatile String qrCode;
    public volatile String volume = "8";
    public volatile String screenType = "";

    private final String host;
    private final Port registerPort;
    private final Port linkPort;
    private final List<Consumer<JSONObject>> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, String> workKeys = new ConcurrentHashMap<>();
    private final Map<String, String> deviceIds = new ConcurrentHashMap<>();
    private final Map<String, String> uploadTokens = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger();
    /** The station's newest long link. */
    private volatile StationLink link;
    private volatile boolean closed;

    public OperatorServer(String host, File downloads) throws Exception {
        this.host = host;
        this.downloads = downloads;
        rootKey = hash("root " + host).substring(0, 16);
        http = new HttpSide(host, 80);
        registerPort = new Port(true);
        linkPort = new Port(false);
        current = this;
        http.route("/servlet/CommonServlet", this::idServer);
        http.route(SOCKET_API + "servlet/CommonServlet", this::socketApi);
        http.route(SOCKET_API + "servlet/CommonServlet/uploadlog", this::uploadLog);
        http.route("/files/", call -> HttpSide.Reply.file(new File(downloads, call.path.substring(call.path.lastIndexOf('/') + 1))));
        registerCommands();
        PosRoutes.install(this);
        AppRoutes.install(this);
        BoardSide.install(this);
        log("on " + host + ": register " + registerAddress() + ", long link " + host + ":" + linkPort.port
                + ", HTTP " + http.base() + ", socket API " + socketApiUrl());
    }

    /** A loopback address of its own for this run, 127.x.y.z. */
    public static String randomHost() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return "127." + random.nextInt(1, 255) + "." + random.nextInt(1, 255) + "." + random.nextInt(2, 255);
    }

    /** The running stand-in, or null. */
    public static OperatorServer current() {
        return current;
    }

    /** host:port of the register server (BaJiePowerInfo.registerServer). */
    public String registerAddress() {
        return host + ":" + registerPort.port;
    }

    /** W of the register reply, the socket API (BaJieGlobal.ApiBaseUrl). */
    public String socketApiUrl() {
        return http.base() + SOCKET_API;
    }

    /** A download address for [name] in the downloads folder. */
    public String fileUrl(String name) {
        return http.base() + "/files/" + name;
    }

    /** The QR code it holds for the station [deviceId]. */
    public String qrCode(String deviceId) {
        String held = qrCode;
        return held != null ? held : http.base() + "/q/" + deviceId;
    }

    /** The device id of the station on the long link ("" before one registered). */
    public String deviceId() {
        StationLink station = link;
        return station == null ? "" : station.deviceId;
    }

    /** Waits up to [ms] for a station's long link; true once there is one. */
    public boolean awaitLink(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (link == null || !link.isOpen()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(50);
        }
        return true;
    }

    /** Sends [command] (the project's JSON form of a server message) to the station over the long link. */
    public void send(JSONObject command) {
        StationLink station = link;
        if (station == null || !station.isOpen()) {
            log("not sent, no station on the long link: " + command);
            return;
        }
        send(station, command);
    }

    /**
     * [listener] gets each message the station sends over the long link (and its registration), as
     * the project's JSON form.
     */
    public void onMessage(Consumer<JSONObject> listener) {
        listeners.add(listener);
    }

    /** Prints a SERVER line. */
    public static void log(String line) {
        System.out.println("SERVER " + (line.length() > 300 ? line.substring(0, 300) + "..." : line));
    }

    /** Closes the register and long-link ports and their connections for [seconds], then opens them again. */
    public void drop(int seconds) {
        registerPort.close();
        linkPort.close();
        link = null;
        log("link dropped for " + seconds + " s");
        Thread reopen = new Thread(() -> {
            try {
                Thread.sleep(seconds * 1000L);
                if (closed) {
                    return;
                }
                registerPort.open();
                linkPort.open();
                log("link back: register " + registerAddress() + ", long link " + host + ":" + linkPort.port);
            } catch (Exception e) {
                log("link not reopened: " + e);
            }
        }, "stand-in reopen");
        reopen.setDaemon(true);
        reopen.start();
    }

    @Override
    public void close() {
        closed = true;
        registerPort.close();
        linkPort.close();
        http.close();
        current = null;
    }

    // ------------------------------------------------------------------ the links

    /** One message from the station on [from]: checked, printed, answered, handed to the listeners. */
    void received(StationLink from, JSONObject message) throws Exception {
        String r = message.optString("R");
        if (!message.optString("D").isEmpty()) {
            from.deviceId = message.optString("D");
        }
        String check = checkAuthentication(from, message);
        log("<- " + (from.register ? "register port " : "") + message + " (authentication " + check + ")");
        if (check.equals("refused")) {
            from.close();
            return;
        }
        if (!from.register) {
            link = from;
        }
        JSONObject reply = null;
        switch (r) {
            case "Z":
                reply = registerReply(from, message);
                break;
            case "I":
            case "T":
                // the protobuf link has one heartbeat reply (HeartBeatResponse, "I")
                reply = new JSONObject().put("R", Boolean.TRUE.equals(from.protobuf) ? "I" : r);
                break;
            case "F":
                reply = new JSONObject().put("R", "F");
                break;
            case "G":
                reply = new JSONObject().put("R", "G").put("C", 0);
                break;
            case "S":
                // no sub-cabinets and no colour settings held for it
                reply = new JSONObject().put("R", "S").put("L", new JSONArray());
                break;
            case "ScreenDeviceGetQrCode":
                reply = qrReply(from.deviceId);
                break;
            case "Extended":
                reply = extendedReply(from.deviceId, message.optJSONObject("ResponseData"));
                break;
            default:
                break;
        }
        if (reply != null) {
            send(from, reply);
        }
        for (Consumer<JSONObject> listener : listeners) {
            listener.accept(message);
        }
    }

    /**
     * "ok" when the authentication opens with the key of this step (root key for the registration,
     * work key after it) to the device id and time, "none" when there is none (the JSON link,
     * unsigned reports), "FAILED" otherwise; a protobuf registration without a good one is "refused".
     */
    private String checkAuthentication(StationLink from, JSONObject message) {
        String auth = message.optString("Authentication");
        boolean none = auth.isEmpty() || Arrays.equals(Base64.decode(auth, Base64.DEFAULT), new byte[16]);
        boolean registration = "Z".equals(message.optString("R"));
        String key = registration ? rootKey : workKeys.get(from.deviceId);
        boolean good = !none && key != null && auth.equals(authentication(from.deviceId, message.optLong("N"), key));
        if (registration && Boolean.TRUE.equals(from.protobuf) && !good) {
            return "refused";
        }
        return none ? "none" : good ? "ok" : "FAILED";
    }

    private JSONObject registerReply(StationLink from, JSONObject register) throws Exception {
        boolean protobuf = Boolean.TRUE.equals(from.protobuf);
        long now = System.currentTimeMillis() / 1000;
        JSONObject reply = new JSONObject().put("R", "Z").put("N", now).put("P", host).put("O", linkPort.port)
                .put("M", register.optString("M")).put("S", String.valueOf(LONG_HEARTBEAT * 1000))
                // JsonUtils packs "short,long" into ConfigParameter; the JSON link reads "short,count"
                .put("E", SHORT_HEARTBEAT + "," + (protobuf ? LONG_HEARTBEAT : SHORT_COUNT))
                .put("W", socketApiUrl());
        if (protobuf) {
            String workKey = hash(rootKey + from.deviceId + register.optString("N")).substring(0, 16);
            workKeys.put(from.deviceId, workKey);
            reply.put("Authentication", Base64.encodeToString(ByteUtils.Encrypt(workKey, rootKey), Base64.NO_WRAP));
        }
        log("station " + from.deviceId + " registers (" + (protobuf ? "protobuf" : "JSON") + "), long link "
                + host + ":" + linkPort.port);
        return reply;
    }

    private JSONObject qrReply(String deviceId) throws Exception {
        JSONObject data = new JSONObject().put("qrCode", qrCode(deviceId)).put("volume", volume)
                .put("screenType", screenType).put("posConnectType", "");
        return new JSONObject().put("R", "ScreenDeviceGetQrCode").put("Data", data);
    }

    /** Answers the language and invoice requests the station makes after its QR code. */
    private JSONObject extendedReply(String deviceId, JSONObject response) throws Exception {
        String type = response == null ? "" : response.optString("type");
        JSONObject data = response == null || response.optJSONObject("data") == null ? new JSONObject() : response.optJSONObject("data");
        if (type.equals("ANDROID_LANGUAGE_REQUEST")) {
            return extended("ANDROID_LANGUAGE_RESPONSE", language(data.optString("language", "en")));
        }
        if (type.equals("INVOICE_URL_REQUEST")) {
            return extended("INVOICE_URL_RESPONSE", new JSONObject().put("invoiceUrl", http.base() + "/invoice/" + deviceId));
        }
        return null;
    }

    /** The station's texts for [language]: one entry, its content the labels that differ from the app's own. */
    private static JSONArray language(String language) throws Exception {
        JSONObject content = new JSONObject().put("offline", "Station offline [" + language + "]")
                .put("posReady", "Card reader ready [" + language + "]");
        return new JSONArray().put(new JSONObject().put("language", language).put("content", content));
    }

    static JSONObject extended(String type, Object data) throws Exception {
        return new JSONObject().put("R", "Extended").put("RequestData", new JSONObject().put("type", type).put("data", data));
    }

    /** Numbers, times and (on the protobuf link) signs [message], then writes it on [to]. */
    private void send(StationLink to, JSONObject message) {
        try {
            JSONObject m = new JSONObject(message.toString());
            m.put("T", "W");
            if (!m.has("D")) {
                m.put("D", to.deviceId);
            }
            if (!m.has("N")) {
                m.put("N", System.currentTimeMillis() / 1000);
            }
            if (!m.has("G")) {
                m.put("G", sequence.incrementAndGet());
            }
            String workKey = workKeys.get(to.deviceId);
            if (Boolean.TRUE.equals(to.protobuf) && !m.has("Authentication") && workKey != null) {
                m.put("Authentication", authentication(to.deviceId, m.optLong("N"), workKey));
            }
            to.write(m);
            log("-> " + m);
        } catch (Exception e) {
            log("could not send " + message + ": " + e);
        }
    }

    /** Base64 of the device id's first 8 bytes and the time, AES with [key] (ByteUtils.Encrypt). */
    private static String authentication(String deviceId, long time, String key) {
        try {
            byte[] encrypted = ByteUtils.Encrypt(deviceId, time, key);
            return encrypted == null ? "" : Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ HTTP

    /** The id server: RegAndroid with RegAndroidJSON {U serial, Q, T type, D board ids}. */
    private HttpSide.Reply idServer(HttpSide.Call call) throws Exception {
        JSONObject request = new JSONObject(call.params.getOrDefault("RegAndroidJSON", "{}"));
        String type = request.optString("T");
        if (!"RegAndroid".equals(call.params.get("act")) || type.isEmpty() || request.optString("U").isEmpty()) {
            log("id server refuses " + call.params);
            return HttpSide.Reply.json(new JSONObject().put("code", "1").put("msg", "act RegAndroid with T and U needed").toString());
        }
        String key = type + " " + request.optString("U") + " " + request.optJSONArray("D");
        String id = deviceIds.computeIfAbsent(key, k -> type + String.format("%05d", Integer.parseInt(hash(k).substring(0, 6), 16) % 100000));
        log("id server: RegAndroid " + request + " -> " + id);
        return HttpSide.Reply.json(new JSONObject().put("code", "0").put("msg", "ok").put("cabinetID", id).toString());
    }

    /** W + "servlet/CommonServlet": getDeviceInfo here, the customer flows' acts in AppRoutes. */
    private HttpSide.Reply socketApi(HttpSide.Call call) throws Exception {
        String act = call.params.getOrDefault("act", "");
        if (act.equals("getDeviceInfo")) {
            String device = call.params.getOrDefault("deviceID", "");
            JSONObject info = new JSONObject();
            if (device.isEmpty()) {
                info.put("code", "1").put("msg", "deviceID needed");
            } else {
                info.put("code", qrCode(device)).put("msg", "ok").put("volume", volume).put("screen_type", screenType)
                        .put("pos_connect_type", "").put("version", "").put("apk", "");
            }
            log("socket API getDeviceInfo " + call.params + " -> " + info);
            return HttpSide.Reply.json(info.toString());
        }
        HttpSide.Reply reply = AppRoutes.commonServlet(call);
        if (reply == null) {
            log("socket API: act not served " + call.params);
            reply = HttpSide.Reply.json(new JSONObject().put("code", "1").put("msg", "unknown act " + act).toString());
        }
        return reply;
    }

    /** The log zip posted as form parts "file" and "token" (OkHttpUtils.uploadFile). */
    private HttpSide.Reply uploadLog(HttpSide.Call call) throws Exception {
        Map<String, byte[]> parts = formParts(call);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        byte[] zip = parts.get("file");
        String device = token.isEmpty() ? "" : uploadTokens.remove(token);
        if (zip == null || device == null) {
            log("log upload refused: " + (zip == null ? "no file part" : "token " + token + " not given out"));
            return HttpSide.Reply.json(new JSONObject().put("code", 1).put("msg", "refused").toString());
        }
        StringBuilder entries = new StringBuilder();
        int count = 0;
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; count++) {
                if (count < 3) {
                    entries.append(' ').append(entry.getName());
                }
            }
        }
        log("log upload " + (token.isEmpty() ? "without token" : "with token " + token + " of " + device) + ": "
                + zip.length + " bytes, " + count + " entries:" + entries);
        return HttpSide.Reply.json(new JSONObject().put("code", 0).put("msg", "ok").toString());
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> formParts(HttpSide.Call call) {
        Map<String, byte[]> parts = new ConcurrentHashMap<>();
        String type = String.valueOf(call.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headersEnd < 0 || name < 0 || name > headersEnd) {
                continue;
            }
            String content = part.substring(headersEnd + 4, Math.max(headersEnd + 4, part.length() - 2));
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    // ------------------------------------------------------------------ the start's commands

    private void registerCommands() {
        Commands.register("qr", text -> {
            if (!text.isEmpty()) {
                qrCode = text;
            }
            // without a code in it, the station asks for the one held here
            send(new JSONObject().put("R", "updateQrCode"));
        });
        Commands.register("apn", name -> send(new JSONObject().put("R", "ModifyRegisterAPN").put("apn", name)
                .put("host", host).put("port", registerPort.port).put("customerTag", 0)));
        Commands.register("qr-place", xy -> {
            String[] part = xy.split(":");
            send(config(new JSONObject().put("qrCodeX", Integer.parseInt(part[0])).put("qrCodeY", Integer.parseInt(part[1]))));
        });
        Commands.register("qr-size", size -> send(config(new JSONObject().put("qrcodeSize", size))));
        Commands.register("volume", level -> {
            volume = level;
            send(config(new JSONObject().put("volume", Integer.parseInt(level))));
        });
        Commands.register("screen", type -> {
            screenType = type;
            send(config(new JSONObject().put("screenType", type)));
        });
        Commands.register("screenshot", name -> send(extended("ANDROID_SCREENSHOT",
                new JSONObject().put("fileName", name.isEmpty() ? deviceId() + "_" + sequence.get() + ".png" : name))));
        Commands.register("language", code -> send(extended("ANDROID_LANGUAGE_RESPONSE", language(code.isEmpty() ? "en" : code))));
        Commands.register("invoice", arg -> send(extended("INVOICE_URL_RESPONSE",
                new JSONObject().put("invoiceUrl", http.base() + "/invoice/" + deviceId()))));
        Commands.register("log", arg -> {
            String token = hash(deviceId() + sequence.incrementAndGet()).substring(0, 12);
            uploadTokens.put(token, deviceId());
            send(new JSONObject().put("R", "Y").put("U", socketApiUrl() + "servlet/CommonServlet/uploadlog").put("O", token));
        });
        Commands.register("drop", seconds -> drop(seconds.isEmpty() ? 10 : Integer.parseInt(seconds)));
    }

    private static JSONObject config(JSONObject data) throws Exception {
        return extended("CHANGE_ANDROID_CONFIG", data);
    }

    /** A listening TCP port of this server: the register port or the long-link port. */
    private final class Port {
        private final boolean register;
        volatile int port;
        private volatile ServerSocket socket;
        private final List<StationLink> links = new CopyOnWriteArrayList<>();

        Port(boolean register) throws IOException {
            this.register = register;
            open();
        }

        void open() throws IOException {
            ServerSocket server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new java.net.InetSocketAddress(InetAddress.getByName(host), port), 50);
            port = server.getLocalPort();
            socket = server;
            Thread accept = new Thread(() -> {
                while (!server.isClosed()) {
                    try {
                        Socket connection = server.accept();
                        links.removeIf(l -> !l.isOpen());
                        links.add(new StationLink(OperatorServer.this, connection, register));
                    } catch (IOException e) {
                        break;
                    }
                }
            }, "stand-in " + (register ? "register" : "long link"));
            accept.setDaemon(true);
            accept.start();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
                // closed already
            }
            links.forEach(StationLink::close);
            links.clear();
        }
    }
}
