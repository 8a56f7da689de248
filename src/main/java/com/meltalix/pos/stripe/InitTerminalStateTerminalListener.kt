/*
 * Terminal listener that only writes logs. Connection and payment status changes go to the info
 * log, and an unexpected reader disconnect goes to the error log. It changes no state in the
 * machine.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader

class InitTerminalStateTerminalListener : TerminalListener {
    override fun onConnectionStatusChange(status: ConnectionStatus) {
        BaJieLog.i(
            "StripeStateMachine",
            "TerminalListener.ConnectionStatusChange:$status"
        )
    }

    override fun onPaymentStatusChange(status: PaymentStatus) {
        BaJieLog.i("StripeStateMachine", "TerminalListener.PaymentStatusChange:$status")
    }

    override fun onUnexpectedReaderDisconnect(reader: Reader) {
        // A reader can report a null serial number, so the log falls back to fixed text instead of
        // printing null.
        val serialNumber = reader.serialNumber
        BaJieLog.e(
            "StripeStateMachine", "TerminalListener.UnexpectedDisconnect:"
                    + (serialNumber ?: "reader's serialNumber is null!")
        )
    }
}
