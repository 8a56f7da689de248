/*
 * Opens the SDK's dialogs through one shared list of what is open. Every show method first calls
 * closeCountdownDialog, which dismisses every dialog in the list, empties it and restores the
 * activity's immersive flags. It then builds one dialog, sets it up and adds it to the list, so at
 * most one dialog from this helper is on screen. Overloads without an Activity use
 * BaJieBasicSDK.currentActivity(); all except the text countdown one use !!, so they need a
 * current activity. The shared list and the view calls mean these calls belong on the main thread.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.meltalix.bajiebasicsdk.BaJieBasicSDK
import com.meltalix.bajiepowersdk.bean.CheckDeviceBean

class DialogUtils {
    companion object {
        /**
         * A dialog that dismissed itself on its timer stays here until the next close, which calls
         * dismiss on it again.
         */
        private val dialogs = mutableListOf<Dialog>()

        fun showCountdownDialog(text: String?, delay: Int) {
            // This overload does nothing when there is no current activity.
            BaJieBasicSDK.currentActivity()?.let {
                showCountdownDialog(it, text, delay)
            }
        }

        fun showWaitingDialog(delay: Int) {
            showWaitingDialog(BaJieBasicSDK.currentActivity()!!, delay)
        }

        fun showOrderProcessingDialog(delay: Int) {
            showOrderProcessingDialog(BaJieBasicSDK.currentActivity()!!, delay)
        }

        fun showOrderApprovedDialog(delay: Int) {
            showOrderApprovedDialog(BaJieBasicSDK.currentActivity()!!, delay)
        }

        fun showRentalSuccessfulDialog(slot: Int, delay: Int) {
            showRentalSuccessfulDialog(BaJieBasicSDK.currentActivity()!!, slot, delay)
        }

        fun showFireVoltRentalSuccessfulDialog(checkDevice: CheckDeviceBean?, delay: Int) {
            // checkDevice must be non-null, because of the !!.
            showFireVoltRentalSuccessfulDialog(BaJieBasicSDK.currentActivity()!!, checkDevice!!, delay)
        }

        fun showReturnSuccessfulDialog(
            context: Activity,
            duration: String,
            amountCharged: String,
            email: String,
            orderId: String,
            delay: Int,
        ) {
            // Closing first means the new dialog replaces anything opened earlier through this
            // helper.
            closeCountdownDialog(context)
            val dialog = ReturnSuccessfulDialog(context)
            dialog.setData(duration, amountCharged, email, orderId, delay)

            dialogs.add(dialog)
        }

        fun showOrderProcessFailDialog(delay: Int) {
            showOrderProcessFailDialog(BaJieBasicSDK.currentActivity()!!, delay)
        }

        fun showReturnBasinDialog(context: Activity, delay: Int) {
            closeCountdownDialog(context)
            val dialog = ReturnBasinDialog(context)
            dialog.setContentAndDelay(delay)

            dialogs.add(dialog)
        }

        fun showStationNotConnectDialog(context: Activity) {
            closeCountdownDialog(context)
            val dialog = StationNotConnectDialog(context)
            // A delay of 0 starts no timer, so this dialog stays until the next close or until the
            // user cancels it.
            dialog.setContentAndDelay(0)

            dialogs.add(dialog)
        }

        fun showCardNotSupportDialog(context: Activity, delay: Int) {
            closeCountdownDialog(context)
            val dialog = CardNotSupportedDialog(context)
            dialog.setContentAndDelay(delay)

            dialogs.add(dialog)
        }

        fun showCardDeclinedDialog(context: Activity, delay: Int) {
            closeCountdownDialog(context)
            val dialog = CardDeclinedDialog(context)
            dialog.setContentAndDelay(delay)

            dialogs.add(dialog)
        }

        fun showNotBatteriesDialog(context: Activity) {
            closeCountdownDialog(context)
            val dialog = NotBatteriesDialog(context)
            dialog.setContentAndDelay(0)

            dialogs.add(dialog)
        }

        fun showPosNotWorkDialog(context: Activity) {
            closeCountdownDialog(context)
            val dialog = PosNotWorkDialog(context)
            dialog.setContentAndDelay(0)

            dialogs.add(dialog)
        }

        fun closeCountdownDialog() {
            closeCountdownDialog(BaJieBasicSDK.currentActivity()!!)
        }

        /**
         * All dialogs are dismissed before the list is cleared, so none is left open without a
         * reference.
         */
        fun closeCountdownDialog(activity: Activity) {
            if (dialogs.isNotEmpty()) {
                dialogs.forEach {
                    it.dismiss()
                }
            }

            dialogs.clear()

            // Runs even when the list is empty. It replaces the activity's flags with these three
            // so the bars stay hidden once the dialog is gone.
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

        fun showCountdownDialog(context: Activity, text: String?, delay: Int) {
            // Null or empty text returns early, so the dialog already on screen stays open.
            if (text.isNullOrEmpty()) return

            closeCountdownDialog(context)
            val dialog = TipsDialog(context)
            dialog.setData(text, delay)

            dialogs.add(dialog)
        }

        fun showWaitingDialog(context: Activity, delay: Int) {
            closeCountdownDialog(context)
            val dialog = WaitingDialog(context)
            dialog.setContentAndDelay(delay)

            dialogs.add(dialog)
        }

        fun showOrderProcessingDialog(context: Activity, delay: Int) {
            closeCountdownDialog(context)

            val dialog = OrderProcessingDialog(context)
            dialog.setContentAndDelay(delay)

            dialogs.add(dialog)
        }

        fun showOrderApprovedDialog(context: Activity, delay: Int) {
            closeCountdownDialog(context)
            val dialog = OrderApprovedDialog(context)
            dialog.setContentAndDelay(delay)

            dialogs.add(dialog)
        }

        fun showOrderProcessFailDialog(context: Activity, delay: Int) {
            closeCountdownDialog(context)
            val dialog = OrderProcessFailDialog(context)
            dialog.setContentAndDelay(delay)

            dialogs.add(dialog)
        }

        fun showRentalSuccessfulDialog(context: Activity, slot: Int, delay: Int) {
            closeCountdownDialog(context)
            val dialog = RentalSuccessfulDialog(context)
            dialog.setData(slot, delay)

            dialogs.add(dialog)
        }

        fun showFireVoltRentalSuccessfulDialog(context: Activity, checkDevice: CheckDeviceBean, delay: Int) {
            closeCountdownDialog(context)
            // FireVolt rentals reuse RentalSuccessfulDialog and fill it through setFireVoltData
            // instead of setData.
            val dialog = RentalSuccessfulDialog(context)
            dialog.setFireVoltData(checkDevice, delay)

            dialogs.add(dialog)
        }
    }

}
