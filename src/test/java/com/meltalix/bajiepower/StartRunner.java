package com.meltalix.bajiepower;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.meltalix.bajiepower.activity.MainActivity;
import com.meltalix.bajiepower.utils.ActivityCollector;
import com.meltalix.bajiepowersdk.BaJieGlobal;
import com.meltalix.bajiepowersdk.BaJiePowerInfo;
import com.meltalix.bajiepowersdk.BaJiePowerSDK;
import com.meltalix.bajiepowersdk.serial.Apk2ServerStateMachine;
import com.meltalix.bajiepowersdk.serial.SdkRun;
import com.meltalix.bajiepowersdk.serial.UsbChipHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.List;

import standin.Commands;
import standin.board.BoardStandIn;
import standin.server.OperatorServer;
import standin.telephony.CarriersProvider;
import standin.usb.Ch934xChip;

/**
 * The program's start, not a test: plays the host's part under Robolectric. The manifest's App is
 * created, MainActivity is launched with the real classes and the main looper runs in real time for
 * -Dstart.seconds (default 20); then the texts on screen and the open dialog are printed and the
 * screen is written as a PNG (-Dstart.png, default start-screen.png in the build folder).
 * Settings are stored as the app stores them (BaJiePowerInfo): the transfer (-Dstart.transfer,
 * default the build's), the register server and board 1's serial port: the app end of a socat
 * pseudo-terminal pair whose other end the board stand-in (standin.board) holds, speaking the
 * transfer's protocol and printing BOARD lines, or -Dstart.serial=path. The operator's server is
 * the stand-in (standin.server), started on a loopback address of this run: its register port and
 * root key go to BaJiePowerInfo, its id server to BaJieGlobal.getDeviceIdUrl and its socket API to
 * BaJieGlobal.ApiBaseUrl (which the JSON register reply's W sets too; the protobuf reply has no
 * field for it); its downloads folder is -Dstart.downloads (default downloads in the build folder).
 * -Dstart.register=host:port names another server instead. -Dstart.commands (name:arg,...) run a
 * few seconds apart (-Dstart.gap ms, default 3000) once a station holds the long link; the
 * stand-ins print SERVER lines for what they receive and send.
 * The device's SIM and carriers provider (standin.telephony) are there for an APN change (APN line).
 * When the app ends its process after setting its restart alarm, the host refuses the end, the
 * activities and the SDK's threads end as with the process, and the alarm's activity is launched
 * when it falls due (RESTART line); an end without a restart alarm ends the run.
 * Run: mvn -B test -Dtest=StartRunner -Dstart.seconds=20
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StartRunner {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        BaJiePowerInfo.get().setTransfer(System.getProperty("start.transfer", BuildConfig.FLAVOR_transfer));
        OperatorServer server = null;
        if (System.getProperty("start.register") != null) {
            BaJiePowerInfo.get().setRegisterServer(System.getProperty("start.register"));
        } else {
            File downloads = new File(System.getProperty("start.downloads", new File(buildDir(), "downloads").getPath()));
            downloads.mkdirs();
            server = new OperatorServer(OperatorServer.randomHost(), downloads);
            BaJiePowerInfo.get().setRegisterServer(server.registerAddress());
            BaJiePowerInfo.get().setRootKey(server.rootKey);
            BaJieGlobal.INSTANCE.setGetDeviceIdUrl(server.http.base());
            BaJieGlobal.ApiBaseUrl = server.socketApiUrl();
            // the app and admin APIs beside it, as a JSON register reply's W would set them
            BaJieGlobal.INSTANCE.setAppUrl(server.http.base() + "/cdb-app-api/v1");
            BaJieGlobal.INSTANCE.setAdminUrl(server.http.base() + "/cdb-web-api/v1");
        }
        // the device's SIM (a mobile country and network code) and its carriers provider
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("310260");
        CarriersProvider carriers = Robolectric.setupContentProvider(CarriersProvider.class, "telephony");
        // the host's media: every file plays for one second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String serial = System.getProperty("start.serial");
        BoardStandIn board = serial == null ? new BoardStandIn(BaJiePowerInfo.get().getTransfer()) : null;
        BaJiePowerInfo.get().setSerialPortJson(new JSONObject().put("1", board != null ? board.appPath() : serial).toString());
        String transfer = BaJiePowerInfo.get().getTransfer();
        if (transfer.startsWith("bju")) {
            // bju and bju_old: the boards sit on the ports of a CH934x USB chip that the host plugs in
            UsbChipHost.attach(app, Ch934xChip.withBoards(transfer, BaJiePowerInfo.get().getBoardSum()), true);
        }
        System.out.println("START " + app.getClass().getName() + " " + BuildConfig.VERSION_NAME
                + ", transfer " + BaJiePowerInfo.get().getTransfer() + ", register server " + BaJiePowerInfo.get().getRegisterServer()
                + ", serial port " + BaJiePowerInfo.get().getSerialPortJson());
        ActivityController<MainActivity> main = launch(new Intent(app, MainActivity.class), board);
        HostProcess process = new HostProcess(app);
        System.setSecurityManager(process);

        long seconds = Long.getLong("start.seconds", 20);
        long end = System.currentTimeMillis() + seconds * 1000;
        String commands = System.getProperty("start.commands");
        if (commands != null) {
            OperatorServer station = server;
            Thread runner = new Thread(() -> {
                try {
                    long gap = Long.getLong("start.gap", 3000);
                    if (station != null && !station.awaitLink(seconds * 750)) {
                        System.out.println("COMMANDS no station on the long link, run without");
                    }
                    Thread.sleep(gap);
                    Commands.run(commands, gap);
                } catch (InterruptedException e) {
                    // the run ended
                }
            }, "start commands");
            runner.setDaemon(true);
            runner.start();
        }
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100);
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } catch (SecurityException refused) {
                // the process end refused on the main thread: the rest of that task ends with it
            }
            ShadowAlarmManager.ScheduledAlarm restart = process.restart;
            if (restart != null && System.currentTimeMillis() >= restart.triggerAtTime) {
                process.restart = null;
                app.unregisterActivityLifecycleCallbacks(ActivityCollector.INSTANCE.getActivityLifecycleCallbacks());
                app.onCreate();
                main = launch(shadowOf(restart.operation).getSavedIntent(), board);
            } else if (restart != null && !main.get().isDestroyed()) {
                // the process has ended: its activities and the SDK's threads with it
                main.pause().stop().destroy();
                SdkRun.INSTANCE.destroy();
            }
        }
        System.setSecurityManager(null);
        if (carriers.describe() != null) {
            System.out.println("APN " + carriers.describe());
        }

        View screen = main.get().getWindow().getDecorView();
        System.out.println("SCREEN " + screen.getWidth() + "x" + screen.getHeight() + " " + content(main.get()));
        printTexts(screen, "TEXT ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            CharSequence title = shadowOf(dialog).getTitle();
            System.out.println("DIALOG " + dialog.getClass().getSimpleName() + (title != null && title.length() > 0 ? " " + title : ""));
            printTexts(dialog.getWindow().getDecorView(), "DIALOG TEXT ");
        } else {
            System.out.println("DIALOG none");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("TOAST " + toast);
        } else if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null) {
            // Toaster shows its text in a view of its own
            printTexts(ShadowToast.getLatestToast().getView(), "TOAST ");
        }

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File png = new File(System.getProperty("start.png", new File(buildDir(), "start-screen.png").getPath()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG " + png.getAbsolutePath());

        SdkRun.INSTANCE.destroy();
        if (server != null) {
            server.close();
        }
        if (board != null) {
            board.close();
        }
    }

    /** Launches MainActivity with [intent]; the relaying transfers and the Apk2Server machine get the board's port. */
    private static ActivityController<MainActivity> launch(Intent intent, BoardStandIn board) throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        if (board != null) {
            // the relaying transfers and the Apk2Server machine probe their own list of ports, not the setting
            if (BaJiePowerSDK.INSTANCE.getSerialPort2TcpTransfer() != null) {
                BaJiePowerSDK.INSTANCE.getSerialPort2TcpTransfer().setSerialPorts(List.of(board.appPath()));
            }
            Field apk2 = BaJiePowerSDK.class.getDeclaredField("apk2ServerStateMachine");
            apk2.setAccessible(true);
            if (apk2.get(null) != null) {
                Apk2ServerStateMachine machine = (Apk2ServerStateMachine) apk2.get(null);
                // it opened its default list at once: once that is done, it opens the board's port too
                Thread.sleep(1000);
                machine.setSerialPorts(List.of(board.appPath()));
                machine.openingSerialPort();
            }
        }
        return main;
    }

    /**
     * The host's one JVM: a process end with the app's restart alarm (an activity) set is refused and
     * the alarm kept for the run to launch; any other end goes through and ends the run.
     */
    private static final class HostProcess extends SecurityManager {
        private final ShadowAlarmManager alarms;
        volatile ShadowAlarmManager.ScheduledAlarm restart;

        HostProcess(Context context) {
            alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        }

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
            if (alarm == null || alarm.operation == null || !shadowOf(alarm.operation).isActivityIntent()) {
                return;
            }
            restart = alarms.getNextScheduledAlarm();
            System.out.println("RESTART by " + caller() + reason() + ", the restart alarm falls due in "
                    + Math.max(0, alarm.triggerAtTime - System.currentTimeMillis()) / 1000 + " s");
            throw new SecurityException("the host keeps its process; the app restarts within the run");
        }

        /** The app's frame that ends the process. */
        private static String caller() {
            for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                if (frame.getClassName().startsWith("com.meltalix.") && !frame.getClassName().startsWith(StartRunner.class.getName())
                        && !frame.getMethodName().startsWith("exitProcess")) {
                    return frame.getClassName().substring(frame.getClassName().lastIndexOf('.') + 1) + "." + frame.getMethodName();
                }
            }
            return Thread.currentThread().getName();
        }

        /** The reason the app logged last: a reboot's reason or a crash's exception. */
        private static String reason() {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
            for (int i = logs.size() - 1; i >= 0; i--) {
                ShadowLog.LogItem item = logs.get(i);
                if (item.msg != null && item.msg.startsWith("Initiating app reboot. ")) {
                    return " (" + item.msg.substring("Initiating app reboot. ".length()) + ")";
                }
                if (item.throwable != null && "uncaughtException".equals(item.tag)) {
                    return " (" + item.throwable + ")";
                }
            }
            return "";
        }
    }

    /** What MainActivity shows: the binding of the layout it set, or the view it built (AdvertiseView). */
    private static String content(MainActivity activity) throws IllegalAccessException {
        View shown = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (Field field : MainActivity.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (ViewBinding.class.isAssignableFrom(field.getType()) && field.get(activity) != null
                    && ((ViewBinding) field.get(activity)).getRoot() == shown) {
                return field.getType().getSimpleName();
            }
        }
        return shown == null ? "nothing" : shown.getClass().getSimpleName();
    }

    /** Visible TextViews' texts, in the order of the view tree. */
    private static void printTexts(View view, String prefix) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(prefix + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), prefix);
            }
        }
    }

    /** The build folder: the parent of test-classes. */
    private static File buildDir() throws Exception {
        return new File(StartRunner.class.getClassLoader().getResource("robolectric.properties").toURI()).getParentFile().getParentFile();
    }
}
