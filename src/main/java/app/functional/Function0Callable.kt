/*
 * Adapts a no-argument Kotlin function to a Callable that returns its result unchanged.
 */
package app.functional

import java.util.concurrent.Callable

class Function0Callable(@JvmField val function : () -> Any?) : Callable<Any?> {

    override fun call() : Any? {

        return function()
    }
}
