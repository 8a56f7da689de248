/*
 * Forwards outgoing message strings to SendMessageDataListener objects and picks either the
 * protobuf callback or the JSON callback on each call. The choice depends on the instance field
 * sendProtobuf, which starts as true. setSendJson switches it to JSON and nothing here switches it
 * back, so every later send uses JSON.
 */
package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.listener.SendMessageDataListener
import com.meltalix.bajiepowersdk.utils.BaJieLog
import java.util.Vector

class SendMessageDataObserver {


    companion object {
        private var instance: SendMessageDataObserver? = null

        fun getInstance(): SendMessageDataObserver? {
            if (instance==null){
                instance= SendMessageDataObserver()
            }
            return instance
        }

        var listeners = Vector<SendMessageDataListener>()

        @Synchronized
        fun get(): SendMessageDataObserver {
            return getInstance()!!
        }
    }
    var sendProtobuf=true

    /**
     * 添加观察者
     */
    fun addObserver(o: SendMessageDataListener) {
        listeners.add(o)
    }

    /**
     * 移除观察者
     */
    fun removeObserver(o:SendMessageDataListener) {
        if (listeners.indexOf(o) >= 0) {
            listeners.remove(o)
        }
    }

    /**
     * 通知发送消息
     */
    fun sendMessageToNetty(data: String) {
        listeners.toList().forEach {
            // This logs once per listener, so when no listener is registered nothing is logged and
            // the message is dropped without a trace.
            BaJieLog.d("sendMessageToNetty"," isSendProtobuf:$sendProtobuf")
            if (sendProtobuf){
                it.onSendMessageToProtobuf(data)
            }else{
                it.onSendMessageToJson(data)
            }
        }
    }
    fun setSendJson(){
        sendProtobuf=false
    }
}
