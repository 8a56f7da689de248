/*
 * Tells registered SerialPortExceptionListener objects that a serial port should be reconnected,
 * passing the port's name. get() returns the single instance. onReconnectSerialPort calls each
 * listener in the order the listeners were added.
 */
package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.listener.SerialPortExceptionListener
import java.util.ArrayList

/**
 * 串口异常的观察者
 */
class SerialPortExceptionObserver {

    companion object{
        private var instance: SerialPortExceptionObserver? = null

        fun getInstance(): SerialPortExceptionObserver? {
            if (instance==null){
                instance= SerialPortExceptionObserver()
            }
            return instance
        }

        /**
         * This list is shared through the companion. Each dispatch walks a copy, so a callback
         * may add or remove observers.
         */
        var listeners: MutableList<SerialPortExceptionListener> = ArrayList()

        @Synchronized
        fun get(): SerialPortExceptionObserver {
            return getInstance()!!
        }
    }

    fun addObserver(o: SerialPortExceptionListener) {
        listeners.add(o)
    }

    fun removeObserver(o: SerialPortExceptionListener) {
        // indexOf and remove are two separate calls, and remove drops only the first occurrence,
        // so a listener added twice must be removed twice.
        if (listeners.indexOf(o) >= 0) {
            listeners.remove(o)
        }
    }

    fun onReconnectSerialPort(serialPort:String){
        listeners.toList().forEach {
            it.onReconnectSerialPort(serialPort)
        }
    }
}
