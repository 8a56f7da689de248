/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Automatic reconnection of a reader that was lost, given in the connection configuration.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.Reader

interface ReaderReconnectionListener {
    fun onReaderReconnectFailed(reader: Reader)

    fun onReaderReconnectStarted(reader: Reader, cancelReconnect: Cancelable)

    fun onReaderReconnectSucceeded(reader: Reader)
}
