/*
 * Fans incoming data out to ReceivedDataListener objects: message data, registration data and
 * serial-port data. Serial-port data comes either as a string or as a port name with raw bytes.
 * Each update method copies the companion-level listener Vector and calls the matching callback on
 * every listener with the argument unchanged. Nothing is buffered, so data that arrives while no
 * listener is registered is dropped.
 */
package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.listener.ReceivedDataListener
import java.util.Vector

class ReceivedDataObserver {


    companion object {
        private var instance: ReceivedDataObserver? = null

        fun getInstance(): ReceivedDataObserver? {
            if (instance==null){
                instance= ReceivedDataObserver()
            }
            return instance
        }

        var listeners = Vector<ReceivedDataListener>()

        @Synchronized
        fun get(): ReceivedDataObserver {
            return getInstance()!!
        }
    }

    /**
     * 添加观察者
     */
    fun addObserver(o: ReceivedDataListener) {
        listeners.add(o)
    }

    /**
     * 移除观察者
     */
    fun removeObserver(o: ReceivedDataListener) {
        if (listeners.indexOf(o) >= 0) {
            listeners.remove(o)
        }
    }

    /**
     * 通知APP消息数据
     */
    fun updateMessageData(data: String) {
        listeners.toList().forEach {
            it.onReceivedMessageData(data)
        }
    }

    /**
     * 通知APP注册数据
     */
    fun updateRegisterData(data: String) {
        listeners.toList().forEach {
            it.onReceivedRegisterData(data)
        }
    }

    /**
     * 通知APP串口数据
     */
    fun updateSerialPortData(data:String) {
        listeners.toList().forEach {
            it.onReceivedSerialPortData(data)
        }
    }
    /**
     * 通知APP串口数据
     */
    fun updateSerialPortData(serialPort:String,data:ByteArray) {
        // The same ByteArray object goes to every listener, so a listener that changes its
        // contents changes what later listeners see.
        listeners.toList().forEach {
            it.onReceivedSerialPortData(serialPort,data)
        }
    }
}
