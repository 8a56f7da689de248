/*
 * Passes a restart notice, with an optional reason, to each registered RebootAppListener. The
 * listeners sit in a companion-level Vector that all instances share. rebootApp walks a copy of
 * that Vector in the order the listeners were added.
 */
package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.listener.RebootAppListener
import java.util.Vector

class RebootAppObserver {


    companion object {
        private var instance: RebootAppObserver? = null

        fun getInstance(): RebootAppObserver? {
            if (instance==null){
                instance=RebootAppObserver()
            }
            return instance
        }

        var listeners = Vector<RebootAppListener>()

        @Synchronized
        fun get(): RebootAppObserver {
            return getInstance()!!
        }
    }

    /**
     * 添加观察者
     */
    fun addObserver(o: RebootAppListener) {
        listeners.add(o)
    }

    /**
     * 通知APP重启应用
     */
    fun rebootApp(reason:String?) {
        listeners.toList().forEach {
            it.onRebootApp(reason)
        }
    }

    /**
     * 移除观察者
     */
    fun removeObserver(o: RebootAppListener) {
        // remove drops only the first matching entry, so a listener added twice stays registered
        // once after one removal.
        if (listeners.indexOf(o) >= 0) {
            listeners.remove(o)
        }
    }
}
