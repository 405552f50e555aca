/*
 * Fills a lazy list from itemsState, which must be non-null when this is invoked, and renders each
 * row through ItemRowContent with the shared selection. Kind 0 expects a TvLazyListScope and uses
 * row layout 0. Any other kind expects a standard LazyListScope and uses row layout 2.
 */
package app.panel

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.tv.foundation.lazy.list.TvLazyListScope
import app.listing.ItemContentType
import app.listkeys.ItemIndexLambda

class TvListBuilder(
    private val kind: Int,
    private val itemsState: MutableState<List<Any>?>,
    private val selectedState: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as TvLazyListScope
                val items = itemsState.value!!
                val contentType = ItemContentType(items, 10)
                val content = ItemRowContent(
                    items,
                    selectedState,
                    0,
                )
                // No key function is passed, so rows are keyed by position, and content types come
                // from ItemContentType built over items.
                scope.items(items.size, null, contentType) { index -> content(index) }
            }
            else -> {
                val scope = p1 as LazyListScope
                val items = itemsState.value!!
                // Both keys and content types come from ItemIndexLambda over the same items, with
                // different case numbers.
                val key = ItemIndexLambda(items, 19)
                val contentType = ItemIndexLambda(items, 20)
                val content = ItemRowContent(
                    items,
                    selectedState,
                    2,
                )
                scope.items(items.size, key, contentType) { index -> content(index) }
            }
        }
    }
}
