// Guava's ImmutableList under the renamed package "collect": a copy that cannot be changed.
package collect

object ImmutableList {
    @JvmStatic
    fun <E> copyOf(elements: Collection<E>): List<E> = java.util.Collections.unmodifiableList(ArrayList(elements))
}
