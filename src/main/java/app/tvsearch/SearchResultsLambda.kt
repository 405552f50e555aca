/*
 * Renders one search result section inside a lazy list item: kind 0 lays the items out as a row
 * and any other kind as a column, both titled with the current query.
 */
package app.tvsearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.style.TextStyleHelper

class SearchResultsLambda(
    private val kind: Int,                         // 0 shows resultsRow, otherwise resultsColumn
    private val titleState: MutableState<String>,
    private val itemsState: MutableState<List<Any>?>,
) {
    @Composable
    operator fun invoke(item: TvLazyListItemScope) {
        if (kind == 0) {
            val title = titleState.value
            // A non-null list is a precondition here; `!!` throws on null.
            val items = itemsState.value!!
            TextStyleHelper.resultsRow(title, items)
        } else {
            val title = titleState.value
            val items = itemsState.value!!
            TextStyleHelper.resultsColumn(title, items)
        }
    }
}
