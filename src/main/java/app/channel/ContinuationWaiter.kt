/*
 * Adapts a cancellable continuation waiting for a ChannelResult to the Waiter interface, so a
 * cancellation hook for a segment slot goes straight to that continuation.
 */
package app.channel

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.internal.Segment

class ContinuationWaiter<E>(

        @JvmField val cont: CancellableContinuationImpl<ChannelResult<E>>

) : Waiter {

    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {

        cont.invokeOnCancellation(segment, index)
    }
}
