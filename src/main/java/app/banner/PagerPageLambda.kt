/*
 * Draws one pager page: it looks up the page spec by index, then passes it with the shared items
 * list to the grid or list composable chosen by mode.
 */
package app.banner

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model.BadgeSpec

/**
 * Pager page content: shows the items for the page at the given index as a grid or a list.
 */
class PagerPageLambda(
    val mode: Preferences,
    val columns: Int,
    val style: app.playlist.FavoritesViewModel,
    val items: app.cast.CastManager,
    val changedBits: Int,
    val pages: MutableState<List<BadgeSpec>>,
    val pageItems: State<List<Bundle>>,
    val enabledState: MutableState<Boolean?>,
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: PagerScope, pageIndex: Int, c: Composer, changed: Int) {
        // pageIndex must be below the size of pages.value, since the list lookup throws otherwise.
        val page = pages.value[pageIndex]
        // Every page reads the same pageItems list; only the page spec passed as the second
        // argument differs between pages.
        if (mode == Preferences.GRID) {
            app.grid.ResultKt.ItemGrid(
                pageItems.value,
                page,
                columns,
                style,
                items,
                enabledState.value!!,
                c,
                0x9048 or ((changedBits shl 6) and 0x1C00),
                0
            )
        } else {
            // Non-GRID modes use the list; both branches build the same changed mask, so
            // changedBits 0x70 gives 0x9C48.
            app.tracks.TrackComposablesKt.ItemList(
                pageItems.value,
                page,
                columns,
                style,
                items,
                enabledState.value!!,
                c,
                0x9048 or ((changedBits shl 6) and 0x1C00),
                0
            )
        }
    }
}
