package com.meltalix.bajiepowersdk.serial

import org.junit.Rule
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.BaJiePowerSDK

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The BJK transfer that BaJiePowerSDK.init makes for transfer "bjk" relays the board's JSON
 * lines to the server and the server's lines to the board.
 */
@RunWith(RobolectricTestRunner::class)
class SerialPort2TcpTransferBJKTest {

    @get:Rule
    val keepSettings = KeepSettings()
    private val board = PtyBoard()
    private val server = LoopbackPeer()

    @Before
    fun setUp() {
        val info = BaJiePowerInfo.get()
        info.transfer = "bjk"
        info.deviceId = ""
        info.registerServer = server.address
    }

    @After
    fun tearDown() {
        SdkRun.destroy()
        board.close()
        server.close()
    }

    @Test
    fun relaysLinesBetweenBoardAndServer() {
        SdkRun.init(RuntimeEnvironment.getApplication())
        // the BJK transfer opens the ports of its serialPorts list (no stored setting names them)
        // a listed port that is not there is not opened, and a write to it fails
        BaJiePowerSDK.serialPort2TcpTransfer!!.serialPorts = listOf(board.appPath, "/dev/ttyMissing")
        runDelayedStart(10)
        board.awaitText("CLOSED")
        assertFalse(SerialPortCommunication.get().write("/dev/ttyMissing", "CLOSED"))

        // board -> register server, server's answer -> board; a line the board cut off before it
        // is dropped once the next line ends
        board.send("{\"R\":\"Z\",\"D\":\"BJK0")
        Thread.sleep(300)
        board.send("{\"R\":\"Z\",\"D\":\"BJK00042\",\"V\":\"7\"}\r\n")
        val register = server.link(0)
        assertEquals("BJK00042", JSONObject(register.awaitText("}")).getString("D"))
        assertEquals("BJK00042", BaJiePowerInfo.get().deviceId)
        register.write("{\"R\":\"Z\",\"P\":\"127.0.0.1\",\"O\":\"${server.port}\",\"S\":\"30000\"}".toByteArray())
        assertTrue(board.awaitText("\"O\":\"${server.port}\"").contains("\"R\":\"Z\""))

        // board's heartbeat opens the long link, a server command goes back to the board
        board.send("{\"R\":\"T\",\"D\":\"BJK00042\"}\r\n")
        val link = server.link(1)
        assertEquals("T", JSONObject(link.awaitText("}")).getString("R"))
        board.clear()
        link.write("{\"R\":\"B\",\"T\":\"W\",\"K\":\"3\",\"G\":\"order-1\"}".toByteArray())
        val command = board.awaitText("order-1")
        assertTrue(command, command.matches(Regex("\\d{6}\\{.*\"R\":\"B\".*\\}", RegexOption.DOT_MATCHES_ALL)))
    }
}
