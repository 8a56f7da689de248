package com.meltalix.bajiepowersdk.serial

import com.meltalix.bajiepowersdk.BaJiePowerInfo

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import standin.board.Board
import standin.usb.Ch934xChip

/**
 * The BJU machine (transfer "bju") opens the CH934x chip stand-in that UsbManager lists; the
 * board on the chip's port 0 registers through it with a server on a local socket, and the
 * server's rent pops the board's slot and comes back.
 */
@RunWith(RobolectricTestRunner::class)
class BJUStateMachineUsbTest {
    @get:Rule
    val keepSettings = KeepSettings()
    private val app = RuntimeEnvironment.getApplication()
    private val chip = Ch934xChip("/dev/bus/usb/001/002")
    private val board = Board.forTransfer("bju")
    private val server = LoopbackPeer()
    private val deviceId = "BJU0000001"

    @Before
    fun setUp() {
        val info = BaJiePowerInfo.get()
        info.transfer = "bju"
        info.boardSum = 1
        info.setSerialPortJson("{\"1\":\"0\"}")
        info.registerServer = server.address
        info.deviceId = deviceId
        board.attach(chip.port(0).toBoard, chip.port(0).fromBoard)
        UsbChipHost.attach(app, chip, true)
    }

    @After
    fun tearDown() {
        SdkRun.destroy()
        board.close()
        server.close()
    }

    @Test
    fun boardRegistersThroughTheChipAndARentPopsItsSlot() {
        SdkRun.init(app)
        runDelayedStart(13)
        val register = server.link(0, 20_000)
        val z = JSONObject(register.awaitText("}"))
        assertEquals("Z", z.getString("R"))
        assertEquals(deviceId, z.getString("D"))
        assertEquals("8", z.getString("Y"))

        val now = System.currentTimeMillis() / 1000
        register.write(JSONObject().put("R", "Z").put("N", now).put("P", "127.0.0.1")
            .put("O", server.port.toString()).put("S", "30000").toString().toByteArray())
        // the register reply goes to the board, whose special heartbeat opens the long link
        val link = server.link(1)
        assertEquals("T", JSONObject(link.awaitText("}")).getString("R"))

        val bank = board.slots.id(1)
        link.write(JSONObject().put("R", "B").put("T", "W").put("D", deviceId).put("G", "${deviceId}_9")
            .put("B", bank).put("N", now).toString().toByteArray())
        val rent = JSONObject(Regex("\\{[^{}]*\"R\":\"B\".*").find(link.awaitText("\"R\":\"B\""))!!.value)
        assertEquals(bank, rent.getString("B"))
        assertEquals("0", rent.getString("C"))
        assertNull(board.slots.id(1))
    }
}
