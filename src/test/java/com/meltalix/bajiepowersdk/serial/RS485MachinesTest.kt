package com.meltalix.bajiepowersdk.serial

import org.junit.Rule
import android.util.Base64

import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.utils.ByteUtils
import com.meltalix.bajiepowersdk.utils.JsonUtils

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The RS485 boards, dtn (protobuf frames to the server) and bjn (JSON), through the machine
 * that BaJiePowerSDK.init makes from the transfer; the board answers the roll call on a pty.
 */
@RunWith(RobolectricTestRunner::class)
class RS485MachinesTest {

    @get:Rule
    val keepSettings = KeepSettings()
    // CheckAuth compares the first 8 bytes of the decrypted Authentication with the whole id
    private val deviceId = "DTN00042"
    private val rootKey = "root-key-16bytes"
    private val workKey = "work-key-16bytes"
    private val board = PtyBoard()
    private val server = LoopbackPeer()

    @Before
    fun setUp() {
        val info = BaJiePowerInfo.get()
        info.deviceId = deviceId
        info.rootKey = rootKey
        info.boardSum = 1
        info.registerServer = server.address
        board.store()
    }

    @After
    fun tearDown() {
        SdkRun.destroy()
        board.close()
        server.close()
    }

    /** Starts the machine for [transfer] and answers its roll call as board 01. */
    private fun answerRollCall(transfer: String) {
        BaJiePowerInfo.get().transfer = transfer
        SdkRun.init(RuntimeEnvironment.getApplication())
        runDelayedStart(13)
        assertRollCall()
        board.send("{\"R\":\"I\",\"D\":\"B0000001@01\",\"Y\":8,\"V\":3,\"L\":[]}\r\n")
    }

    /** The board gets "99=" (all boards), the JSON's length in 6 digits, then {"R":"I",...}. */
    private fun assertRollCall() {
        board.awaitText("}")
        val frame = Regex("99=(\\d{6})(\\{[^}]*\\})").find(board.text())!!
        assertEquals(frame.groupValues[1].toInt(), frame.groupValues[2].length)
        assertEquals("I", JSONObject(frame.groupValues[2]).getString("R"))
    }

    private fun auth(key: String, time: Long) =
        Base64.encodeToString(ByteUtils.Encrypt(deviceId, time, key), Base64.NO_WRAP)

    private fun isAuth(json: JSONObject, key: String) =
        ByteUtils.CheckAuth(json.getString("Authentication"), key, deviceId, json.optString("N"))

    private fun serverFrame(json: JSONObject): ByteArray =
        JsonUtils.jsonStr2ProtobufByteArray(json.put("T", "W").put("D", deviceId).toString())

    /** The register server's answer: the long link's address and the work key under [key]. */
    private fun registerReply(key: String) = serverFrame(JSONObject().put("R", "Z")
        .put("N", System.currentTimeMillis() / 1000).put("P", "127.0.0.1").put("O", server.port)
        .put("E", "30,600").put("Authentication", Base64.encodeToString(ByteUtils.Encrypt(workKey, key), Base64.NO_WRAP)))

    /** dtn up to the special heartbeat on the long link; returns that link. */
    private fun registerDtn(): LoopbackPeer.Link {
        answerRollCall("dtn")
        val register = server.link(0)
        val z = JSONObject(register.nextFrameJson())
        assertEquals("Z", z.getString("R"))
        assertEquals(deviceId, z.getString("D"))
        assertEquals("3", z.optString("V"))
        assertTrue(isAuth(z, rootKey))

        register.write(registerReply(rootKey))
        val link = server.link(1)
        val t = JSONObject(link.nextFrameJson())
        assertEquals("T", t.getString("R"))
        assertTrue(isAuth(t, workKey))
        return link
    }

    @Test
    fun dtnRollCallAnswerRegistersTheBoard() {
        registerDtn()
    }

    @Test
    fun dtnRefusesServerMessageWithWrongAuthentication() {
        val link = registerDtn()
        board.clear()
        val now = System.currentTimeMillis() / 1000
        link.write(serverFrame(JSONObject().put("R", "Q").put("G", 7).put("N", now)
            .put("Authentication", auth("wrong-key-16byte", now))))
        // refused: the machine starts over with a roll call, the command does not reach the board
        assertRollCall()

        link.write(serverFrame(JSONObject().put("R", "Q").put("G", 8).put("N", now)
            .put("Authentication", auth(workKey, now))))
        assertTrue(board.awaitText("\"R\":\"Q\"").contains("\"G\":8"))
    }

    @Test
    fun dtnRefusesRegisterReplyFromAnotherRootKey() {
        answerRollCall("dtn")
        val register = server.link(0)
        assertEquals("Z", JSONObject(register.nextFrameJson()).getString("R"))
        board.clear()
        register.write(registerReply("other-root-key16"))
        // not registered: a new roll call instead of the long link
        assertRollCall()
        assertEquals(1, server.connectionCount)
    }

    @Test
    fun bjnRollCallAnswerRegistersTheBoard() {
        answerRollCall("bjn")
        val register = server.link(0)
        val z = JSONObject(register.awaitText("}"))
        assertEquals("Z", z.getString("R"))
        assertEquals(deviceId, z.getString("D"))
        assertEquals("3", z.optString("V"))

        register.write(JSONObject().put("R", "Z").put("N", System.currentTimeMillis() / 1000)
            .put("P", "127.0.0.1").put("O", server.port.toString()).put("S", "30000")
            .toString().toByteArray())
        val t = JSONObject(server.link(1).awaitText("}"))
        assertEquals("T", t.getString("R"))
        assertEquals(deviceId, t.getString("D"))
    }
}
