/*
 * Drives MainActivity end to end over the dta link. setUp waits until the station holds a QR URL,
 * then each test issues a command through Commands.run and polls with runUntil until the app's
 * dialogs or the board show the result. Every message the server receives is kept in a list, so
 * the rent reply can be picked out afterwards. The rent test checks the dialog text and the
 * emptied slot 3, then returns the bank and checks that it is back in slot 3. The firmware test
 * writes a file into the downloads folder and waits until the board holds identical bytes.
 */
package com.meltalix.bajiepower.activity


import com.meltalix.bajiebasicsdk.dialog.RentalSuccessfulDialog
import com.meltalix.bajiebasicsdk.dialog.ReturnSuccessfulDialog
import com.meltalix.bajiepower.R
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.serial.KeepSettings

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

import standin.Commands

/**
 * Rentals and returns on MainActivity as the start joins it (transfer dta): the server stand-in's
 * commands reach the board stand-in on its pseudo-terminal through the DTA machine, and back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class StationBoardTest {

    @get:Rule
    val keepSettings = KeepSettings()
    private val station = StationRun()
    private val downloads = station.downloads
    private val server = station.server
    /**
     * The server's message callback appends to this list while the test reads it, possibly from
     * different threads, so a copy-on-write list keeps both consistent.
     */
    private val received = CopyOnWriteArrayList<JSONObject>()
    private val board get() = station.board
    private val controller get() = station.controller

    @Before
    fun setUp() {
        // Cleared so the wait below can only succeed on a URL fetched during this run, not on one
        // left by an earlier test.
        BaJieGlobal.QRUrl = ""
        // Registered before start so that no message the server gets during startup is missed.
        server.onMessage { received.add(it) }
        station.start()
        // registered, the QR code fetched after the config request: the POS starts on it
        runUntil("the station online") { BaJieGlobal.QRUrl.isNotEmpty() }
    }

    @After
    fun tearDown() = station.close()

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
        // The byte pattern varies with position, so a lost, repeated or reordered chunk would
        // change the array and fail the comparison.
        val image = ByteArray(5000) { (it * 31 + it / 256).toByte() }
        File(downloads, "board.bin").writeBytes(image)
        Commands.run("firmware:board.bin", 0)
        runUntil("the firmware") { board.board.firmware != null }
        assertArrayEquals(image, board.board.firmware)
    }
}
