/*
 * Runs BaJiePowerSDK.init with transfer "bjh" and one board whose serial port is the app end of a
 * socat pty pair, then checks that the board's register line is forwarded to a loopback register
 * server. setUp waits for the delayed start and for the machine's first "CLOSED" line on the board
 * before any test talks to it. The test answers the machine's handshake, sends the board's JSON
 * register line, and reads one JSON object byte by byte from the connection the app opens.
 */
package com.meltalix.bajiepowersdk.serial;

import org.junit.Rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltalix.bajiepowersdk.BaJiePowerInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The BJH machine that BaJiePowerSDK.init makes for transfer "bjh", with the board on a pty
 * and the register server on a local socket.
 */
@RunWith(RobolectricTestRunner.class)
public class BJHBoardTest {

    @Rule
    public final KeepSettings keepSettings = new KeepSettings();

    private static final String DEVICE_ID = "BJH0000001";

    private final PtyBoard board = new PtyBoard();
    private ServerSocket server;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port and a backlog of 1 covers the single connection; the 10 s
        // timeout makes accept fail instead of hanging.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10000);
        BaJiePowerInfo info = BaJiePowerInfo.get();
        info.setTransfer("bjh");
        info.setBoardSum(1);
        board.store();
        info.setRegisterServer("127.0.0.1:" + server.getLocalPort());
        info.setDeviceId(DEVICE_ID);
        SdkRun.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertTrue(SdkRun.INSTANCE.getBoardMachine() instanceof BJHStateMachine);
        BoardLinkSupportKt.runDelayedStart(13);
        board.awaitText("CLOSED\r\n");
    }

    @After
    public void tearDown() throws Exception {
        SdkRun.INSTANCE.destroy();
        server.close();
        board.close();
    }

    @Test
    public void boardRegisterLineBecomesServerRegisterMessage() throws Exception {
        board.send("Hello HOST\r\n");
        board.awaitText("Hello BL\r\n");
        board.send("{\"T\":\"T\",\"R\":\"Z\",\"D\":\"B0000001\",\"G\":\"B0000001_1\",\"Y\":8,\"V\":7,\"J\":\"0\",\"H\":\"0\",\"L\":[]}\r\n");

        try (Socket link = server.accept()) {
            link.setSoTimeout(10000);
            InputStream in = link.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            int b;
            // Reading stops at the first '}', so the message must be a flat object: a nested '}'
            // would cut it short and the JSON parse would fail.
            while ((b = in.read()) != '}') {
                assertTrue("link closed before the register message ended", b >= 0);
                text.write(b);
            }
            text.write('}');
            JSONObject register = new JSONObject(text.toString(StandardCharsets.UTF_8.name()));
            assertEquals("Z", register.getString("R"));
            assertEquals("T", register.getString("T"));
            // The board's own D and G are replaced by the station's device id and that id with the
            // board number appended.
            assertEquals(DEVICE_ID, register.getString("D"));
            assertEquals(DEVICE_ID + "_1", register.getString("G"));
            // one board of 8 slots, and the lowest board firmware
            assertEquals("8", register.getString("Y"));
            assertEquals("7", register.getString("V"));
            assertEquals("0,0", register.getString("Z"));
        }
    }
}
