/*
 * Part of the stand-in for the operator's server (see README "Stand-ins"): one TCP connection from
 * the station, on the register port or the long-link port. It speaks the form the station opens
 * with: JSON objects (what NettyUtils.dealNettyMessage reads, split at each "}", so nested objects
 * go last), or protobuf frames (2-byte length, version '(', MainMessage, CRC16, CR LF, as
 * BjVersionLengthCrcEncoder writes them). Either way the server sees each message in the project's
 * JSON form (ProtobufUtils' fields).
 */
package standin.server;

import android.util.Base64;

import com.google.protobuf.ByteString;
import com.meltalix.bajiepowersdk.protobuf.ExtendedRequestProto.ExtendedRequest;
import com.meltalix.bajiepowersdk.protobuf.MainMessageProtos.MainMessage;
import com.meltalix.bajiepowersdk.protobuf.ModifyRegisterAPNProto.ModifyRegisterAPN;
import com.meltalix.bajiepowersdk.protobuf.PosRentOrderCancelProtos.PosRentOrderCancel;
import com.meltalix.bajiepowersdk.protobuf.PosRentOrderFinishProtos.PosRentOrderFinish;
import com.meltalix.bajiepowersdk.protobuf.ScreenDeviceGetQrCodeResponseProtos.ScreenDeviceGetQrCodeResponse;
import com.meltalix.bajiepowersdk.protobuf.ScreenDeviceUploadLogProtos.ScreenDeviceUploadLog;
import com.meltalix.bajiepowersdk.utils.CRC16DTA;
import com.meltalix.bajiepowersdk.utils.JsonUtils;
import com.meltalix.bajiepowersdk.utils.ProtobufUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

final class StationLink implements Closeable {

    private final OperatorServer server;
    private final Socket socket;
    /** True for the register port: its connection carries one registration. */
    final boolean register;
    /** Null until the station's first byte shows its form. */
    volatile Boolean protobuf;
    /** The station's device id, from the messages it sent. */
    volatile String deviceId = "";

    StationLink(OperatorServer server, Socket socket, boolean register) {
        this.server = server;
        this.socket = socket;
        this.register = register;
        Thread reader = new Thread(this::read, "stand-in link " + socket.getPort());
        reader.setDaemon(true);
        reader.start();
    }

    boolean isOpen() {
        return !socket.isClosed();
    }

