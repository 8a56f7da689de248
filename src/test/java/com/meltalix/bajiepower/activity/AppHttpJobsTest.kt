/*
 * Runs MainActivity against the test server and checks that the jobs its commands start end where
 * the screen shows them: advert videos and banners in their players, a downloaded template on the
 * next start, token and basin scans, a mobile-money prepay, and the APK upgrade. Each test writes
 * its source files into the station's downloads folder, sends a command through Commands.run, then
 * polls with runUntil for what the app produces. setUp clears the QR code and waits until the
 * station is online with an open link, so every test starts from a linked station; tearDown closes
 * the whole station run.
 */
package com.meltalix.bajiepower.activity

import android.graphics.Bitmap
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.meltalix.bajiebasicsdk.dialog.ReturnBasinDialog
import com.meltalix.bajiebasicsdk.uitls.ApkUpgradeUtils
import com.meltalix.bajiepower.R
import com.meltalix.bajiepower.adapter.BannerImageOrVideoAdapter
import com.meltalix.bajiepower.player.VideoImagePlayer
import com.meltalix.bajiepower.view.AdvertiseView
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.globalization.Globalization
import com.meltalix.bajiepowersdk.net.BaJieApi
import com.meltalix.bajiepowersdk.serial.KeepSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.Commands
import standin.server.AppRoutes
import java.io.File

