package com.meltalix.bajiepower.activity

import android.os.Looper

import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.serial.SdkRun
import com.meltalix.bajiepowersdk.serial.runDelayedStart

import java.io.File
import java.nio.file.Files
import java.time.Duration

import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import standin.board.BoardStandIn
import standin.server.OperatorServer

/**
 * Test support: MainActivity with the server and board stand-ins (transfer dta), joined as the start
 * joins them; [close] stops them and puts back the BaJieGlobal values [start] set.
 */
class StationRun {
    val downloads: File = Files.createTempDirectory("files").toFile()
    val server = OperatorServer(OperatorServer.randomHost(), downloads)
    private val saved = listOf(BaJieGlobal.getDeviceIdUrl, BaJieGlobal.ApiBaseUrl, BaJieGlobal.appUrl,
        BaJieGlobal.adminUrl, BaJieGlobal.QRUrl, BaJieGlobal.QRCode)
    lateinit var board: BoardStandIn
    lateinit var controller: ActivityController<MainActivity>

    /** Stores the stand-ins' addresses as the start does, launches MainActivity and runs the SDK's delayed start. */
    fun start() {
        val info = BaJiePowerInfo.get()
        info.transfer = "dta"
        info.registerServer = server.registerAddress()
        info.rootKey = server.rootKey
        BaJieGlobal.getDeviceIdUrl = server.http.base()
        BaJieGlobal.ApiBaseUrl = server.socketApiUrl()
        // the dta register reply carries no W, from which RegisterClientHandler would make these
        BaJieGlobal.appUrl = server.http.base() + "/cdb-app-api/v1"
        BaJieGlobal.adminUrl = server.http.base() + "/cdb-web-api/v1"
        board = BoardStandIn("dta")
        board.store()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runDelayedStart(13)
    }

    fun close() {
        controller.pause().stop().destroy()
        SdkRun.destroy()
        board.close()
        server.close()
        BaJieGlobal.getDeviceIdUrl = saved[0]
        BaJieGlobal.ApiBaseUrl = saved[1]
        BaJieGlobal.appUrl = saved[2]
        BaJieGlobal.adminUrl = saved[3]
        BaJieGlobal.QRUrl = saved[4]
        BaJieGlobal.QRCode = saved[5]
        downloads.deleteRecursively()
    }
}

/** Runs the main looper in step with the clock until [done]. */
fun runUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
