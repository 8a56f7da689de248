/*
 * A completion handler that passes its cause, which may be null, to cancelConsumed on its single
 * channel.
 */
package app.channel

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

class CancelConsumedHandler(val channel : ReceiveChannel<*>) : (Throwable?) -> Unit {

    override fun invoke(cause : Throwable?) {

        channel.cancelConsumed(cause)
    }
}
