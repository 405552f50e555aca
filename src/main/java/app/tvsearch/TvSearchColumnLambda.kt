/*
 * Fills the search lazy column: the header row with the query field and toggles is always added,
 * and result sections follow only when the query is non-empty. Each of the three sections appears
 * only when its toggle is on and its list is non-null, so a null list hides a section even with
 * its toggle on. Sections keep a fixed order, and a fixed ComposableSingletons item follows the
 * header and each of the first two sections that is shown.
 */
package app.tvsearch

import androidx.compose.runtime.MutableState
import androidx.tv.foundation.lazy.list.TvLazyListScope
import app.results.PlaylistResultsLambda

class TvSearchColumnLambda(
    private val queryState: MutableState<String>,
    private val showFirstState: MutableState<Boolean>,
    private val showSecondState: MutableState<Boolean>,
    private val showThirdState: MutableState<Boolean>,
    private val firstItemsState: MutableState<List<Any>?>,
    private val playlistId: Int,
    private val secondItemsState: MutableState<List<Any>?>,
    private val thirdItemsState: MutableState<List<Any>?>,
) {
    operator fun invoke(scope: TvLazyListScope) {
        scope.item {
            SearchContentLambda(queryState, showFirstState, showSecondState, showThirdState, 0).invoke(this)
        }
        // An empty query leaves the header as the only item.
        if (queryState.value.length != 0) {
            scope.item(content = ComposableSingletons.afterHeader)
            if (showFirstState.value) {
                if (firstItemsState.value != null) {
                    scope.item {
                        // Section one uses PlaylistResultsLambda with the playlist id, while
                        // sections two and three use SearchResultsLambda as a row and a column.
                        PlaylistResultsLambda(playlistId, queryState, firstItemsState).invoke(this)
                    }
                    scope.item(content = ComposableSingletons.afterFirst)
                }
            }
            if (showSecondState.value) {
                if (secondItemsState.value != null) {
                    scope.item {
                        SearchResultsLambda(0, queryState, secondItemsState).invoke(this)
                    }
                    scope.item(content = ComposableSingletons.afterSecond)
                }
            }
            if (showThirdState.value) {
                if (thirdItemsState.value != null) {
                    scope.item {
                        SearchResultsLambda(1, queryState, thirdItemsState).invoke(this)
                    }
                }
            }
        }
    }
}
