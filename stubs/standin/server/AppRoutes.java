/*
 * Part of the stand-in for the operator's server (see README "Stand-ins"): the socket-API acts and
 * app-API calls of the customer flows, and the start's commands for the app jobs. OperatorServer
 * calls install() once when it starts. Answers are computed from what is received:
 * - getGDToken and getScanToken give the device that asks a one-use token and the address of this
 *   side's rent call; the rent call (State Grid, scan-to-pay, MiFi order) takes a token once and
 *   answers with the order number it made. QrCodeSettle settles a "BASIN<code>" return.
 * - M-Pesa: prepayForDevice starts a payment for the device and number; confirmForDevice answers it
 *   pending the first time, then with its end. The customer's phone is not here, so a payment ends
 *   "cancel" (unpaid) unless code among the tests sets mpesaPaid.
 * Commands (-Dstart.commands): adVideo:FILE, adBanner:FILE+FILE..., adTemplate:FILE+FILE... (the
 * custom template, play mode 2), upgradeApk:FILE (a name ending in .patch goes as the patch) send
 * the server's advert updates and upgrade over the long link, for files in the downloads folder;
 * scan:TEXT types TEXT and Enter on a barcode scanner into the top activity (';' stands for ',',
 * which the list uses); mpesa:NUMBER opens PhoneRentUtils.showInputDialog, types NUMBER and
 * confirms.
 */
package standin.server;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import com.meltalix.bajiepower.R;
import com.meltalix.bajiepower.utils.ActivityCollector;
import com.meltalix.bajiepower.utils.PhoneRentUtils;

import standin.Commands;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

public final class AppRoutes {

    /** The customer confirms M-Pesa payments on the phone; set only by code among the tests. */
    public static volatile boolean mpesaPaid;

    static final String RENT = "/cdb-socket-api/v1/rent";
    static final String MPESA = "/cdb-app-api/v1/app/cdb/payment/mpesa/";
    /** The name the app takes for a barcode scanner (BarCodeHelper). */
    static final String SCANNER = "NT USB Keyboard";
    static final int SCANNER_ID = 9;

    /** Tokens given and not yet used, with the device they were given to. */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** M-Pesa payments started, with how often their status was asked. */
    private static final Map<String, Integer> checkouts = new ConcurrentHashMap<>();
    private static final AtomicInteger sequence = new AtomicInteger();
    private static volatile String rentUrl;
    /** The app version the station last reported (ScreenDeviceGetQrCode's apkVersion). */
    private static volatile int stationVersion;

    private AppRoutes() {
    }

