/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Reconnection events without the reader, as app/terminal calls them.
 */
package com.stripe.stripeterminal.external.callable

interface BluetoothReaderReconnectionListener {
    fun onReaderReconnectStarted(cancelReconnect: Cancelable)

    fun onReaderReconnectSucceeded()
}
