/*
 * A scope coroutine that resumes the given completion continuation and changes only how failing
 * children are treated.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.ScopeCoroutine

class NonCancellingScope<T>(
        context : CoroutineContext,
        completion : Continuation<T>
) : ScopeCoroutine<T>(context, completion) {

    // A failing child does not cancel this scope.
    override fun childCancelled(cause : Throwable) : Boolean {
        // False means the scope does not take on the child's exception, so the child must handle
        // it itself.
        return false
    }
}
