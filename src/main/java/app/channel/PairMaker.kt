/*
 * A singleton two-argument function that builds a Pair from its arguments in order; invoke
 * delegates to toPair.
 */
package app.channel

object PairMaker : (Any?, Any?) -> Pair<Any?, Any?> {

    fun toPair(first : Any?, second : Any?) : Pair<Any?, Any?> {

        return first to second
    }

    override fun invoke(p1 : Any?, p2 : Any?) : Pair<Any?, Any?> {

        return toPair(p1, p2)
    }
}
