/*
 * Relays serial-to-TCP bridge events to every registered Serial2TcpTransferListener. These events
 * are serial or TCP data, a map of BoardDeviceInfo, serviceDisconnect, and the calls rebootApp
 * (with a reason), rebootDevice and rebootHard. Every notifier follows one pattern: it copies the
 * companion-level Vector, then calls the matching callback on each listener in registration order.
 * isNotEmpty lets callers skip work when no listener is registered.
 */
package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.bean.BoardDeviceInfo
import com.meltalix.bajiepowersdk.listener.Serial2TcpTransferListener
import java.util.Vector

/**
 * 串口与TCP转发的观察者
 */
class Serial2TcpTransferObserver {

    companion object{
        private var instance: Serial2TcpTransferObserver? = null

        fun getInstance(): Serial2TcpTransferObserver? {
            if (instance==null){
                instance= Serial2TcpTransferObserver()
            }
            return instance
        }

        var listeners = Vector<Serial2TcpTransferListener>()

        @Synchronized
        fun get(): Serial2TcpTransferObserver {
            return getInstance()!!
        }
    }

    fun addObservers(o: Serial2TcpTransferListener) {
        listeners.add(o)
    }
    fun isNotEmpty():Boolean{
        return listeners.isNotEmpty()
    }

    fun rebootApp(reason:String?) {
        listeners.toList().forEach {
            it.rebootApp(reason)
        }
    }


    fun rebootDevice() {
        listeners.toList().forEach {
            it.rebootDevice()
        }
    }

    fun rebootHard() {
        listeners.toList().forEach {
            it.rebootHard()
        }
    }

    /**
     * The data may be null and is passed through unchanged, so each listener has to handle null.
     */
    fun receiveSerialPortData(serialPortData:String?) {
        listeners.toList().forEach {
            it.receiveSerialPortData(serialPortData)
        }
    }
    fun receiveTcpData(tcpData: String?){
        listeners.toList().forEach {
            it.receiveTcpData(tcpData)
        }
    }

    fun removeObservers(o: Serial2TcpTransferListener) {
        if (listeners.indexOf(o) >= 0) {
            listeners.remove(o)
        }
    }



    fun serviceDisconnect() {
        listeners.toList().forEach {
            it.serviceDisconnect()
        }
    }

    /**
     * Every listener receives the same mutable map object, so entries that one listener adds or
     * removes are visible to the listeners called after it.
     */
    fun receiveSerialPortData(boardDeviceMap: MutableMap<String,BoardDeviceInfo>){
        listeners.toList().forEach {
            it.receiveSerialPortData(boardDeviceMap)
        }
    }
}
