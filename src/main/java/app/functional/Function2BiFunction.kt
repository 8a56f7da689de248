/*
 * Adapts a two-argument Kotlin function to an RxJava BiFunction, passing both arguments in order
 * and returning the result.
 */
package app.functional

import io.reactivex.rxjava3.functions.BiFunction

class Function2BiFunction(@JvmField val function : (Any?, Any?) -> Any?) : BiFunction<Any?, Any?, Any?> {

    override fun apply(t1 : Any?, t2 : Any?) : Any? {

        return function(t1, t2)
    }
}
