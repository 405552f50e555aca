// Holders for Compose foundation's lazy layout under the short name "J": A_2 the item provider
// (a() the item count, b(index) the key, c(key) the index, d(index) the content type, e(...) the
// item's composable), C_2 the key-index map (b(index) the key, c(key) the index), I_2 the list of
// pinned items. They hand on to the real-named stand-ins.
package J

import androidx.compose.foundation.lazy.layout.DefaultLazyKey
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.Composer

interface A_2 : LazyLayoutItemProvider {
    fun a(): Int
    fun b(index: Int): Any?
    fun c(key: Any?): Int
    fun d(index: Int): Any?
    fun e(index: Int, key: Any?, composer: Composer, changed: Int)

    override val itemCount: Int get() = a()
    override fun getKey(index: Int): Any = b(index) ?: DefaultLazyKey(index)
    override fun getContentType(index: Int): Any? = d(index)
    override fun getIndex(key: Any): Int = c(key)

    /** The item's composable under its real name. */
    fun Item(index: Int, key: Any?, composer: Composer, changed: Int) = e(index, key, composer, changed)
}

interface C_2 : LazyLayoutKeyIndexMap {
    fun b(index: Int): Any? = getKey(index)
    fun c(key: Any?): Int = if (key == null) -1 else getIndex(key)
}

typealias I_2 = LazyLayoutPinnedItemList
