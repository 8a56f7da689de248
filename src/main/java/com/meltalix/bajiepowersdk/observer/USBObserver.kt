/*
 * Relays USB attach and detach events to registered USBListener objects through one shared, lazily
 * created instance that USBMonitor's broadcast receiver calls.
 */
package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.listener.USBListener

import java.util.Vector

/**
 * 插入或拔出USB
 */
class USBObserver {

    companion object {
        private var instance: USBObserver? = null
        /**
         * Shared across the process; each notification iterates a copy, so a listener may remove
         * itself from inside onUsbAttached or onUsbDetached.
         */
        private val listeners = Vector<USBListener>()

        @Synchronized
        fun get(): USBObserver {
            return instance ?: ensureInstance()
        }

        private fun ensureInstance(): USBObserver {
            if (instance == null) {
                instance = USBObserver()
            }
            return instance!!
        }
    }

    fun addObserver(o: USBListener) {
        listeners.add(o)
    }

    fun removeObserver(o: USBListener) {
        val i = listeners.indexOf(o)
        if (i >= 0) {
            listeners.remove(o)
        }
    }

    fun onUsbAttached() {
        listeners.toList().forEach {
            it.onUsbAttached()
        }
    }

    fun onUsbDetached() {
        listeners.toList().forEach {
            it.onUsbDetached()
        }
    }

}
