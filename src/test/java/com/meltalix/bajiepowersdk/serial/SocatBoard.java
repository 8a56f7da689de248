package com.meltalix.bajiepowersdk.serial;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.meltalix.bajiepowersdk.BaJiePowerSDK;
import com.meltalix.bajiepowersdk.netty.NettyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The board's end of a pseudo-terminal pair made by socat (test helper). The app opens
 * {@link #appPort} with jSerialComm; the test reads and writes the board end. Also starts the SDK
 * the way the app does (BaJiePowerSDK.init) and stops what that started.
 */
public class SocatBoard implements AutoCloseable {

    private static final long TIMEOUT_MS = 10000;

    public final String appPort;
    private final File dir;
    private final Process socat;
    private final FileOutputStream out;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final Thread reader;
    private int mark;

    public SocatBoard() throws Exception {
        dir = Files.createTempDirectory("pty").toFile();
        String boardPort = new File(dir, "board").getPath();
        appPort = new File(dir, "app").getPath();
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + boardPort, "pty,raw,echo=0,link=" + appPort)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!(new File(boardPort).exists() && new File(appPort).exists())) {
            assertTrue("socat made no pty pair", socat.isAlive() && System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        out = new FileOutputStream(boardPort);
        FileInputStream in = new FileInputStream(boardPort);
        reader = new Thread(() -> {
            byte[] buffer = new byte[1024];
            try (FileInputStream input = in) {
                int n;
                while ((n = input.read(buffer)) > 0) {
                    synchronized (received) {
                        received.write(buffer, 0, n);
                        received.notifyAll();
                    }
                }
            } catch (IOException e) {
                // the pty is gone
            }
        });
        reader.start();
    }

    public void write(byte[] data) throws IOException {
        out.write(data);
        out.flush();
    }

    public void write(String text) throws IOException {
        write(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Waits until text arrives after what earlier calls matched; fails after the timeout. */
    public void expect(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        synchronized (received) {
            while (true) {
                String all = new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
                int index = all.indexOf(text, mark);
                if (index >= 0) {
                    mark = index + text.length();
                    return;
                }
                long left = end - System.currentTimeMillis();
                assertTrue("board did not get " + text.trim() + ", got: " + all.substring(mark), left > 0);
                received.wait(left);
            }
        }
    }

    @Override
    public void close() throws Exception {
        socat.destroy();
        socat.waitFor(TIMEOUT_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        out.close();
        reader.join(TIMEOUT_MS);
        for (File file : dir.listFiles()) {
            file.delete();
        }
        dir.delete();
    }

    /**
     * BaJiePowerSDK.init runs once per process, so the guard is cleared first; returns the board
     * machine it made from BaJiePowerInfo.transfer.
     */
    public static BaseBoardStateMachine initSdk(Context context) throws Exception {
        sdkField("isInit").setBoolean(null, false);
        // no long link left open by an earlier test
        NettyUtils.INSTANCE.destroy();
        BaJiePowerSDK.INSTANCE.init(context);
        return (BaseBoardStateMachine) sdkField("baseBoardStateMachine").get(null);
    }

    /** Runs INIT_BOARD and the 13 s wait after it, so the machine opens its serial ports. */
    public static void openPorts(BaseBoardStateMachine machine) {
        Looper machineLooper = machine.obtainMessage().getTarget().getLooper();
        shadowOf(machineLooper).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
    }

    public static void stopSdk(BaseBoardStateMachine machine) throws Exception {
        if (machine != null) {
            machine.onDestroy();
            machine.quitNow();
        }
        // a later init for a transfer without a board machine must not find this one
        sdkField("baseBoardStateMachine").set(null, null);
        // ends the pending 60 s register check of the register connection the test made
        NettyUtils.INSTANCE.setRegistered();
    }

    private static Field sdkField(String name) throws NoSuchFieldException {
        Field field = BaJiePowerSDK.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
