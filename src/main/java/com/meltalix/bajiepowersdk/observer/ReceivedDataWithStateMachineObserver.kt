/*
 * Delivers message and registration data to ReceivedDataWthStateMachineListener objects, in the
 * same way as ReceivedDataObserver but without the serial-port callbacks. The listeners live in a
 * companion-level Vector that all instances share. isNotEmpty lets a caller check whether anyone
 * is registered before sending, and each update walks a copy of the list in registration order.
 */
package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.listener.ReceivedDataWthStateMachineListener
import java.util.Vector

class ReceivedDataWithStateMachineObserver {


    companion object {
        private var instance: ReceivedDataWithStateMachineObserver? = null

        fun getInstance(): ReceivedDataWithStateMachineObserver? {
            if (instance==null){
                instance= ReceivedDataWithStateMachineObserver()
            }
            return instance
        }

        var listeners = Vector<ReceivedDataWthStateMachineListener>()

        @Synchronized
        fun get(): ReceivedDataWithStateMachineObserver {
            return getInstance()!!
        }
    }

    /**
     * 添加观察者
     */
    fun addObserver(o: ReceivedDataWthStateMachineListener) {
        listeners.add(o)
    }

    /**
     * This reads the shared companion list, so it returns true as soon as any instance has had a
     * listener added.
     */
    fun isNotEmpty():Boolean{
        return listeners.isNotEmpty()
    }

    /**
     * 移除观察者
     */
    fun removeObserver(o: ReceivedDataWthStateMachineListener) {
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
}
