/*
 * Extensions that relay reader reconnection events to a BluetoothReaderReconnectionListener, each
 * mapping to one listener callback.
 */
package app.terminal

import com.stripe.stripeterminal.external.callable.BluetoothReaderReconnectionListener
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.models.Reader

fun BluetoothReaderReconnectionListener.notifyReconnectStarted(reader : Reader, cancelReconnect : Cancelable) {

    // Only the Cancelable handle is forwarded; the listener never receives the Reader.
    onReaderReconnectStarted(cancelReconnect)
}

fun BluetoothReaderReconnectionListener.notifyReconnectSucceeded(reader : Reader) {

    // The callback takes no arguments, so the reader is not passed on.
    onReaderReconnectSucceeded()
}