    static void install(OperatorServer server) {
        rentUrl = server.http.base() + RENT;
        server.http.route(RENT, AppRoutes::rent);
        server.http.route(MPESA + "prepayForDevice/", AppRoutes::prepay);
        server.http.route(MPESA + "confirmForDevice", AppRoutes::confirm);
        server.onMessage(message -> {
            JSONObject data = message.optJSONObject("Data");
            if ("ScreenDeviceGetQrCode".equals(message.optString("R")) && data != null) {
                stationVersion = data.optInt("apkVersion", stationVersion);
            }
        });

        Commands.register("adVideo", name -> {
            File file = new File(server.downloads, name);
            JSONObject data = new JSONObject().put("qrCode", server.qrCode(server.deviceId()))
                    .put("videoUrl", server.fileUrl(name)).put("videoVersion", version(file));
            server.send(new JSONObject().put("R", "ScreenDeviceGetQrCode").put("Data", data));
        });
        Commands.register("adBanner", names -> {
            JSONArray banners = new JSONArray();
            for (String name : names.split("\\+")) {
                String key = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
                banners.put(new JSONObject().put("key", key).put("url", server.fileUrl(name))
                        .put("seq", banners.length() + 1).put("playoutTime", 10));
            }
            server.send(OperatorServer.extended("ANDROID_AD_RESPONSE", new JSONObject().put("video", banners)));
        });
        Commands.register("adTemplate", names -> {
            // the custom template (play mode 2) on the 1280x720 screen: the files side by side, the
            // QR code and the device number in a column of their own at the right
            String[] files = names.split("\\+");
            int screenW = 1280, screenH = 720, column = screenH / 3, qrSize = column - 40;
            int width = (screenW - column) / files.length;
            JSONArray details = new JSONArray();
            for (int i = 0; i < files.length; i++) {
                boolean video = files[i].matches("(?i).*\\.(mp4|3gp|mkv|webm)");
                // the app lays its log and info line over the "leftTop" (or "full") area
                String position = files.length == 1 ? "full" : i == 0 ? "leftTop" : "column" + (i + 1);
                details.put(new JSONObject().put("id", i + 1).put("orderIndex", i + 1).put("position", position)
                        .put("x", i * width).put("y", 0).put("width", width).put("height", screenH)
                        .put("type", video ? "video" : "image").put("src", server.fileUrl(files[i]))
                        .put("duration", 10_000)); // milliseconds, as AdvertiseView pages
            }
            int qrX = screenW - column + (column - qrSize) / 2, qrY = (screenH - qrSize) / 2;
            JSONObject template = new JSONObject().put("id", sequence.incrementAndGet()).put("templateDetailList", details)
                    .put("qrCodeEnabled", 1).put("qrCodeX", qrX).put("qrCodeY", qrY).put("qrcodeSize", qrSize)
                    .put("deviceNoX", screenW - column).put("deviceNoY", qrY + qrSize + 10);
            server.send(OperatorServer.extended("ANDROID_AD_RESPONSE", new JSONObject().put("playMode", 2).put("template", template)));
        });
        Commands.register("upgradeApk", name -> {
            JSONObject data = new JSONObject().put(name.endsWith(".patch") ? "patchURL" : "apkURL", server.fileUrl(name))
                    .put("version", stationVersion + 1);
            OperatorServer.log("publishes " + data);
            server.send(OperatorServer.extended("ANDROID_PUBLISH", data));
        });
        Commands.register("scan", text -> onMain(() -> {
            try {
                scan(text.replace(';', ','));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("this host hands key events no device", e);
            }
        }));
        Commands.register("mpesa", number -> onMain(() -> {
            PhoneRentUtils.INSTANCE.showInputDialog(ActivityCollector.INSTANCE.top());
            // the dialog just shown is the newest window
            String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
            View dialog = WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
            ((EditText) dialog.findViewById(R.id.etPhoneNumber)).setText(number);
            dialog.findViewById(R.id.btConfirm).performClick();
        }));
    }

    /**
     * The socket API's acts of these flows (ApiBaseUrl + "servlet/CommonServlet", the path of the
     * other acts too), or null for another act.
     */
    public static HttpSide.Reply commonServlet(HttpSide.Call call) throws JSONException {
        String act = call.params.getOrDefault("act", "");
        String device = call.params.getOrDefault("deviceID", "");
        switch (act) {
            case "getGDToken":
            case "getScanToken":
                if (device.isEmpty() || ("getScanToken".equals(act) && call.params.getOrDefault("payment", "").isEmpty())) {
                    return json("1", "deviceID and payment needed", null);
                }
                String token = device + "-" + Integer.toHexString((device + call.params + sequence.incrementAndGet()).hashCode());
                tokens.put(token, device);
                OperatorServer.log(act + " " + call.params + " -> token " + token);
                return HttpSide.Reply.json(new JSONObject().put("code", "0").put("msg", "ok")
                        .put("apiUrl", rentUrl).put("token", token).toString());
            case "QrCodeSettle":
                String code = call.params.getOrDefault("qrCode", "");
                boolean basin = code.startsWith("BASIN") && code.length() > 5;
                OperatorServer.log("QrCodeSettle " + code + (basin ? " settled" : " refused"));
                return HttpSide.Reply.json(new JSONObject().put("code", basin ? 0 : 1)
                        .put("msg", basin ? "settled " + code.substring(5) : "not a basin code: " + code)
                        .put("data", basin ? "S" + sequence.incrementAndGet() : null).toString());
            default:
                return null;
        }
    }

