/*
 * Suspends until the TV list has scrolled to the index held in selectedIndex, then requests focus.
 * Because the steps run in this order, focus is requested only after the scroll has finished.
 */
package app.panel

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import androidx.tv.foundation.lazy.list.TvLazyListState
import kotlinx.coroutines.CoroutineScope

class PollCoroutine(
    private val listState: TvLazyListState,
    private val focusRequester: FocusRequester,
    private val selectedIndex: MutableIntState,
) {
    suspend fun run(scope: CoroutineScope) {
        listState.scrollToItem(selectedIndex.intValue)
        focusRequester.requestFocus()
    }
}
