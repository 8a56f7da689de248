/*
 * A coroutine that owns a channel and acts as an actor scope. It is built with initParentJob =
 * false and attaches to the parent Job in its init block. Uncaught job failures go through
 * handleCoroutineException, and the channel is cancelled as soon as the coroutine starts
 * cancelling.
 */
package app.channel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelCoroutine
import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.handleCoroutineException

open class ActorCoroutine<E>(

        parentContext: CoroutineContext,
        _channel: Channel<E>,

        active: Boolean

) : ChannelCoroutine<E>(parentContext, _channel, initParentJob = false, active = active), ActorScope<E> {

    init {

        // The superclass constructor skips parent attachment, so it is done here once the channel
        // is in place; parentContext[Job] is null when the context has no Job.
        initParentJob(parentContext[Job])
    }

    override fun handleJobException(exception: Throwable): Boolean {

        handleCoroutineException(context, exception)

        // Returning true tells the job machinery the exception has been handled.
        return true
    }

    // Cancels the underlying channel, wrapping a non-cancellation cause.
    override fun onCancelling(cause: Throwable?) {

        // A null cause stays null and a CancellationException passes as is; any other throwable
        // becomes the cause of a new CancellationException whose message begins with the class's
        // simple name.
        _channel.cancel(cause?.let { it as? CancellationException ?: CancellationException("${classSimpleName} was cancelled", it) })
    }
}
