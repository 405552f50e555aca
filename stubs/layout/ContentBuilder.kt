// Compose foundation's LazyLayoutItemProvider under the renamed root "layout", with the members
// as the compiled list provider declares them: the item count, an item's key, content type and
// composable, and the index of a key.
package layout

import androidx.compose.runtime.Composer

interface ContentBuilder {
    fun itemCount(): Int
    fun getKey(index: Int): Any
    fun getIndex(key: Any): Int
    fun getContentType(index: Int): Any?
    fun Item(index: Int, key: Any, composer: Composer, changed: Int)
}
