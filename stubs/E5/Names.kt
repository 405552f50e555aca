// Guava's immutable collections as the app's player code uses them under the short names "E5"
// (Guava itself is not on the class path): e0_2 an immutable list (e the empty one), j0_2.a an
// immutable copy of a map, K_2.b an empty immutable collection the code reads without using.
package E5

class e0_2<E> private constructor(private val items: List<E>) : AbstractList<E>() {
    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    companion object {
        @JvmField val e: e0_2<Nothing> = e0_2(emptyList())

        @JvmStatic
        fun <E> copyOf(items: Collection<E>): e0_2<E> = e0_2(ArrayList(items))
    }
}

object j0_2 {
    /** An unmodifiable copy of [map] (ImmutableMap.copyOf). */
    @JvmStatic
    fun <K, V> a(map: Map<out K, V>?): Map<K, V> = java.util.Collections.unmodifiableMap(LinkedHashMap(requireNotNull(map)))
}

object K_2 {
    @JvmField val b: List<Nothing> = e0_2.e
}
