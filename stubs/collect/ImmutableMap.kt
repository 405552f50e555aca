// Guava's ImmutableMap under the renamed package "collect" (Guava is not on the app's class path):
// a map that cannot be changed.
package collect

object ImmutableMap {
    @JvmStatic
    fun <K, V> of(): Map<K, V> = java.util.Collections.emptyMap()
}
