/*
 * Sorts a mutable list in place by natural order. Kotlin's sort is stable, so equal elements keep
 * their order.
 */
package sorting

/**
 * 列表按自然顺序升序排序（原地）
 */
object ListSorter {

    @JvmStatic
    fun <T : Comparable<T>> sort(list: MutableList<T>) {
        list.sort()
    }
}
