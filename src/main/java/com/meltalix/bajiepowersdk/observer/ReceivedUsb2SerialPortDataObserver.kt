package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.listener.ReceivedUsb2SerialPortDataListener
import java.util.Vector

/**
 * Passes data that arrived on a USB-to-serial port, as a port name plus raw bytes, to every
 * registered ReceivedUsb2SerialPortDataListener. The instance comes from get(), and the listeners
 * are held in the companion, so every instance shares them. updateSerialPortData calls the
 * listeners in the order they were added.
 */
class ReceivedUsb2SerialPortDataObserver {

    companion object{
        private var instance: ReceivedUsb2SerialPortDataObserver? = null

        fun getInstance(): ReceivedUsb2SerialPortDataObserver? {
            if (instance==null){
                instance= ReceivedUsb2SerialPortDataObserver()
            }
            return instance
        }

        /**
         * Each dispatch walks a copy, so a callback may add or remove observers.
         */
        var listeners = Vector<ReceivedUsb2SerialPortDataListener>()

        @Synchronized
        fun get():ReceivedUsb2SerialPortDataObserver{
            return getInstance()!!
        }
    }

    fun addObserver(o: ReceivedUsb2SerialPortDataListener) {
        listeners.add(o)
    }

    /**
     * 移除观察者
     */
    fun removeObserver(o: ReceivedUsb2SerialPortDataListener) {
        // A listener that was registered twice is removed only once here, because remove drops
        // only the first match.
        if (listeners.indexOf(o) >= 0) {
            listeners.remove(o)
        }
    }


    /**
     * 通知APP串口数据
     */
    fun updateSerialPortData(serialPort:String,data:ByteArray) {
        listeners.toList().forEach {
            it.onReceivedUsb2SerialPortData(serialPort,data)
        }
    }
}
