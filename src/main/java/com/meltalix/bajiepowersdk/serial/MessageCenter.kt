/*
 * Sends device reboots through Serial2TcpTransferObserver when it reports not empty, and otherwise
 * reboots directly with RootsUtils. One lazily created instance is shared through get().
 */
package com.meltalix.bajiepowersdk.serial

import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.RootsUtils

class MessageCenter {

    fun rebootDevice() {
        BaJieLog.d(TAG, "rebootDevice")
        if (Serial2TcpTransferObserver.get().isNotEmpty()) {
            Serial2TcpTransferObserver.get().rebootDevice()
        } else {
            RootsUtils.reboot()
        }
    }

    companion object {
        private var instance: MessageCenter? = null
        private const val TAG = "MessageCenter"

        private fun getInstance(): MessageCenter? {
            if (instance == null) {
                instance = MessageCenter()
            }
            return instance
        }

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun get() = getInstance()!!
    }
}
