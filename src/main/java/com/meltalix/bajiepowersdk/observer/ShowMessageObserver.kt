/*
 * Fans UI events out to every registered ShowMessageListener through one process-wide instance.
 * Callers register with addObservers. Each dispatch method then forwards its arguments unchanged
 * to a snapshot of the shared list, and removeObservers drops a listener again. The list lives in
 * the companion object, so every instance shares it. It is a Vector, so concurrent add, remove and
 * snapshot calls do not corrupt it.
 */
package com.meltalix.bajiepowersdk.observer

import androidx.annotation.StringRes

import com.meltalix.bajiepowersdk.bean.CheckDeviceBean
import com.meltalix.bajiepowersdk.listener.ShowMessageListener

import java.util.Vector

/**
 * 消息显示监听器
 */
class ShowMessageObserver {

    companion object {
        /**
         * Created lazily on the first get() call and kept for the life of the process.
         */
        private var instance: ShowMessageObserver? = null

        /**
         * Duplicates are allowed: a listener added twice receives every event twice.
         */
        private val listeners = Vector<ShowMessageListener>()

        /**
         * Synchronized so two threads calling get() at once cannot each build a separate instance.
         */
        @Synchronized
        fun get(): ShowMessageObserver {
            return instance ?: ensureInstance()
        }

        private fun ensureInstance(): ShowMessageObserver {
            if (instance == null) {
                instance = ShowMessageObserver()
            }
            return instance!!
        }
    }

    fun addObservers(o: ShowMessageListener) {
        listeners.add(o)
    }

    fun removeObservers(o: ShowMessageListener) {
        // Vector.remove drops only the first occurrence, so a listener added twice must be removed
        // twice; an unregistered listener is ignored.
        val i = listeners.indexOf(o)
        if (i >= 0) {
            listeners.remove(o)
        }
    }

    /**
     * Listeners are called in registration order on the caller's thread. Each dispatch walks a
     * copy of the list, so observers may be added or removed meanwhile.
     */
    fun processMessage(message: String) {
        val it = listeners.toList().iterator()
        while (it.hasNext()) {
            it.next().processMessage(message)
        }
    }

    fun showWaitingDialog(delay: Int) {
        // Uses the same snapshot pattern as processMessage. No call is guarded, so a listener that
        // throws stops delivery to every listener after it.
        val it = listeners.toList().iterator()
        while (it.hasNext()) {
            it.next().showWaitingDialog(delay)
        }
    }

    fun rentalSuccessful(slot: Int, delay: Int) {
        val it = listeners.toList().iterator()
        while (it.hasNext()) {
            it.next().rentalSuccessful(slot, delay)
        }
    }

    fun returnSuccessful(
            duration: String,
            amountCharged: String,
            email: String,
            orderId: String,
            delay: Int
    ) {
        val it = listeners.toList().iterator()
        while (it.hasNext()) {
            it.next().returnSuccessful(duration, amountCharged, email, orderId, delay)
        }
    }

    fun notBatteries() {
        val it = listeners.toList().iterator()
        while (it.hasNext()) {
            it.next().notBatteries()
        }
    }

    fun orderProcessing(delay: Int) {
        val it = listeners.toList().iterator()
        while (it.hasNext()) {
            it.next().orderProcessing(delay)
        }
    }

    fun orderProcessFail(delay: Int) {
        val it = listeners.toList().iterator()
        while (it.hasNext()) {
            it.next().orderProcessFail(delay)
        }
    }

    fun orderApproved(delay: Int) {
        val it = listeners.toList().iterator()
        while (it.hasNext()) {
            it.next().orderApproved(delay)
        }
    }

    fun fireVoltRentalSuccessful(checkDevice: CheckDeviceBean, delay: Int) {
        val it = listeners.toList().iterator()
        while (it.hasNext()) {
            it.next().fireVoltRentalSuccessful(checkDevice, delay)
        }
    }

    fun showCountdownDialog(message: String?, delay: Int) {
        listeners.toList().forEach {
            it.showCountdownDialog(message, delay)
        }
    }

    /**
     * Overload resolution picks this version for an Int argument and the String? version for text
     * or null, so a resource id never goes through the text path.
     */
    fun showCountdownDialog(@StringRes res: Int, delay: Int) {
        listeners.toList().forEach {
            it.showCountdownDialog(res, delay)
        }
    }

    fun closeCountdownDialog() {
        listeners.toList().forEach {
            it.closeCountdownDialog()
        }
    }

    fun showCardNotSupportDialog(delay: Int) {
        listeners.toList().forEach {
            it.showCardNotSupportDialog(delay)
        }
    }

    fun showCardDeclinedDialog(delay: Int) {
        listeners.toList().forEach {
            it.showCardDeclinedDialog(delay)
        }
    }
}
