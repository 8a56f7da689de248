/*
 * Checks under Robolectric that an RS485 machine whose stored device id is empty asks a local
 * MockWebServer for one and then goes on to register. setUp points BaJieGlobal.getDeviceIdUrl at
 * that server, clears the id, and sets transfer "dtn" with one board. It also puts board "B01"
 * into the machine's boardDeviceMap before each test calls toRegister. One test answers with a
 * cabinetID and checks the request's query, the stored id and the registration that follows. The
 * other answers 500 and waits for a countdown dialog caught by DialogListener, with the id still
 * empty.
 */
package com.meltalix.bajiepowersdk.serial

import org.junit.Rule
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.BoardDeviceInfo
import com.meltalix.bajiepowersdk.bean.CheckDeviceBean
import com.meltalix.bajiepowersdk.listener.ShowMessageListener
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver

import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A station without a device id asks the id server (BaseBoardStateMachine.getDeviceIdOfServer,
 * reached from RS485StateMachine.toRegister) and keeps the answer in BaJiePowerInfo.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceIdServerTest {

    @get:Rule
    val keepSettings = KeepSettings()
    private val loopback = InetAddress.getByName("127.0.0.1")
    private val server = MockWebServer()
    /**
     * BaJieGlobal.getDeviceIdUrl is global, so its value is read when the test instance is built
     * and put back in tearDown.
     */
    private val savedIdUrl = BaJieGlobal.getDeviceIdUrl
    private var machine: RS485StateMachine? = null
    /**
     * Texts of countdown dialogs, filled by DialogListener; the failure test waits until this list
     * is not empty.
     */
    private val dialogs = mutableListOf<String?>()
    private val dialogListener = DialogListener()

    @Before
    fun setUp() {
        server.start(loopback, 0)
        // server.url("/") ends in "/", which is trimmed off, so the id request from toRegister
        // arrives at this server.
        BaJieGlobal.getDeviceIdUrl = server.url("/").toString().trimEnd('/')
        val info = BaJiePowerInfo.get()
        info.deviceId = ""
        info.transfer = "dtn"
        info.boardSum = 1
        // nothing listens there: the registration that follows fails at once and is only retried
        info.registerServer = "127.0.0.1:" + ServerSocket(0, 1, loopback).use { it.localPort }
        // The listener is added before the machine exists so no dialog is missed, and it is
        // removed first in tearDown.
        ShowMessageObserver.get().addObservers(dialogListener)
        machine = RS485StateMachine.makeRS485().also {
            // the one board has answered the roll call
            it.boardDeviceMap["/dev/ttyS1"] = BoardDeviceInfo().apply { deviceId = "B01" }
        }
    }

    @After
    fun tearDown() {
        ShowMessageObserver.get().removeObservers(dialogListener)
        machine?.onDestroy()
        machine?.quit()
        BaJieGlobal.getDeviceIdUrl = savedIdUrl
        server.shutdown()
    }

    @Test
    fun deviceIdComesFromIdServerAndIsStored() {
        // The reply is queued before toRegister so it is ready for the machine's first request.
        server.enqueue(MockResponse().setBody("""{"cabinetID":"DTN0042"}"""))
        machine!!.toRegister()

        // takeRequest returns null after 10 s without a request, and the !! then fails the test.
        val url = server.takeRequest(10, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("RegAndroid", url.queryParameter("act"))
        val reg = JSONObject(url.queryParameter("RegAndroidJSON")!!)
        // "T" carries the transfer set in setUp, "dtn", in upper case.
        assertEquals("DTN", reg.getString("T"))
        // "D" lists the board ids from boardDeviceMap, here only "B01".
        assertEquals("B01", reg.getJSONArray("D").getString(0))
        awaitOnMain { BaJiePowerInfo.get().deviceId == "DTN0042" }
        // with its id the station goes on to register
        awaitOnMain { machine!!.reRegisterCount > 0 }
    }

    @Test
    fun failedIdRequestLeavesIdEmpty() {
        server.enqueue(MockResponse().setResponseCode(500))
        machine!!.toRegister()

        // The dialog is the sign that the failed reply has been handled, so the id check below
        // follows the failure, not the start.
        awaitOnMain { dialogs.isNotEmpty() }
        assertEquals("", BaJiePowerInfo.get().deviceId)
    }

    /**
     * Records only the text form of showCountdownDialog; every other callback does nothing.
     */
    private inner class DialogListener : ShowMessageListener {
        override fun showCountdownDialog(message: String?, delay: Int) { dialogs.add(message) }
        override fun showCountdownDialog(res: Int, delay: Int) {}
        override fun returnSuccessful(duration: String, amountCharged: String, email: String, orderId: String, delay: Int) {}
        override fun orderProcessing(delay: Int) {}
        override fun orderApproved(delay: Int) {}
        override fun orderProcessFail(delay: Int) {}
        override fun showCardNotSupportDialog(delay: Int) {}
        override fun showCardDeclinedDialog(delay: Int) {}
        override fun processMessage(message: String) {}
        override fun notBatteries() {}
        override fun fireVoltRentalSuccessful(checkDevice: CheckDeviceBean, delay: Int) {}
        override fun showWaitingDialog(delay: Int) {}
        override fun closeCountdownDialog() {}
        override fun rentalSuccessful(slot: Int, delay: Int) {}
    }
}
