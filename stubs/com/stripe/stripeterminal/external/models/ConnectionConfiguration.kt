/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * How a discovered reader is connected.
 */
package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.callable.ReaderReconnectionListener

sealed class ConnectionConfiguration {
    class InternetConnectionConfiguration(val failIfInUse: Boolean) : ConnectionConfiguration()

    class BluetoothConnectionConfiguration(
        val locationId: String,
        val autoReconnectOnUnexpectedDisconnect: Boolean,
        val reconnectionListener: ReaderReconnectionListener
    ) : ConnectionConfiguration()

    class UsbConnectionConfiguration(
        val locationId: String,
        val autoReconnectOnUnexpectedDisconnect: Boolean,
        val reconnectionListener: ReaderReconnectionListener
    ) : ConnectionConfiguration()
}
