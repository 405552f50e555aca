// Stand-in for Guava's Iterables under the renamed "app.util" name: the first element (or a
// default when there is none) and the last element of an iterable.
package app.util

object IterableUtils {
    @JvmStatic
    fun first(iterable: Iterable<*>, defaultValue: Any?): Any? {
        val it = iterable.iterator()
        return if (it.hasNext()) it.next() else defaultValue
    }

    @JvmStatic
    fun last(iterable: Iterable<*>): Any? {
        if (iterable is List<*>) {
            if (iterable.isEmpty()) throw NoSuchElementException()
            return iterable[iterable.size - 1]
        }
        val it = iterable.iterator()
        var last = it.next()
        while (it.hasNext()) last = it.next()
        return last
    }
}
