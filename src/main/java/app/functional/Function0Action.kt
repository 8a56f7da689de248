/*
 * Adapts a no-argument Kotlin function to an RxJava Action and discards its result.
 */
package app.functional

import io.reactivex.rxjava3.functions.Action

class Function0Action(@JvmField val function : () -> Any?) : Action {

    override fun run() {

        function()
    }
}
