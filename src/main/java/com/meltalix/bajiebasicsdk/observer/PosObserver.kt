/*
 * Passes one init call to every registered PosListener through a lazily created singleton.
 */
package com.meltalix.bajiebasicsdk.observer

import com.meltalix.bajiebasicsdk.listener.PosListener

class PosObserver private constructor() {

    companion object {
        private var instance: PosObserver? = null
        @Synchronized
        fun get(): PosObserver {
            return getOrCreateInstance()!!
        }

        /**
         * Kept in the companion, so one list is shared by the whole process; add accepts
         * duplicates, and a listener added twice gets init once per entry.
         */
        private var observers: MutableList<PosListener> = ArrayList<PosListener>()

        private fun getOrCreateInstance(): PosObserver? {
            if (instance == null) {
                instance = PosObserver()
            }
            return instance
        }
    }

    fun addObserver(o: PosListener) {
        observers.add(o)
    }

    fun removeObserver(o: PosListener) {
        if (observers.indexOf(o) >= 0) {
            observers.remove(o)
        }
    }

    /**
     * Runs on the caller's thread, in registration order.
     */
    fun init() {
        for (observer in observers) {
            observer.init()
        }
    }

}
