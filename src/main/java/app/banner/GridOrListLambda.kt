/*
 * Shows content as a grid or a list. On each call it reads the items and the enabled flag from
 * their mutable states and passes them, with the stored column count, style and items object, to
 * the chosen composable.
 */
package app.banner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Container content that shows the items either as a grid or as a list, depending on [mode].
 */
class GridOrListLambda(
    val mode: Preferences,
    val columns: Int,
    val style: app.playlist.FavoritesViewModel,
    val items: app.cast.CastManager,
    val changedBits: Int,
    val itemsState: MutableState<List<Bundle>>,
    val enabledState: MutableState<Boolean?>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, c: Composer, changed: Int) {
        // Only GRID selects the grid; every other Preferences value falls through to the list
        // branch.
        if (mode == Preferences.GRID) {
            // The stored flags are shifted up six places and three bits are kept, so changedBits
            // 0x70 gives 0x1C00 and a mask of 0x9C08; enabledState must be non-null here, as !!
            // throws otherwise.
            app.grid.ResultKt.ItemGrid(
                itemsState.value,
                null,
                columns,
                style,
                items,
                enabledState.value!!,
                c,
                0x9008 or ((changedBits shl 6) and 0x1C00),
                2
            )
        } else {
            app.tracks.TrackComposablesKt.ItemList(
                itemsState.value,
                null,
                columns,
                style,
                items,
                enabledState.value!!,
                c,
                0x9008 or ((changedBits shl 6) and 0x1C00),
                2
            )
        }
    }
}
