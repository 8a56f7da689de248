/*
 * Drives the operator's screens on top of a started MainActivity: the settings activity behind its
 * password dialog and its toggles, the QR code's size dialog and drag placement, the timed
 * power-off window, the layout chosen for one device maker, and the login screen's server choice.
 * Each test builds its activities through main() or MainRun and adds whatever must be torn down to
 * runs; tearDown closes them in reverse order and resets the shadow build's maker. The power-off
 * tests wait with awaitOnMain until a clock tick has run, then store new times and wait for the
 * screen to go dark.
 */
package com.meltalix.bajiepower.activity

import android.content.ClipData
import android.content.Context
import android.graphics.Point
import android.media.AudioManager
import android.os.Looper
import android.view.DragEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.meltalix.bajiepower.R
import com.meltalix.bajiepower.databinding.ActivityMainPaxBinding
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.listener.PosManageListener
import com.meltalix.bajiepowersdk.observer.PosManageObserver
import com.meltalix.bajiepowersdk.serial.KeepSettings
import com.meltalix.bajiepowersdk.serial.PtyBoard
import com.meltalix.bajiepowersdk.serial.SdkRun
import com.meltalix.bajiepowersdk.serial.awaitOnMain
import com.meltalix.bajiepowersdk.utils.SharedUtil
import com.meltalix.bajiepowersdk.utils.SpUtils
import java.io.Closeable
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The operator's screens: settings (admin password, toggles), QR size, power-off window, PAX
 * layout, login server choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class OperatorScreensTest {

    @get:Rule
    val keep = KeepSettings()

    /**
     * Closeables in the order they were started; tearDown closes the newest first, so a settings
     * or login activity goes before the MainRun it was opened from.
     */
    private val runs = ArrayList<Closeable>()

    @After
    fun tearDown() {
        runs.asReversed().forEach { it.close() }
        ShadowBuild.reset()
    }

    /**
     * Starts a MainRun, registers it for tearDown and returns its activity.
     */
    private fun main() = MainRun().also { runs.add(it) }.activity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun settingsNeedAdminPasswordAndHideQrTakesEffect() {
        val main = main()
        // A click on the signal view starts the settings activity; the test takes its intent and
        // builds that activity by hand.
        main.requireViewById<View>(R.id.signalView).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // Set before the settings screen is built so that the POS row starts on and the click
        // below turns it off.
        BaJiePowerInfo.get().isEnablePos = true
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup()
        runs.add(Closeable { settings.pause().stop().destroy() })
        val dialog = ShadowDialog.getLatestDialog()
        val password = dialog.requireViewById<EditText>(R.id.edPassword)
        password.setText("123456")
        dialog.requireViewById<View>(R.id.tvConfirm).performClick()
        // A wrong entry leaves the dialog open and shows the bilingual error toast.
        assertEquals("密码错误（Password Error）", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        password.setText("888888")
        dialog.requireViewById<View>(R.id.tvConfirm).performClick()
        assertFalse(dialog.isShowing)

        // the hide-QR toggle stores at once and hides the QR code on the main screen
        assertFalse(BaJiePowerInfo.get().isHideQRCode)
        settings.get().requireViewById<View>(R.id.flHideQRCode).performClick()
        // Idling runs the update posted by the click.
        idle()
        assertTrue(BaJiePowerInfo.get().isHideQRCode)
        assertEquals(View.INVISIBLE, main.requireViewById<View>(R.id.ivQRCode).visibility)

        // the POS row turns the POS off with one call to its observers
        var disconnects = 0
        val counter = object : PosManageListener {
            override fun onPosConnect() {}
            override fun onPosDisconnect() { disconnects++ }
            override fun onReGetToken() {}
            override fun onPosStatus(isConnect: Boolean) {}
            override fun onCancelCollectPay() {}
        }
        PosManageObserver.get().addObserver(counter)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settings.get().requireViewById<View>(R.id.flPOSEnable).performClick()
        // Removed right after the click, so only that click's disconnects are counted.
        PosManageObserver.get().removeObserver(counter)
        assertFalse(BaJiePowerInfo.get().isEnablePos)
        assertEquals(1, disconnects)

        // clear data wipes the stored settings and keeps the device id
        BaJiePowerInfo.get().deviceId = "DTA00042"
        settings.get().requireViewById<View>(R.id.tvClearData).performClick()
        assertEquals("DTA00042", BaJiePowerInfo.get().deviceId)
        // The defaults come back: POS on and the QR code shown.
        assertTrue(BaJiePowerInfo.get().isEnablePos)
        assertFalse(BaJiePowerInfo.get().isHideQRCode)
    }

    @Test
    fun qrSizeOfFiftyRefusedAndLargerStoredThenDroppedPlaceKept() {
        // Not added to runs, because this run is closed by hand before the second start.
        val first = MainRun()
        val qrCode = first.activity.requireViewById<ImageView>(R.id.ivQRCode)
        val before = BaJiePowerInfo.get().qrCodeSize
        // A size of 50 is refused and leaves the stored size unchanged.
        confirmQrSize(qrCode, "50")
        assertEquals(before, BaJiePowerInfo.get().qrCodeSize)
        confirmQrSize(qrCode, "300")
        assertEquals("300", BaJiePowerInfo.get().qrCodeSize)
        // The stored size also sets the view's layout width, in pixels.
        assertEquals(300, qrCode.layoutParams.width)

        // dropped with its centre at (500, 260); the next start puts it there again
        val root = (first.activity.requireViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0)
        val clip = ClipData.newPlainText("dummyData", "")
        // Start, drop and end are sent in that order at the same point; the drop's position is
        // what gets stored.
        for (action in listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED)) {
            root.dispatchDragEvent(DragEvent.obtain(action, 500f, 260f, 0f, 0f, 0, null, clip.description, clip, null, null, true))
        }
        // The stored point is the top-left corner, the centre minus half of the 300 px size: (500
        // − 150, 260 − 150).
        assertEquals(Point(350, 110), BaJiePowerInfo.get().qrCodeLocation)
        first.close()
        val again = main().requireViewById<ImageView>(R.id.ivQRCode)
        // The new activity reads back both place and size: x 350, y 110, width 300.
        assertEquals(listOf(350f, 110f, 300), listOf(again.x, again.y, again.width))
    }

    private fun confirmQrSize(qrCode: ImageView, size: String) {
        // A click on the QR code opens the size dialog; the positive button confirms it, and
        // idling lets the result apply.
        qrCode.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.requireViewById<EditText>(R.id.et_size).setText(size)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun powerOffWindowTurnsScreenOffAndMutes() {
        val main = main()
        val audio = main.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A non-zero volume, so that the mute shows up as 0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val brightness = { main.window.attributes.screenBrightness }
        // a tick with no power times stored (the screen on), then a window that holds the whole day
        val line = main.requireViewById<TextView>(R.id.tvDeviceVersionId)
        // The version line shows that the first tick has filled the screen while no power times
        // were stored.
        awaitOnMain(what = "the clock line") { line.text.contains("2.3.50") }
        SpUtils.setPowerOffTime("0:00")
        SpUtils.setPowerOnTime("23:59")
        // The next tick sees the window and sets the brightness override to off.
        awaitOnMain(what = "the screen off") { brightness() == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF }
        idle()
        // Idling lets the mute run, so the music volume drops from 5 to 0.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun overnightPowerOffWindowTurnsScreenOff() {
        val main = main()
        val line = main.requireViewById<TextView>(R.id.tvDeviceVersionId)
        awaitOnMain(what = "the clock line") { line.text.contains("2.3.50") }
        // off a minute ago, on again a minute before that: the window runs past midnight
        val minutesAgo = { minutes: Int -> SimpleDateFormat("H:mm", Locale.ROOT).format(Date(System.currentTimeMillis() - minutes * 60_000L)) }
        SpUtils.setPowerOffTime(minutesAgo(1))
        SpUtils.setPowerOnTime(minutesAgo(2))
        awaitOnMain(what = "the screen off") { main.window.attributes.screenBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF }
    }

    @Test
    fun paxMakerShowsPaxLayout() {
        ShadowBuild.setManufacturer("PAX")
        val main = main()
        // The binding is a private field, so it is read by reflection.
        val field = MainActivity::class.java.getDeclaredField("activityMainPaxBinding").apply { isAccessible = true }
        val binding = field.get(main) as ActivityMainPaxBinding
        // The PAX binding's root must be the content view.
        assertSame(binding.root, main.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun loginStoresChosenServer() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        runs.add(Closeable { login.pause().stop().destroy() })
        login.get().requireViewById<RadioButton>(R.id.rbDebug).performClick()
        val serverId = LoginActivity::class.java.getDeclaredField("serverId").apply { isAccessible = true }
        // Picking the debug button sets serverId to "2".
        assertEquals("2", serverId.get(login.get()))
        // The two reads use different defaults, so the check fails if either key is missing
        // instead of matching two empty values.
        assertEquals(SharedUtil.read("CheckOnlyServerAddress", ""), SharedUtil.read("BaseServerAddress", "?"))
    }
}

/** MainActivity as the app starts it, with board 1 on a pty; close() destroys it. */
internal class MainRun : Closeable {
    /**
     * Created for each run, so each MainRun has its own pty.
     */
    private val board = PtyBoard()
    private val controller: ActivityController<MainActivity>

    init {
        // The transfer and the pty are stored before the activity is built, because MainActivity
        // starts the board machine as it starts.
        BaJiePowerInfo.get().transfer = "dta"
        board.store()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the QR code's stored size and place apply 50 ms after the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    val activity: MainActivity get() = controller.get()

    /**
     * Teardown reverses the start: the activity first, then the SDK state its start created, then
     * the pty.
     */
    override fun close() {
        controller.pause().stop().destroy()
        SdkRun.destroy()
        board.close()
    }
}
