// Holders for kotlin.collections under the short name "ma" (the compiled code calls the standard
// library's collection functions through them): u_2.a the empty list, n_2.v listOf, o_2.A the
// expected size of an iterable, m_2.e0 toList and m_2.Z sortedWith. Only the members the app's
// playlist and banner jobs call.
package ma

object u_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}

object n_2 {
    @JvmStatic
    fun <T> v(elements: Array<out T>): List<T> = elements.asList()
}

object o_2 {
    /** The size of a collection, or default for any other iterable (collectionSizeOrDefault). */
    @JvmStatic
    fun A(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

object m_2 {
    @JvmStatic
    fun <T> e0(iterable: Iterable<T>): List<T> = iterable.toList()

    @JvmStatic
    fun <T> Z(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> = iterable.sortedWith(comparator)
}
