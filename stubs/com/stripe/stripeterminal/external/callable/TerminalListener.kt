/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Terminal-wide events, given to Terminal.initTerminal.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader

interface TerminalListener {
    fun onConnectionStatusChange(status: ConnectionStatus)

    fun onPaymentStatusChange(status: PaymentStatus)

    fun onUnexpectedReaderDisconnect(reader: Reader)
}
