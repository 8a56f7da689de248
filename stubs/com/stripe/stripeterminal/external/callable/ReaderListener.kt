/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Events of a connected reader. Every event has an empty default, so a listener overrides only
 * what it handles (and may call super).
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.BatteryStatus
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException

interface ReaderListener : ReaderListenable {
    fun onBatteryLevelUpdate(batteryLevel: Float, batteryStatus: BatteryStatus, isCharging: Boolean) {}

    fun onFinishInstallingUpdate(update: ReaderSoftwareUpdate?, e: TerminalException?) {}

    fun onReportAvailableUpdate(update: ReaderSoftwareUpdate) {}

    fun onReportLowBatteryWarning() {}

    fun onReportReaderEvent(event: ReaderEvent) {}

    fun onReportReaderSoftwareUpdateProgress(progress: Float) {}

    fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage) {}

    fun onRequestReaderInput(options: ReaderInputOptions) {}

    fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable?) {}
}
