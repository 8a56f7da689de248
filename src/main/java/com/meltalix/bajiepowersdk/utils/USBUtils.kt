/*
 * Logs the USB devices attached to the host: first how many there are, then each device's map key
 * with its product and manufacturer names.
 */
package com.meltalix.bajiepowersdk.utils

import android.content.Context
import android.hardware.usb.UsbManager

object USBUtils {

    fun getUSB(context: Context) {
        val mUsbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val number = mUsbManager.deviceList.size
        val usbList = mUsbManager.deviceList
        BaJieLog.d("USBUtils", "USB设备数量: $number")
        for ((key, value) in usbList) {
            BaJieLog.e("USBUtils", "$key,${value.productName},${value.manufacturerName}")
        }
    }
}
