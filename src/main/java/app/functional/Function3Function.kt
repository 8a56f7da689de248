/*
 * Adapts a three-argument Kotlin function to an RxJava Function3, passing t1, t2 and t3 in order
 * and returning the function's result.
 */
package app.functional

import io.reactivex.rxjava3.functions.Function3

class Function3Function(@JvmField val function : (Any?, Any?, Any?) -> Any?) : Function3<Any?, Any?, Any?, Any?> {

    override fun apply(t1 : Any?, t2 : Any?, t3 : Any?) : Any? {

        return function(t1, t2, t3)
    }
}
