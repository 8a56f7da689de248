/*
 * Listens to a USB-attached reader during discovery and connection, with the same handlers as the
 * Bluetooth listener. Each event is logged under the StripeStateMachine tag, and most also run the
 * interface's default through super. Display-message and input requests go to DiscoverReadersState
 * instead. Software update progress is shown to the user.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.UsbReaderListener
import com.stripe.stripeterminal.external.models.BatteryStatus
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Pos USB 监听
 *
 */
internal class DiscoverReadersUsbListener(private val state: StripeStateMachine.DiscoverReadersState) : UsbReaderListener {

    override fun onBatteryLevelUpdate(batteryLevel: Float, batteryStatus: BatteryStatus, isCharging: Boolean) {
        super.onBatteryLevelUpdate(batteryLevel, batteryStatus, isCharging)
        BaJieLog.d("StripeStateMachine", "UsbReaderListener.onBatteryLevelUpdate")
    }

    override fun onFinishInstallingUpdate(update: ReaderSoftwareUpdate?, e: TerminalException?) {
        // Here super runs before the log, and the nullable update and exception are read with safe
        // calls, so a null exception logs its code and message as null.
        super.onFinishInstallingUpdate(update, e)
        BaJieLog.d("StripeStateMachine", "UsbReaderListener.onFinishInstallingUpdate: $update" + " --- Exception: " + e?.errorCode + " -- " + e?.errorMessage)
    }

    override fun onReportAvailableUpdate(update: ReaderSoftwareUpdate) {
        super.onReportAvailableUpdate(update)
        BaJieLog.d("StripeStateMachine", "UsbReaderListener.onReportAvailableUpdate")
    }

    override fun onReportLowBatteryWarning() {
        super.onReportLowBatteryWarning()
        BaJieLog.d("StripeStateMachine", "UsbReaderListener.onReportLowBatteryWarning")
    }

    override fun onReportReaderEvent(event: ReaderEvent) {
        super.onReportReaderEvent(event)
        BaJieLog.d("StripeStateMachine", "UsbReaderListener.onReportReaderEvent:$event")
    }

    override fun onReportReaderSoftwareUpdateProgress(progress: Float) {
        val message = "UsbReaderListener.onReportReaderSoftwareUpdateProgress: $progress"
        BaJieLog.d("StripeStateMachine", message)
        // The full log string, prefixed with the listener name, is what the user sees.
        ShowMessageObserver.get().processMessage(message)
        super.onReportReaderSoftwareUpdateProgress(progress)
    }

    override fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage) {
        BaJieLog.d("StripeStateMachine", "UsbReaderListener.onRequestReaderDisplayMessage $message")
        // There is no super call here, and the state decides what happens with the reader's
        // prompt.
        state.onReaderDisplayMessage(message)
    }

    /**
     * Input requests also skip super and go to insertReport with their options, the same path the
     * Bluetooth listener uses.
     */
    override fun onRequestReaderInput(options: ReaderInputOptions) {
        BaJieLog.d("StripeStateMachine", "UsbReaderListener.onRequestReaderInput: $options")
        state.insertReport(options)
    }

    /**
     * The update's Cancelable is only passed on to the default handler; this class does not keep
     * it.
     */
    override fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable?) {
        BaJieLog.d("StripeStateMachine", "UsbReaderListener.onStartInstallingUpdate: $update")
        super.onStartInstallingUpdate(update, cancelable)
    }
}
