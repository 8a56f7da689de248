package com.meltalix.bajiepower.activity

import android.os.Looper

import com.meltalix.bajiebasicsdk.dialog.RentalSuccessfulDialog
import com.meltalix.bajiebasicsdk.dialog.ReturnSuccessfulDialog
import com.meltalix.bajiepower.R
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.serial.KeepSettings
import com.meltalix.bajiepowersdk.serial.SdkRun
import com.meltalix.bajiepowersdk.serial.runDelayedStart

import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

import standin.Commands
import standin.board.BoardStandIn
import standin.server.OperatorServer

/**
 * J7 and J9 on MainActivity as the start joins it (transfer dta): the server stand-in's commands
 * reach the board stand-in on its pseudo-terminal through the DTA machine, and back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class StationBoardTest {

    @get:Rule
    val keepSettings = KeepSettings()
    private val downloads: File = Files.createTempDirectory("files").toFile()
    private val server = OperatorServer("127.0.13.${2 + System.nanoTime() % 250}", downloads)
    private val received = CopyOnWriteArrayList<JSONObject>()
    private val saved = listOf(BaJieGlobal.getDeviceIdUrl, BaJieGlobal.ApiBaseUrl, BaJieGlobal.QRUrl)
    private lateinit var board: BoardStandIn
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        val info = BaJiePowerInfo.get()
        info.transfer = "dta"
        info.registerServer = server.registerAddress()
        info.rootKey = server.rootKey
        BaJieGlobal.getDeviceIdUrl = server.http.base()
        BaJieGlobal.ApiBaseUrl = server.socketApiUrl()
        BaJieGlobal.QRUrl = ""
        server.onMessage { received.add(it) }
        board = BoardStandIn("dta")
        board.store()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runDelayedStart(13)
        // registered, the QR code fetched after the config request: the POS starts on it
        runUntil("the station online") { BaJieGlobal.QRUrl.isNotEmpty() }
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        SdkRun.destroy()
        board.close()
        server.close()
        BaJieGlobal.getDeviceIdUrl = saved[0]
        BaJieGlobal.ApiBaseUrl = saved[1]
        BaJieGlobal.QRUrl = saved[2]
        downloads.deleteRecursively()
    }

    /** Runs the main looper in step with the clock until [done]. */
    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun rentPopsTheSlotAndReturnSettles() {
        Commands.run("rent:3", 0)
        var dialog: RentalSuccessfulDialog? = null
        runUntil("rental successful") {
            dialog = ShadowDialog.getShownDialogs().filterIsInstance<RentalSuccessfulDialog>().firstOrNull()
            dialog != null
        }
        assertEquals(controller.get().getString(R.string.rental_successful_sub_title, 3), dialog!!.getSubTextView()?.text.toString())
        val rent = received.first { it.optString("R") == "B" }
        assertEquals(3, rent.optInt("K"))
        assertEquals("0", rent.optString("C"))
        assertEquals(null, board.board.slots.id(3))

        Commands.run("return:3", 0)
        var tips: ReturnSuccessfulDialog? = null
        runUntil("the settlement tips") {
            tips = ShadowDialog.getShownDialogs().filterIsInstance<ReturnSuccessfulDialog>().firstOrNull()
            tips != null
        }
        assertEquals("1 min", tips!!.durationView?.text.toString())
        assertEquals(rent.optString("B"), board.board.slots.id(3))
    }

    @Test
    fun firmwareProxyHandsTheBoardTheFile() {
        val image = ByteArray(5000) { (it * 31 + it / 256).toByte() }
        File(downloads, "board.bin").writeBytes(image)
        Commands.run("firmware:board.bin", 0)
        runUntil("the firmware") { board.board.firmware != null }
        assertArrayEquals(image, board.board.firmware)
    }
}
