/*
 * Listens for Android USB device attach and detach broadcasts and forwards them to USBObserver.
 * Constructing a USBMonitor registers its receiver on the given context at once, so each instance
 * must later call unregister to release it.
 */
package com.meltalix.bajiepowersdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager

import com.meltalix.bajiepowersdk.observer.USBObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils

/**
 * USB监听器
 */
class USBMonitor(val context: Context) {

    companion object {
        const val TAG = "USBMonitor"
    }

    private var receiver: USBReceiver? = null

    init {
        receiver = USBReceiver()

        val intentFilter = IntentFilter()
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)

        context.registerReceiver(receiver, intentFilter)
    }

    /**
     * 取消注册USB监听器
     */
    fun unregister() {
        // Clearing receiver makes a second unregister call a no-op instead of asking the context
        // to unregister a receiver that is already gone.
        receiver?.let {
            context.unregisterReceiver(it)
            receiver = null
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the monitor and reports only through
     * the USBObserver singleton.
     */
    class USBReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    BaJieLog.d(TAG, "插入USB设备")
                    // When CommonUtils.isFastClick(3000) reports true, the broadcast is logged but
                    // observers are not told; the detach branch applies the same check.
                    if (CommonUtils.isFastClick(3000)) {
                        return
                    }
                    USBObserver.get().onUsbAttached()
                }
                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                    BaJieLog.d(TAG, "拔出USB设备")
                    if (CommonUtils.isFastClick(3000)) {
                        return
                    }
                    USBObserver.get().onUsbDetached()
                }
            }
        }
    }
}
