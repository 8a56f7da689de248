/*
 * Notify-style extension functions on ReaderListener, one per reader event: battery, display
 * messages, input requests and software updates. Only notifyFinishInstallingUpdate calls the
 * listener; the other eight return without touching it or using their arguments.
 */
package app.terminal

import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ReaderListener
import com.stripe.stripeterminal.external.models.BatteryStatus
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException

fun ReaderListener.notifyBatteryLevelChanged(batteryLevel : Float) {

}

fun ReaderListener.notifyBatteryStatusChanged(batteryLevel : Float, batteryStatus : BatteryStatus, isCharging : Boolean) {

}

fun ReaderListener.notifyDisplayMessage(message : ReaderDisplayMessage) {

}

fun ReaderListener.notifyInputRequested(options : ReaderInputOptions) {

}

fun ReaderListener.notifyUnspecified() {

}

fun ReaderListener.notifyUpdateFound(update : ReaderSoftwareUpdate) {

}

fun ReaderListener.notifyUpdateInstallStarted(update : ReaderSoftwareUpdate, cancelable : Cancelable?) {

}

fun ReaderListener.notifyUpdateResult(update : ReaderSoftwareUpdate?, e : TerminalException?) {

}

/**
 * Because e defaults to null, a caller reporting a successful install can pass just the update.
 */
fun ReaderListener.notifyFinishInstallingUpdate(update : ReaderSoftwareUpdate?, e : TerminalException? = null) {

    // Both values, including nulls, are passed to the listener's callback unchanged.
    onFinishInstallingUpdate(update, e)
}