    private void read() {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
            while (true) {
                int first = in.read();
                // CR LF ends each protobuf frame
                while (first == '\r' || first == '\n') {
                    first = in.read();
                }
                if (first < 0) {
                    break;
                }
                if (protobuf == null) {
                    // a frame opens with its length's high byte; JSON with text
                    protobuf = first < 0x20;
                }
                String json;
                if (protobuf) {
                    int length = (first << 8) | in.readUnsignedByte();
                    byte[] frame = new byte[length + 3];
                    frame[0] = (byte) first;
                    frame[1] = (byte) length;
                    in.readFully(frame, 2, length + 1);
                    json = ProtobufUtils.INSTANCE.serialProtobuf2JsonStr(frame);
                } else {
                    json = readObject(in, first);
                }
                if (json == null) {
                    break;
                }
                try {
                    server.received(this, new JSONObject(json));
                } catch (Exception e) {
                    OperatorServer.log("could not handle " + json + ": " + e);
                }
            }
        } catch (IOException e) {
            // the station or the server closed the connection
        } finally {
            close();
        }
    }

    /** The next JSON object of the stream whose first byte is [first], or null at its end. */
    private static String readObject(InputStream in, int first) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        int depth = 0;
        boolean quoted = false;
        boolean escaped = false;
        for (int b = first; b >= 0; b = in.read()) {
            if (depth == 0 && b != '{') {
                continue;
            }
            text.write(b);
            if (escaped) {
                escaped = false;
            } else if (quoted) {
                escaped = b == '\\';
                quoted = b != '"';
            } else if (b == '"') {
                quoted = true;
            } else if (b == '{' || b == '[') {
                depth++;
            } else if ((b == '}' || b == ']') && --depth == 0) {
                return text.toString(StandardCharsets.UTF_8.name());
            }
        }
        return null;
    }

    /** Writes [message] (the project's JSON form, "T":"W") in the form the station speaks. */
    synchronized void write(JSONObject message) throws Exception {
        byte[] bytes = Boolean.TRUE.equals(protobuf) ? frame(toProtobuf(message).toByteArray())
                : wire(message).getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(bytes);
        out.flush();
    }

    @Override
    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // closed already
        }
    }

    /** length (protobuf + 2), '(', protobuf, CRC16 of what precedes it, CR LF */
    static byte[] frame(byte[] body) {
        byte[] frame = new byte[body.length + 7];
        frame[0] = (byte) ((body.length + 2) >> 8);
        frame[1] = (byte) (body.length + 2);
        frame[2] = '(';
        System.arraycopy(body, 0, frame, 3, body.length);
        byte[] head = new byte[body.length + 3];
        System.arraycopy(frame, 0, head, 0, head.length);
        System.arraycopy(CRC16DTA.getCRCBytes(head), 0, frame, head.length, 2);
        frame[frame.length - 2] = '\r';
        frame[frame.length - 1] = '\n';
        return frame;
    }

    /**
     * The JSON link's form: the station's frames end at each "}", so values that are objects or
     * lists go last, and an Extended command carries its type and data at the top (DevicesInfoUtils
     * reads them there when RequestData is absent).
     */
    static String wire(JSONObject message) throws Exception {
        JSONObject flat = new JSONObject(message.toString());
        Object request = flat.remove("RequestData");
        if (request instanceof JSONObject) {
            flat.put("type", ((JSONObject) request).opt("type")).put("data", ((JSONObject) request).opt("data"));
        } else if (request != null) {
            flat.put("RequestData", request);
        }
        JSONObject ordered = new JSONObject();
        for (boolean nested : new boolean[]{false, true}) {
            for (Iterator<String> keys = flat.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = flat.get(key);
                if ((value instanceof JSONObject || value instanceof JSONArray) == nested) {
                    ordered.put(key, value);
                }
            }
        }
        return ordered.toString();
    }

    /**
     * The server message as a MainMessage: the types JsonUtils packs for the board (heartbeat and
     * register replies, rent, pop, reboot...) through JsonUtils, the others here with the fields
     * ProtobufUtils reads back.
     */
    static MainMessage toProtobuf(JSONObject m) throws Exception {
        String auth = m.optString("Authentication");
        ByteString authentication = ByteString.copyFrom(auth.isEmpty() ? new byte[16] : Base64.decode(auth, Base64.DEFAULT));
        MainMessage.MESSAGETYPE type;
        ByteString sub;
        switch (m.optString("R")) {
            case "Extended":
                type = MainMessage.MESSAGETYPE.ExtendedRequest;
                sub = ExtendedRequest.newBuilder().setRequestData(String.valueOf(m.opt("RequestData")))
                        .setAuthentication(authentication).build().toByteString();
                break;
            case "ModifyRegisterAPN":
                type = MainMessage.MESSAGETYPE.ModifyRegisterAPN;
                sub = ModifyRegisterAPN.newBuilder().setCustomerTag(m.optInt("customerTag")).setApn(m.optString("apn"))
                        .setHost(m.optString("host")).setPort(m.optInt("port")).setAuthentication(authentication)
                        .build().toByteString();
                break;
            case "ScreenDeviceGetQrCode":
                JSONObject data = m.optJSONObject("Data") == null ? new JSONObject() : m.optJSONObject("Data");
                type = MainMessage.MESSAGETYPE.ScreenDeviceGetQrCodeResponse;
                sub = ScreenDeviceGetQrCodeResponse.newBuilder().setQrCode(data.optString("qrCode"))
                        .setApkUrl(data.optString("apkUrl")).setApkVersion(data.optString("apkVersion"))
                        .setPosConnectType(data.optString("posConnectType")).setScreenType(data.optString("screenType"))
                        .setImage1Url(data.optString("image1Url")).setImage1Version(data.optInt("image1Version"))
                        .setImage2Url(data.optString("image2Url")).setImage2Version(data.optInt("image2Version"))
                        .setVideoUrl(data.optString("videoUrl")).setVideoVersion(data.optInt("videoVersion"))
                        .setVolume(data.optString("volume")).setAuthentication(authentication).build().toByteString();
                break;
            case "Y":
                type = MainMessage.MESSAGETYPE.ScreenDeviceUploadLog;
                sub = ScreenDeviceUploadLog.newBuilder().setUploadApiUrl(m.optString("U")).setApiToken(m.optString("O"))
                        .setAuthentication(authentication).build().toByteString();
                break;
            case "updateQrCode":
                type = MainMessage.MESSAGETYPE.QrcodeUpdateRequest;
                sub = ByteString.EMPTY;
                break;
            case "W":
                type = MainMessage.MESSAGETYPE.PosRentOrderFinish;
                sub = PosRentOrderFinish.newBuilder().setRentOrderNo(m.optString("G")).setRentalDuration(m.optString("F"))
                        .setSupportEmail(m.optString("U")).setAmount(m.optDouble("C", 0)).setCurrencySymbol(m.optString("E"))
                        .setPosType(m.optString("posType")).setPosOrderNo(m.optString("posOrderNo"))
                        .setPosAuthCode(m.optString("posAuthCode")).setPosTransactionData(m.optString("posTransactionData"))
                        .setAuthentication(authentication).build().toByteString();
                break;
            case "X":
                type = MainMessage.MESSAGETYPE.PosRentOrderCancel;
                sub = PosRentOrderCancel.newBuilder().setRentOrderNo(m.optString("G")).setRentalDuration(m.optString("F"))
                        .setSupportEmail(m.optString("U")).setCurrencySymbol(m.optString("E"))
                        .setPosType(m.optString("posType")).setPosOrderNo(m.optString("posOrderNo"))
                        .setPosAuthCode(m.optString("posAuthCode")).setPosTransactionData(m.optString("posTransactionData"))
                        .setAuthentication(authentication).build().toByteString();
                break;
            default:
                return JsonUtils.jsonStr2Protobuf(m.toString());
        }
        return MainMessage.newBuilder().setDeviceID(m.optString("D")).setTimeStamp(m.optInt("N"))
                .setMsgType(type).setSubMessage(sub).build();
    }
}