/**
 * Adverts, scanner flows, M-Pesa and the APK upgrade on MainActivity (transfer dta, as
 * the start joins it) against the operator server stand-in, driven by the start's commands: the
 * server's updates over the long link, downloads and app-API calls over its HTTP side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class AppHttpJobsTest {
    @get:Rule val settings = KeepSettings()
    /**
     * One station run holds the downloads folder, the server, the board and the activity
     * controller; the fields below only read from it.
     */
    private val station = StationRun()
    private val downloads = station.downloads
    private val server = station.server
    /**
     * Getters, not stored values: the template test replaces station.controller, and every later
     * read must reach the new activity.
     */
    private val board get() = station.board
    private val controller get() = station.controller
    @Volatile private var versionReported = false

    @Before
    fun setUp() {
        // the host's media: every source plays for a second (the basin return's sound)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Cleared so the wait below passes only after this start has filled the code in again.
        BaJieGlobal.QRCode = ""
        // Registered before station.start() so the first messages of the new link are not missed.
        server.onMessage { if (it.optString("R") == "ScreenDeviceGetQrCode") versionReported = true }
        station.start()
        // Both conditions must hold, because the tests' commands travel over that link.
        runUntil("the station online") { BaJieGlobal.QRCode.isNotEmpty() && server.awaitLink(0) }
    }

    @After
    fun tearDown() = station.close()

    @Test
    fun advertVideoAndBannerReachTheirPlayers() {
        // 4096 bytes of counting values, so a cut-short copy shows up as a shorter file at the
        // length check below.
        File(downloads, "clip.mp4").writeBytes(ByteArray(4096) { it.toByte() })
        File(downloads, "promo.png").outputStream().use {
            // A PNG of 64 by 32 pixels, so the banner gets a file it can decode as an image.
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val activity = controller.get()
        Commands.run("adVideo:clip.mp4", 0)
        val player = activity.findViewById<VideoImagePlayer>(R.id.videoPlayer)!!
        val video = player.getChildAt(0) as android.widget.VideoView
        // The player is given a path inside the app's resource folder, so the wait passes only
        // after the file has been fetched and stored there.
        runUntil("the video path") { shadowOf(video).videoPath?.startsWith(BaJieGlobal.resourcePath) == true }
        // The stored copy must hold all 4096 bytes written above.
        assertEquals(4096L, File(shadowOf(video).videoPath).length())

        Commands.run("adBanner:promo.png+clip.mp4", 0)
        val banner = activity.findViewById<ViewPager2>(R.id.banner)!!
        // There must be two items, one for each file the command joins with a plus sign.
        runUntil("the banner") { (banner.adapter?.itemCount ?: 0) == 2 }
        val item = (banner.adapter as BannerImageOrVideoAdapter).getItem(0)!!
        // The image is stored under bannerPath under its own file name.
        assertEquals(BaJieGlobal.bannerPath + "promo.png", item.url)
        assertTrue(File(item.url).isFile)
        assertEquals(View.VISIBLE, banner.visibility)
        // The banner and the video player take turns, so while the banner is visible the player is
        // hidden.
        assertEquals(View.GONE, player.visibility)
        // after the image's playout time the banner turns to the clip, on the main thread as views must
        var turnedOnMain: Boolean? = null
        banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == 1) turnedOnMain = Looper.myLooper() == Looper.getMainLooper()
            }
        })
        runUntil("the next banner page") { turnedOnMain != null }
        assertTrue(turnedOnMain!!)
        // the downloads stay in the app's resource folders otherwise
        File(shadowOf(video).videoPath).delete()
        File(item.url).delete()
        File(BaJieGlobal.bannerPath + "clip.mp4").delete()
    }

    @Test
    fun templateFromServerIsTheScreenOfTheNextStart() {
        File(downloads, "left.png").outputStream().use {
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        File(downloads, "right.mp4").writeBytes(ByteArray(4096) { it.toByte() })
        val info = BaJiePowerInfo.get()
        val mode = info.advertisePlayMode
        try {
            // Two files joined by a plus make a two-part template; the wait polls the stored
            // resource until both parts are listed.
            Commands.run("adTemplate:left.png+right.mp4", 0)
            runUntil("the stored template") { info.advertiseResource?.templateInfoList?.size == 2 }
            // the template shows from the next start on
            controller.pause().stop().destroy()
            // Assigned into the station, so the controller getter now returns the new activity.
            station.controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val view = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            assertTrue("the content: $view", view is AdvertiseView)
            view as AdvertiseView
            // Sorted by x so that index 0 is the left pager and index 1 the right one.
            val pagers = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<ViewPager2>().sortedBy { it.x }
            // Gives position and layout size as one line of text, so a failed assert shows every
            // view readably.
            fun place(v: View) = "${v.x} ${v.y} ${v.layoutParams.width}x${v.layoutParams.height}"
            // adTemplate's layout of two files: side by side, left of a 240 px column with the 200 px QR code
            assertEquals(listOf("0.0 0.0 520x720", "520.0 0.0 520x720"), pagers.map { place(it) })
            // 1060 = 1040 + (240 − 200) / 2 and 260 = (720 − 200) / 2, which centres the QR code
            // in the right column of the 1280 by 720 screen; the pagers share the other 1040 px as
            // 520 each.
            assertEquals("1060.0 260.0 200x200", place(view.qrCode!!))
            val id = info.advertiseResource!!.adTemplateId
            val files = info.advertiseResource!!.templateInfoList.map { it.url }
            // Each part is renamed to the template id plus its 1-based part number, keeps its
            // extension, and is stored under advertisePath.
            assertEquals(listOf("${id}_1.png", "${id}_2.mp4").map { BaJieGlobal.advertisePath + it }, files)
            // Pages bind after layout, so the test waits until both pagers hold a banner view.
            runUntil("the pages") { pagers.all { it.findViewById<View>(R.id.iv_banner) != null } }
            // the image bound as page 0 of the left pager, the video played in the right one
            assertEquals(0, pagers[0].findViewById<View>(R.id.iv_banner)!!.getTag(R.id.iv_banner))
            val video = pagers[1].findViewById<ViewGroup>(R.id.videoPlayer)!!.getChildAt(0) as android.widget.VideoView
            assertEquals(files[1], shadowOf(video).videoPath)
            // The byte counts show that the stored files are full copies: the PNG at its own size
            // and the clip at 4096 bytes.
            assertEquals("sizes of the files the start shows", listOf(File(downloads, "left.png").length(), 4096L),
                files.map { File(it).length() })
        } finally {
            // the downloads and the mode stay in the app's folders and settings otherwise
            info.advertiseResource?.templateInfoList?.forEach { File(it.url).delete() }
            info.advertiseResource = null
            info.advertisePlayMode = mode
        }
    }

    @Test
    fun stateGridAndBasinCodesRunTheirHttpSteps() {
        // this build's brand routes no scanned State Grid code (isGuoJiaDianWang): the SDK call itself
        BaJieApi.get().getGdToken(BaJieGlobal.ApiBaseUrl, "https://95598.cn/u/4711")
        // Waits for a showing dialog whose texts include the localized success text.
        runUntil("the State Grid result") { dialogText().contains(Globalization.get().gdRentSuccess) }

        // A scanned link with a basin parameter must open the return-basin dialog.
        Commands.run("scan:https://qr.example/#/?basin=B7", 0)
        runUntil("the basin dialog") { ShadowDialog.getLatestDialog() is ReturnBasinDialog }
    }

    @Test
    fun mpesaNumberRunsPrepayAndConfirmToPaid() {
        // Makes the server answer the payment as paid; it is reset in finally so that a failing
        // test still leaves later ones the default.
        AppRoutes.mpesaPaid = true
        try {
            Commands.run("mpesa:254700000042", 0)
            // The toast uses a custom view, so its text is gathered through texts().
            runUntil("the paid toast") { ShadowToast.getLatestToast()?.view?.let { texts(it) } == "Rent succeed" }
        } finally {
            AppRoutes.mpesaPaid = false
        }
    }

    @Test
    fun apkDownloadReachesInstallAndBrokenOneReportsError() {
        // 10,000 bytes of (index × 7) values; only their count is checked at the end.
        File(downloads, "app.apk").writeBytes(ByteArray(10_000) { (it * 7).toByte() })
        // The place where the app stores the downloaded package before installing it; it is
        // deleted in finally.
        val apk = File(BaJieGlobal.dataBasePath, "apk.patch")
        // the server publishes a version above the one the station reports after its start
        runUntil("the station's version") { versionReported }
        try {
            Commands.run("upgradeApk:missing.apk", 0)
            // A file the server does not have gives HTTP 404, and the app logs that as a failed
            // download.
            runUntil("the download error") { logs().contains("APK DownloadFail：HTTP 404") }
            // A failed download must not leave the upgrade marked as running.
            assertFalse(ApkUpgradeUtils.upgrading)

            Commands.run("upgradeApk:app.apk", 0)
            // Holds the last text beginning with "Upgrading", which the watcher below keeps.
            var shown = ""
            // every text the info line shows, however soon the next one follows
            controller.get().info!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (s.startsWith("Upgrading")) shown = s.toString()
                }
            })
            // The install call is logged with the package path as its first argument; only that
            // prefix is matched.
            runUntil("the install call") { logs().contains("XHInstallOnBackground(${apk.path}, ") }
            // The stored package holds the whole download.
            assertEquals(10_000L, apk.length())
            // At least one progress text was shown; the assert's message is the last text seen.
            assertTrue(shown, shown.contains("progress:"))
        } finally {
            apk.delete()
        }
    }

    /**
     * Every log message in order, one per line, so a single substring search covers all of them.
     */
    private fun logs() = ShadowLog.getLogs().joinToString("\n") { it.msg }

    private fun dialogText(): String {
        // Only a dialog that is still showing counts; no dialog, or a dismissed one, gives an
        // empty text.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return ""
        return texts(dialog.window!!.decorView)
    }

    /**
     * Collects the texts of a view tree depth-first: a TextView gives its text, a group joins its
     * children's texts with spaces, and any other view gives an empty text. For example, a group
     * holding a TextView "Rent" and an ImageView gives "Rent ".
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
        else -> ""
    }
}
