/*
 * A completion handler that cancels every channel in the array with the same cause, keeping on
 * past failures.
 */
package app.channel

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

class CancelAllConsumedHandler(val channels : Array<out ReceiveChannel<*>>) : (Throwable?) -> Unit {

    override fun invoke(cause : Throwable?) {

        var exception : Throwable? = null

        for(channel in channels) {

            try {
                channel.cancelConsumed(cause)
            }

            catch(e : Throwable) {

                // With three channels where the first and third throw, the first error is rethrown
                // at the end and carries the third as suppressed.
                if(null == exception) {
                    exception = e
                }

                else {
                    exception.addSuppressed(e)
                }
            }
        }

        if(null != exception) {
            throw exception
        }
    }
}
