/*
 * A Unit-result coroutine that attaches to its parent at construction and reports uncaught
 * failures to the context's exception handling, marking them handled.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.handleCoroutineException

open class UnitCoroutine(
        context : CoroutineContext,
        active : Boolean
) : AbstractCoroutine<Unit>(context, true, active) {

    override fun handleJobException(exception : Throwable) : Boolean {
        handleCoroutineException(context, exception)

        return true
    }
}
