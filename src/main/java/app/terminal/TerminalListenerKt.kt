/*
 * Extensions on TerminalListener that take a connection status or a payment status; neither calls
 * the listener nor uses its argument.
 */
package app.terminal

import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.PaymentStatus

fun TerminalListener.notifyConnectionStatus(connectionStatus: ConnectionStatus) {


}

fun TerminalListener.notifyPaymentStatus(paymentStatus: PaymentStatus) {


}
