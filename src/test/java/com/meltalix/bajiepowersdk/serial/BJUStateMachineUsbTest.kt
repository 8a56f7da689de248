package com.meltalix.bajiepowersdk.serial

import android.content.Context
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.hardware.usb.IUsbSerialReader

import cn.zenmerel.ch934xlib.CH934XManager
import cn.zenmerel.ch934xlib.chip.ChipType

import com.meltalix.bajiepowersdk.BaJiePowerInfo

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * J12: the BJU machine (transfer "bju") finds the CH934x chip in UsbManager's list and opens it.
 * Robolectric's UsbDeviceConnection answers no vendor control transfer, so the chip reports 0
 * ports and opening stops at the port count; what follows (ports, reads, writes) is not run here.
 */
@RunWith(RobolectricTestRunner::class)
class BJUStateMachineUsbTest {
    private val app = RuntimeEnvironment.getApplication()
    private val usbManager = app.getSystemService(Context.USB_SERVICE) as UsbManager
    private val granted = ch934x("/dev/bus/usb/001/002")
    private val notGranted = ch934x("/dev/bus/usb/001/003")

    @Before
    fun setUp() {
        val info = BaJiePowerInfo.get()
        info.transfer = "bju"
        info.boardSum = 1
        info.setSerialPortJson("{\"1\":\"0\"}")
    }

    @After
    fun tearDown() {
        SdkRun.destroy()
    }

    @Test
    fun findsTheChipsAsksPermissionAndOpens() {
        shadowOf(usbManager).addOrUpdateUsbDevice(granted, true)
        shadowOf(usbManager).addOrUpdateUsbDevice(notGranted, false)
        SdkRun.init(app)
        runDelayedStart(13)
        awaitOnMain(what = "the permission request") { chipLog("openDevice: no permission for ${notGranted.deviceName}") }
        // the granted chip is opened: endpoints found, then the port count read from the chip
        awaitOnMain(what = "the chip to be opened") { chipLog("get incorrect chip serial count：0") }
        assertTrue(chipLog("get chip info"))
        assertEquals(0, CH934XManager.getInstance().getSerialCount(granted))
    }

    private fun chipLog(part: String) = ShadowLog.getLogsForTag("CH934XLib").any { it.msg.contains(part) }

    /** A CH934x as ch934xlib knows it: control endpoints number 1 and bulk endpoints number 2. */
    private fun ch934x(name: String): UsbDevice {
        val endpoints = arrayOf(
            UsbEndpoint(0x81, 3, 64, 1), UsbEndpoint(0x01, 3, 64, 1),
            UsbEndpoint(0x82, 2, 512, 0), UsbEndpoint(0x02, 2, 512, 0)
        )
        val usbInterface = UsbInterface(0, 0, "CH934x", 0xFF, 0, 0).apply { setEndpoints(endpoints) }
        val configuration = UsbConfiguration(1, "", 0x80, 50).apply { setInterfaces(arrayOf(usbInterface)) }
        return UsbDevice.Builder(
            name, ChipType.CH934X.vid, ChipType.CH934X.pid, 0, 0, 0,
            "WCH", "CH934x", "1.0", arrayOf(configuration), "", false, false, false, false, false
        ).build(IUsbSerialReader.Default())
    }
}
