/*
 * Runs BaJiePowerSDK.init with transfer "dta" against a socat pty board and a loopback server, and
 * checks how the DTA machine acts as a modem towards the board. It answers AT commands, forwards
 * the board's protobuf register frame to the register server, retries a refused register with
 * fresh authentication, and drops the link after a fourth unanswered heartbeat. Frames have the
 * same layout in both directions: a two-byte length of body plus CRC, the 0x28 version byte, the
 * MainMessage body, a CRC16 over everything before it, and CR LF.
 */
package com.meltalix.bajiepowersdk.serial;

import org.junit.Rule;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.google.protobuf.ByteString;
import com.meltalix.bajiepowersdk.BaJieGlobal;
import com.meltalix.bajiepowersdk.BaJiePowerInfo;
import com.meltalix.bajiepowersdk.protobuf.DeviceRegisterProtos.DeviceRegister;
import com.meltalix.bajiepowersdk.protobuf.MainMessageProtos.MainMessage;
import com.meltalix.bajiepowersdk.protobuf.SubDeviceStatusReportProtos.SubDeviceStatusReport;
import com.meltalix.bajiepowersdk.utils.ByteUtils;
import com.meltalix.bajiepowersdk.utils.CRC16DTA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;

/**
 * The DTA machine that BaJiePowerSDK.init makes for transfer "dta", with the board on a pty
 * and the register server on a local socket.
 */
@RunWith(RobolectricTestRunner.class)
public class DTABoardTest {

    @Rule
    public final KeepSettings keepSettings = new KeepSettings();

    private static final String DEVICE_ID = "DTA0000001";
    private static final String ROOT_KEY = "0123456789abcdef";
    private static final int TIME = 1700000000;

