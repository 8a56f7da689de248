/*
 * A coroutine that produces into a BroadcastChannel. The producer block is turned into an
 * unstarted continuation, and onStart launches it. openSubscription subscribes first and only then
 * starts the coroutine.
 */
package app.channel

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.intrinsics.startCoroutineCancellable

class BroadcastProducer<E>(

        parentContext: CoroutineContext,
        channel: BroadcastChannel<E>,

        block: suspend ProducerScope<E>.() -> kotlin.Unit

) : kotlinx.coroutines.channels.a_2<E>(parentContext, channel, false) {

    @JvmField
    val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(receiver = this, completion = this)

    override fun onStart() {

        // Errors thrown while starting are delivered to this coroutine as a fatal completion.
        continuation.startCoroutineCancellable(fatalCompletion = this)
    }

    override fun openSubscription(): ReceiveChannel<E> {

        // Opens the subscription before starting the producer.
        val result = d.openSubscription()

        // Subscribing first means items sent right after start reach this subscriber; later calls
        // to start() do not restart an already started job.
        start()

        return result
    }
}
