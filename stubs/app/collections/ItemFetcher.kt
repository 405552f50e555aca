// Holder for kotlinx.collections.immutable's trie index helper under the renamed
// "app.collections.ItemFetcher": the 5-bit segment of an index at a shift.
package app.collections

object ItemFetcher {
    @JvmStatic
    fun segment(index: Int, shift: Int): Int = (index shr shift) and 31
}
