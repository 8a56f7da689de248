package com.meltalix.bajiepower.activity;

import com.meltalix.bajiepowersdk.serial.KeepSettings;
import org.junit.Rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.meltalix.bajiebasicsdk.databinding.ViewCommonRentalSuccessfulBinding;
import com.meltalix.bajiebasicsdk.databinding.ViewPaxRentalSuccessfulBinding;
import com.meltalix.bajiebasicsdk.dialog.RentalSuccessfulDialog;
import com.meltalix.bajiepower.App;
import com.meltalix.bajiepower.R;
import com.meltalix.bajiepower.databinding.ActivityMainBinding;
import com.meltalix.bajiepower.databinding.ActivityMainFullBinding;
import com.meltalix.bajiepowersdk.BaJieGlobal;
import com.meltalix.bajiepowersdk.BaJiePowerInfo;
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver;
import com.meltalix.bajiepowersdk.serial.PtyBoard;
import com.meltalix.bajiepowersdk.serial.SdkRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * App starts and MainActivity inflates the layout its screen type picks. The rental
 * successful dialog opens through ShowMessageObserver and DialogUtils in its variants, with the
 * slot number, and closes when its countdown ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class MainActivityTest {

    @Rule
    public final KeepSettings keepSettings = new KeepSettings();

    private final PtyBoard board = new PtyBoard();
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // dtn would pick its own layout; dta is this build's transfer
        BaJiePowerInfo.get().setTransfer("dta");
        // the board machine that MainActivity starts gets a pty, not the host's serial ports
        board.store();
        BaJieGlobal.INSTANCE.setLanguageBean(null);
    }

    @After
    public void tearDown() throws Exception {
        // the activity was made for this maker, so it is destroyed as one
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ShadowBuild.reset();
        // what BaJiePowerSDK.init made when MainActivity started
        SdkRun.INSTANCE.destroy();
        board.close();
    }

    private MainActivity launch(String screenType) {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
        BaJiePowerInfo.get().setScreenType(screenType);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @Test
    public void screenTypePicksLayout() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), App.Companion.getInstance());
        assertShows(launch("B1"), "activityMainFullBinding", ActivityMainFullBinding.class);
        assertShows(launch("B2"), "activityMainBinding", ActivityMainBinding.class);
    }

    private static void assertShows(MainActivity activity, String field, Class<?> type) throws Exception {
        Field f = MainActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        ViewBinding binding = (ViewBinding) f.get(activity);
        assertEquals(type, binding.getClass());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(binding.getRoot(), content.getChildAt(0));
    }

    @Test
    public void rentalSuccessfulDialogShowsSlotAndCloses() {
        MainActivity activity = launch("B2");
        // this build's brand (rechargy_dta) has the common layout
        assertRentalDialog(activity, ViewCommonRentalSuccessfulBinding.class);
        // the PAX variant is picked by the device maker (isPax): an activity launched on a PAX device
        controller.pause().stop().destroy();
        controller = null;
        ShadowBuild.setManufacturer("PAX");
        grantPaxPermissions();
        assertRentalDialog(launch("B2"), ViewPaxRentalSuccessfulBinding.class);
    }

    /** On PAX the SDK starts once the permissions MainActivity asks for are granted, as an operator grants them. */
    private static void grantPaxPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_SETTINGS);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        for (String op : new String[]{AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE}) {
            shadowOf(appOps).setMode(op, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        }
    }

    private static void assertRentalDialog(MainActivity activity, Class<?> layout) {
        ShowMessageObserver.Companion.get().rentalSuccessful(7, 5);
        shadowOf(Looper.getMainLooper()).idle();
        RentalSuccessfulDialog dialog = (RentalSuccessfulDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(layout, dialog.getBinding().getClass());
        assertEquals(activity.getString(R.string.rental_successful_sub_title, 7),
                dialog.getSubTextView().getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(dialog.isShowing());
    }
}
