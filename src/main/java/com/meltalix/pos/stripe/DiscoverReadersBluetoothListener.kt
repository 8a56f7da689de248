/*
 * Listens to a Bluetooth reader during discovery and connection. Most handlers log the SDK event
 * under the StripeStateMachine tag and defer to the interface's default behaviour through super.
 * Only two events reach DiscoverReadersState: display messages go to onReaderDisplayMessage and
 * input requests go to insertReport. Software update progress is also shown to the user through
 * ShowMessageObserver, and the USB listener repeats this set of handlers.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.stripe.stripeterminal.external.callable.BluetoothReaderListener
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.models.BatteryStatus
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * 蓝牙监听器
 *
 */
internal class DiscoverReadersBluetoothListener(private val state: StripeStateMachine.DiscoverReadersState) :
    BluetoothReaderListener {
    override fun onBatteryLevelUpdate(batteryLevel: Float, batteryStatus: BatteryStatus, isCharging: Boolean) {
        super.onBatteryLevelUpdate(batteryLevel, batteryStatus, isCharging)
        BaJieLog.d("StripeStateMachine", "BluetoothReaderListener.onBatteryLevelUpdate")
    }

    override fun onFinishInstallingUpdate(update: ReaderSoftwareUpdate?, e: TerminalException?) {
        // Both the update and the exception may be null, so the code and message are read with
        // safe calls and appear as null in the log when absent.
        val errorCode = e?.errorCode
        val errorMessage = e?.errorMessage
        BaJieLog.d(
            "StripeStateMachine", "bluetoothReaderListener.onFinishInstallingUpdate: $update"
                    + " --- Exception: " + errorCode + " -- " + errorMessage
        )
        super.onFinishInstallingUpdate(update, e)
    }

    override fun onReportAvailableUpdate(update: ReaderSoftwareUpdate) {
        super.onReportAvailableUpdate(update)
        BaJieLog.d("StripeStateMachine", "BluetoothReaderListener.onReportAvailableUpdate")
    }

    override fun onReportLowBatteryWarning() {
        super.onReportLowBatteryWarning()
        BaJieLog.d("StripeStateMachine", "BluetoothReaderListener.onReportLowBatteryWarning")
    }

    override fun onReportReaderEvent(event: ReaderEvent) {
        super.onReportReaderEvent(event)
        BaJieLog.d("StripeStateMachine", "BluetoothReaderListener.onReportReaderEvent:$event")
    }

    override fun onReportReaderSoftwareUpdateProgress(progress: Float) {
        val message = "bluetoothReaderListener.onReportReaderSoftwareUpdateProgress: $progress"
        BaJieLog.d("StripeStateMachine", message)
        // The raw progress value is shown inside the log text as it is, with no conversion to a
        // percentage.
        ShowMessageObserver.get().processMessage(message)
        super.onReportReaderSoftwareUpdateProgress(progress)
    }

    override fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage) {
        BaJieLog.d("StripeStateMachine", "BluetoothReaderListener.onRequestReaderDisplayMessage $message")
        // Unlike most handlers here, this one makes no super call, and what the reader's prompt
        // leads to is left to the state.
        state.onReaderDisplayMessage(message)
    }

    /**
     * Requests for card input go straight to the state with their options, without calling super.
     */
    override fun onRequestReaderInput(options: ReaderInputOptions) {
        BaJieLog.d("StripeStateMachine", "BluetoothReaderListener.onRequestReaderInput: $options")
        // 手动上报
        state.insertReport(options)
    }

    override fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable?) {
        BaJieLog.d("StripeStateMachine", "bluetoothReaderListener.onStartInstallingUpdate: $update")
        super.onStartInstallingUpdate(update, cancelable)
    }
}