    private final PtyBoard board = new PtyBoard();
    private ServerSocket server;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free loopback port; the 10 s timeout turns a missing connection into a
        // failed accept instead of a hang.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10000);
        BaJiePowerInfo info = BaJiePowerInfo.get();
        info.setTransfer("dta");
        info.setBoardSum(1);
        board.store();
        info.setRegisterServer("127.0.0.1:" + server.getLocalPort());
        info.setDeviceId(DEVICE_ID);
        info.setRootKey(ROOT_KEY);
        // SdkRun.init first clears the SDK's once-per-process flag and the NettyUtils registration
        // state, so each test gets a new machine.
        SdkRun.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertTrue(SdkRun.INSTANCE.getBoardMachine() instanceof DTAStateMachine);
        // Runs the main-looper task the SDK posts after a 13 s delay; only after it can the board
        // see the machine's first line.
        BoardLinkSupportKt.runDelayedStart(13);
        // the first command once the port is open
        board.awaitText("NO CARRIER\r\n");
    }

    @After
    public void tearDown() throws Exception {
        SdkRun.INSTANCE.destroy();
        server.close();
        board.close();
    }

    @Test
    public void atCommandsGetModemAnswers() throws Exception {
        board.send("AT\r\n");
        board.awaitText("\r\nAT\r\nOK\r\n");
        board.send("AT+CPIN?\r\n");
        board.awaitText("\r\n+CPIN: READY\r\nOK\r\n");
        board.send("AT+CGREG?\r\n");
        board.awaitText("\r\n+CGREG: 1,1\r\nOK\r\n");
        board.send("AT+QIOPEN=1,0,\"TCP\",\"server.example\",12406,0,0\r\n");
        board.awaitText("\r\nCONNECT\r\n");
        // two commands in one read, the first one's line end doubled: the second is answered too
        board.clear();
        board.send("AT\r\n\r\nAT+CPIN?\r\n");
        board.awaitText("\r\n+CPIN: READY\r\nOK\r\n");
        // the network time gives its zone in quarter hours: UTC+8 is +32
        TimeZone zone = TimeZone.getDefault();
        // The expected offset depends on the JVM's default zone, so it is pinned here and restored
        // in finally to leave other tests unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            board.send("AT+QLTS\r\n");
            board.awaitText("+32,0\"\r\nOK\r\n");
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void registerFrameReachesServer() throws Exception {
        // The authentication is ByteUtils.Encrypt over the device id, the frame's timestamp and
        // the root key, the same inputs setUp gave the SDK.
        byte[] authentication = ByteUtils.Encrypt(DEVICE_ID, (long) TIME, ROOT_KEY);
        board.send(frame(registerMessage(authentication).toByteArray()));

        // The app opens a fresh connection to the register server and sends one frame; readFrame
        // accepts it and checks the CRC before parsing.
        MainMessage sent = readFrame(server);
        assertEquals(MainMessage.MESSAGETYPE.DeviceRegister, sent.getMsgType());
        assertEquals(DEVICE_ID, sent.getDeviceID());
        assertEquals(TIME, sent.getTimeStamp());
        DeviceRegister register = DeviceRegister.parseFrom(sent.getSubMessage());
        assertEquals(25, register.getRSSI());
        assertEquals("89860000000000000001", register.getSimCardNumber());
        assertEquals(12, register.getDeviceFirmwareReversion());
        assertArrayEquals(authentication, register.getAuthentication().toByteArray());
    }

    @Test
    public void refusedRegisterIsRetriedWithRootKeyAuthentication() throws Exception {
        // Binding a socket and then closing it leaves a loopback port with nothing listening, so
        // the app's register connect is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        BaJiePowerInfo.get().setRegisterServer("127.0.0.1:" + closed.getLocalPort());
        board.send(frame(registerMessage(new byte[16]).toByteArray()));

        // the refused connect schedules the retry on the main looper, 10 s on
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        // Polls in real time until the latest main-looper task is due at least 9 s from now, which
        // is the retry scheduled 10 s ahead; it gives up after 10 s.
        while (main.getLastScheduledTaskTime().toMillis() < SystemClock.uptimeMillis() + 9000) {
            assertTrue("no register retry was scheduled", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // Pointed back at the listening server before the retry runs, so the retried register
        // arrives there.
        BaJiePowerInfo.get().setRegisterServer("127.0.0.1:" + server.getLocalPort());
        main.idleFor(Duration.ofSeconds(10));

        MainMessage sent = readFrame(server);
        assertEquals(MainMessage.MESSAGETYPE.DeviceRegister, sent.getMsgType());
        // The retry carries a new timestamp instead of the board's, and its authentication is
        // recomputed from that timestamp with the root key.
        assertNotEquals(TIME, sent.getTimeStamp());
        DeviceRegister register = DeviceRegister.parseFrom(sent.getSubMessage());
        assertEquals(25, register.getRSSI());
        assertArrayEquals(ByteUtils.Encrypt(DEVICE_ID, (long) sent.getTimeStamp(), ROOT_KEY),
                register.getAuthentication().toByteArray());
    }

    @Test
    public void fourthUnansweredHeartbeatClosesTheBoardLink() throws Exception {
        // the long-link address that the register reply gives
        String clientIP = BaJieGlobal.INSTANCE.getClientIP();
        int clientHost = BaJieGlobal.INSTANCE.getClientHost();
        // Points the long link at the test server; the old values are restored in finally because
        // BaJieGlobal outlives the test.
        BaJieGlobal.INSTANCE.setClientIP("127.0.0.1");
        BaJieGlobal.INSTANCE.setClientHost(server.getLocalPort());
        byte[] heartbeat = frame(MainMessage.newBuilder()
                .setDeviceID(DEVICE_ID)
                .setTimeStamp(TIME)
                .setMsgType(MainMessage.MESSAGETYPE.SubDeviceStatusReport)
                .setSubMessage(SubDeviceStatusReport.newBuilder().setRSSI(25).setPrimaryVersion(12)
                        .setAuthentication(ByteString.copyFrom(new byte[16])).build().toByteString())
                .build().toByteArray());
        board.send(heartbeat);
        try (Socket link = server.accept()) {
            link.setSoTimeout(10000);
            DataInputStream in = new DataInputStream(link.getInputStream());
            // three go up the long link unanswered; the fourth makes the machine drop the link
            for (int i = 1; i <= 3; i++) {
                // The first heartbeat was already sent before accept, so the loop sends only the
                // second and third.
                if (i > 1) {
                    board.send(heartbeat);
                }
                MainMessage sent = readFrame(in);
                assertEquals(MainMessage.MESSAGETYPE.SubDeviceStatusReport, sent.getMsgType());
                assertEquals(DEVICE_ID, sent.getDeviceID());
            }
            // Cleared so the wait below only matches a NO CARRIER written after the fourth
            // heartbeat, not the one from setUp.
            board.clear();
            board.send(heartbeat);
            board.awaitText("NO CARRIER\r\n");
        } finally {
            BaJieGlobal.INSTANCE.setClientIP(clientIP);
            BaJieGlobal.INSTANCE.setClientHost(clientHost);
        }
    }

    private static MainMessage registerMessage(byte[] authentication) {
        DeviceRegister register = DeviceRegister.newBuilder()
                .setRSSI(25)
                .setSimCardNumber("89860000000000000001")
                .setGNNS("0,0")
                .setDeviceFirmwareReversion(12)
                .setAuthentication(ByteString.copyFrom(authentication))
                .build();
        return MainMessage.newBuilder()
                .setDeviceID(DEVICE_ID)
                .setTimeStamp(TIME)
                .setMsgType(MainMessage.MESSAGETYPE.DeviceRegister)
                .setSubMessage(register.toByteString())
                .build();
    }

    /** Accepts the app's connection and reads one frame from it. */
    private static MainMessage readFrame(ServerSocket server) throws Exception {
        try (Socket link = server.accept()) {
            link.setSoTimeout(10000);
            return readFrame(new DataInputStream(link.getInputStream()));
        }
    }

    /** One frame from the app: length, '(', MainMessage, CRC16, CR LF. */
    private static MainMessage readFrame(DataInputStream in) throws Exception {
        int length = in.readUnsignedShort();
        // With length = body + 2 CRC bytes, the rest of the frame is the version byte, the body,
        // the CRC and CR LF, which is length + 3 bytes; for a 40-byte body, length is 42 and 45
        // bytes are read.
        byte[] rest = new byte[length + 3];
        in.readFully(rest);
        assertEquals('(', rest[0]);
        // The CRC covers the two length bytes, the version byte and the body, so they are
        // reassembled here: 2 + (length - 1) = length + 1 bytes.
        byte[] head = new byte[length + 1];
        head[0] = (byte) (length >> 8);
        head[1] = (byte) length;
        System.arraycopy(rest, 0, head, 2, length - 1);
        assertArrayEquals(CRC16DTA.getCRCBytes(head), Arrays.copyOfRange(rest, length - 1, length + 1));
        return MainMessage.parseFrom(Arrays.copyOfRange(rest, 1, length - 1));
    }

    /** The board's frame: length (body + CRC), 0x28, body, CRC16, CR LF. */
    private static byte[] frame(byte[] body) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The length field counts the body and the two CRC bytes, but not itself, the version byte
        // or CR LF.
        out.writeShort(body.length + 2);
        out.writeByte(0x28);
        out.write(body);
        // The CRC is computed over everything written so far (length, version byte and body) and
        // placed right after the body.
        out.write(CRC16DTA.getCRCBytes(bytes.toByteArray()));
        out.write(new byte[]{0x0d, 0x0a});
        return bytes.toByteArray();
    }
}
