/*
 * Broadcasts POS connection events to every registered PosManageListener: connect, disconnect, a
 * connection status flag, a cancel of payment collection, and onReGetToken. get() hands out the
 * single instance. The listener list lives in the companion, so every instance shares it,
 * including any instance built with the public constructor. Each notifier copies the list first
 * and then calls the listeners in the order they were added.
 */
package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.listener.PosManageListener
import java.util.Vector

/**
 * Pos连接状态观察者
 */
class PosManageObserver {
    companion object {
        private var instance: PosManageObserver? = null
        fun getInstance(): PosManageObserver? {
            if (instance == null) {
                instance = PosManageObserver()
            }
            return instance
        }

        @Synchronized
        fun get(): PosManageObserver {
            return getInstance()!!
        }

        var listeners = Vector<PosManageListener>()
    }

    fun addObserver(o: PosManageListener) {
        listeners.add(o)
    }

    fun onCancelCollectPay() {
        listeners.toList().forEach {
            it.onCancelCollectPay()
        }
    }

    fun onPosConnect() {
        listeners.toList().forEach {
            it.onPosConnect()
        }
    }

    fun onPosDisconnect() {
        listeners.toList().forEach {
            it.onPosDisconnect()
        }
    }

    fun onPosStatus(isConnect:Boolean) {
        listeners.toList().forEach {
            it.onPosStatus(isConnect)
        }
    }


    fun onReGetToken() {
        listeners.toList().forEach {
            it.onReGetToken()
        }
    }

    fun removeObserver(o: PosManageListener) {
        if (listeners.indexOf(o)>=0){
            listeners.remove(o)
        }
    }


}