    /** gdRent (userId, qrCode), scanCodeRent (+ paymentCode) and the MiFi order (cabinetId, orderId). */
    private static HttpSide.Reply rent(HttpSide.Call call) throws JSONException {
        String device = tokens.remove(call.params.getOrDefault("token", ""));
        if (device == null) {
            OperatorServer.log("rent refused, token unknown or used: " + call.params);
            return json("1", "token unknown or used", null);
        }
        String kind = call.params.containsKey("orderId") ? "MiFi order " + call.params.get("orderId")
                : call.params.containsKey("paymentCode") ? "scan rent" : "State Grid rent";
        String order = "R" + sequence.incrementAndGet();
        OperatorServer.log(kind + " for " + device + " " + call.params + " -> order " + order);
        return json("0", "order " + order, null);
    }

    private static HttpSide.Reply prepay(HttpSide.Call call) throws JSONException {
        String device = call.path.substring(call.path.lastIndexOf('/') + 1);
        String mobile = call.params.getOrDefault("mobile", "");
        if (device.isEmpty() || !mobile.matches("\\+?[0-9]{6,15}")) {
            return json("1", "device and mobile number needed", null);
        }
        String checkout = "ws_CO_" + device + "_" + sequence.incrementAndGet();
        checkouts.put(checkout, 0);
        OperatorServer.log("M-Pesa prepay " + device + " " + mobile + " -> " + checkout);
        return json("0", "ok", new JSONObject().put("CheckoutRequestID", checkout));
    }

    private static HttpSide.Reply confirm(HttpSide.Call call) throws JSONException {
        String checkout = call.params.getOrDefault("tradeNo", "");
        Integer asked = checkouts.computeIfPresent(checkout, (key, n) -> n + 1);
        if (asked == null) {
            return json("1", "no payment " + checkout, null);
        }
        JSONObject data = new JSONObject().put("CheckoutRequestID", checkout);
        if (asked == 1) {
            data.put("outTradeNo", "T" + checkout.substring(6)).put("status", "pending");
        } else {
            checkouts.remove(checkout);
            data.put("outTradeNo", "").put("status", mpesaPaid ? "paid" : "cancel");
        }
        OperatorServer.log("M-Pesa confirm " + checkout + " -> " + data.optString("status"));
        return json("0", "ok", data);
    }

    private static HttpSide.Reply json(String code, String msg, JSONObject data) throws JSONException {
        JSONObject body = new JSONObject().put("code", code).put("msg", msg);
        return HttpSide.Reply.json((data == null ? body : body.put("data", data)).toString());
    }

    /** A file's version: its CRC32, 0 for a file not there. */
    private static long version(File file) {
        CRC32 crc = new CRC32();
        try {
            crc.update(Files.readAllBytes(file.toPath()));
        } catch (Exception e) {
            return 0;
        }
        return crc.getValue() & 0x7fffffffL;
    }

    /**
     * The host's part of a barcode scanner: it types [text] and Enter into the top activity, each key
     * from an input device with the name the app takes for a scanner (under the host, Robolectric
     * hands a key event its device through the event's shadow).
     */
    static void scan(String text) throws ReflectiveOperationException {
        Activity activity = ActivityCollector.INSTANCE.top();
        InputDevice scanner = new InputDevice.Builder().setId(SCANNER_ID).setName(SCANNER)
                .setSources(InputDevice.SOURCE_KEYBOARD).build();
        Method extract = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class);
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents((text + "\n").toCharArray())) {
            KeyEvent event = new KeyEvent(key.getDownTime(), key.getEventTime(), key.getAction(), key.getKeyCode(),
                    key.getRepeatCount(), key.getMetaState(), SCANNER_ID, key.getScanCode());
            Object shadow = extract.invoke(null, event);
            shadow.getClass().getMethod("setDevice", InputDevice.class).invoke(shadow, scanner);
            activity.dispatchKeyEvent(event);
        }
    }

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
