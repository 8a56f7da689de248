/*
 * Pairs an Android USB device with its serial-port index; both may be null.
 */
package com.meltalix.bajiepowersdk.bean

import android.hardware.usb.UsbDevice

class UsbDeviceInfo {
    var usbDevice: UsbDevice? = null
    var serialPortNumber: Int? = null //串口序号
}
