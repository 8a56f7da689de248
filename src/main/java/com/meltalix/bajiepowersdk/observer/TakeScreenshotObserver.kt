/*
 * Broadcasts a screenshot file name to every registered TakeScreenshotListener through a single
 * lazily created instance. The listener Vector sits in the companion object, so all callers share
 * it. onTakeScreenshot walks a copy in registration order, which lets listeners unregister while
 * being notified. A listener registered twice is called twice.
 */
package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.listener.TakeScreenshotListener

import java.util.Vector

/**
 * 截屏监听器
 */
class TakeScreenshotObserver {

    companion object {
        private var instance: TakeScreenshotObserver? = null

        private val listeners = Vector<TakeScreenshotListener>()

        @Synchronized
        fun get(): TakeScreenshotObserver {
            return instance ?: ensureInstance()
        }

        private fun ensureInstance(): TakeScreenshotObserver {
            if (instance == null) {
                instance = TakeScreenshotObserver()
            }
            return instance!!
        }
    }

    fun addObservers(o: TakeScreenshotListener) {
        listeners.add(o)
    }

    fun removeObservers(o: TakeScreenshotListener) {
        val i = listeners.indexOf(o)
        if (i >= 0) {
            listeners.remove(o)
        }
    }

    fun onTakeScreenshot(fileName: String) {
        val it = listeners.toList().iterator()
        while (it.hasNext()) {
            it.next().onTakeScreenshot(fileName)
        }
    }

}
