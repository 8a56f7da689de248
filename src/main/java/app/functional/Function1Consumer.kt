/*
 * Adapts a one-argument Kotlin function to an RxJava Consumer; the function's return value is
 * dropped.
 */
package app.functional

import io.reactivex.rxjava3.functions.Consumer

class Function1Consumer(@JvmField val function : (Any?) -> Any?) : Consumer<Any?> {

    override fun accept(t : Any?) {

        function(t)
    }
}
