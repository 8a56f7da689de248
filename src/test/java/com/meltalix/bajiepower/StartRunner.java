package com.meltalix.bajiepower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltalix.bajiepower.activity.MainActivity;
import com.meltalix.bajiepowersdk.BaJiePowerInfo;
import com.meltalix.bajiepowersdk.serial.PtyBoard;
import com.meltalix.bajiepowersdk.serial.SdkRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start, not a test: plays the host's part under Robolectric. The manifest's App is
 * created, MainActivity is launched with the real classes and the main looper runs in real time for
 * -Dstart.seconds (default 20); then the texts on screen and the open dialog are printed and the
 * screen is written as a PNG (-Dstart.png, default start-screen.png in the build folder).
 * Settings are stored as the app stores them (BaJiePowerInfo): the transfer (-Dstart.transfer,
 * default the build's), when given the register server (-Dstart.register=host:port), and board 1's
 * serial port: the app end of a socat pseudo-terminal pair whose board end nobody answers (the
 * station offline; what that end received is printed as BOARD lines), or -Dstart.serial=path.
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
        if (System.getProperty("start.register") != null) {
            BaJiePowerInfo.get().setRegisterServer(System.getProperty("start.register"));
        }
        String serial = System.getProperty("start.serial");
        PtyBoard board = serial == null ? new PtyBoard() : null;
        BaJiePowerInfo.get().setSerialPortJson(new JSONObject().put("1", board != null ? board.getAppPath() : serial).toString());
        System.out.println("START " + app.getClass().getName() + " " + BuildConfig.VERSION_NAME
                + ", transfer " + BaJiePowerInfo.get().getTransfer() + ", register server " + BaJiePowerInfo.get().getRegisterServer()
                + ", serial port " + BaJiePowerInfo.get().getSerialPortJson());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();

        long seconds = Long.getLong("start.seconds", 20);
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        View screen = activity.getWindow().getDecorView();
        System.out.println("SCREEN " + screen.getWidth() + "x" + screen.getHeight());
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
        if (board != null) {
            // what the app wrote to the board: printable text, at most 20 lines
            board.text().lines().map(line -> line.replaceAll("[^\\x20-\\x7e]", "").trim())
                    .filter(line -> !line.isEmpty()).limit(20)
                    .forEach(line -> System.out.println("BOARD " + (line.length() > 120 ? line.substring(0, 120) + "..." : line)));
            board.close();
        }
    }

    /** Visible TextViews' texts, in the order of the view tree. */
    private static void printTexts(View view, String prefix) {
        if (!view.isShown()) {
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
