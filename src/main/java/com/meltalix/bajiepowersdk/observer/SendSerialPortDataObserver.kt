/*
 * Sends outgoing serial-port data through every registered SendSerialPortDataListener. The data
 * goes out either as a port name with a string or bytes, or as a single JSON object. Listeners are
 * kept in an ArrayList in the companion, which all instances share. Each send copies the list
 * first, so a listener may add or remove others during a send without disturbing the loop.
 */
package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.listener.SendSerialPortDataListener
import org.json.JSONObject
import java.util.ArrayList

class SendSerialPortDataObserver {


    companion object{
        private var instance: SendSerialPortDataObserver? = null

        fun getInstance(): SendSerialPortDataObserver? {
            if (instance==null){
                instance= SendSerialPortDataObserver()
            }
            return instance
        }

        var listeners: MutableList<SendSerialPortDataListener> = ArrayList()

        @Synchronized
        fun get(): SendSerialPortDataObserver {
            return getInstance()!!
        }
    }

    fun addObserver(o: SendSerialPortDataListener) {
        listeners.add(o)
    }

    fun removeObserver(o: SendSerialPortDataListener) {
        if (listeners.indexOf(o) >= 0) {
            listeners.remove(o)
        }
    }


    /**
     * 发送数据
     * @param serialPort 串口号
     * @param msg 数据
     */
    fun sendSerialPortData(serialPort:String,msg:String){
        listeners.toList().forEach {
            it.sendSerialPortData(serialPort,msg)
        }
    }
    /**
     * 发送串口数据
     * @param data JSON数据
     */
    fun sendSerialPortJsonData(data:JSONObject){
        // Every listener gets the same JSONObject instance, so any change one listener makes to it
        // reaches the listeners called after it.
        listeners.toList().forEach {
            it.sendSerialPortJsonData(data)
        }
    }

    fun sendSerialPortData(serialPort:String,data:ByteArray){
        listeners.toList().forEach {
            it.sendSerialPortData(serialPort,data)
        }
    }

}
