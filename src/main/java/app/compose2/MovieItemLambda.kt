/*
 * Draws one row of a TV lazy list by index, either as a MediaItemRow for a movie or series or as a
 * FavoriteItem. The holder field takes two shapes: a shared MutableState of (row, category) for
 * variants 0 and 1, or a FavoritesViewModel for variant 2, which only the second public
 * constructor sets. Before drawing, it merges changes to the item scope and the index into the
 * caller's flags, and it may skip the row.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.cards.MediaItemRow
import app.favorites.FavoriteItem
import app.model.BadgeSpec
import app.playlist.FavoritesViewModel
import app.style.MovieType

class MovieItemLambda private constructor(
    private val variant: Int,
    private val items: List<BadgeSpec>,
    private val selectedIndex: Int,
    private val categories: List<*>,
    private val holder: Any,
    private val flags: Int
) : Function4<TvLazyListItemScope, Int, Composer, Int, Unit> {

    constructor(
        items: List<BadgeSpec>,
        selectedIndex: Int,
        categories: List<*>,
        holder: MutableState<Pair<Int, Int>>,
        flags: Int,
        variant: Int
    ) : this(variant, items, selectedIndex, categories, holder, flags)

    constructor(
        items: List<BadgeSpec>,
        categories: List<*>,
        favorites: FavoritesViewModel,
        selectedIndex: Int,
        flags: Int
    ) : this(2, items, selectedIndex, categories, favorites, flags)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(itemScope: TvLazyListItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller leaves the scope bits undecided (changed and 6 is 0), the composer
        // decides: 4 if the scope changed, 2 if not. The index is handled the same way, using 32
        // or 16.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
        }
        // Nothing this item reads has changed, so the previous content is kept.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            // Example: changed 0x80 with scope and index unchanged gives 0x80 or 2 or 16 = 0x92 =
            // 146, so the row is skipped while the composer is skipping. Without the caller's 0x80
            // bit, the row is never skipped.
            composer.skipToGroupEnd()
            return
        }
        when (variant) {
            0 -> {
                val movie = items[itemIndex]
                val menuType = MovieType.MOVIE
                val boxedIndex: Any = itemIndex
                val state = holder as MutableState<Pair<Int, Int>>
                val stateChanged = composer.changed(state)
                val invalid = composer.changed(boxedIndex) or stateChanged
                // The remembered SelectionLambda is reused across recompositions. A new one is
                // built and stored when the index or the state object changes, so the callback
                // always writes this row's index.
                var onSelect = composer.rememberedValue()
                if (invalid || onSelect === Composer.Empty) {
                    onSelect = SelectionLambda(itemIndex, state, 0)
                    composer.updateRememberedValue(onSelect)
                }
                // Example: state (3, 5) highlights category 5 on row 3 and gives -1 on every other
                // row.
                val highlighted = if (state.value.first == itemIndex) state.value.second else -1
                // Example: flags 0x380 shifted right gives 0x70, masking keeps 0x70, and the OR
                // yields 0x1276.
                val changedFlags = ((flags shr 3) and 0x70) or 0x1206
                MediaItemRow(menuType, selectedIndex, movie, categories, onSelect as (Int) -> Unit, highlighted, composer, changedFlags)
            }

            1 -> {
                val movie = items[itemIndex]
                val menuType = MovieType.SERIE
                val boxedIndex: Any = itemIndex
                val state = holder as MutableState<Pair<Int, Int>>
                val stateChanged = composer.changed(state)
                val invalid = composer.changed(boxedIndex) or stateChanged
                var onSelect = composer.rememberedValue()
                if (invalid || onSelect === Composer.Empty) {
                    onSelect = SelectionLambda(itemIndex, state, 1)
                    composer.updateRememberedValue(onSelect)
                }
                val highlighted = if (state.value.first == itemIndex) state.value.second else -1
                val changedFlags = ((flags shr 3) and 0x70) or 0x1206
                MediaItemRow(menuType, selectedIndex, movie, categories, onSelect as (Int) -> Unit, highlighted, composer, changedFlags)
            }

            else -> {
                val movie = items[itemIndex]
                // Example: flags 0x70 shifted left gives 0x380, so the result is 0x248 or 0x380 =
                // 0x3C8.
                val changedFlags = 0x248 or ((flags shl 3) and 0x380)
                // Here holder must be a FavoritesViewModel, or the cast throws.
                FavoriteItem(movie, categories, holder as FavoritesViewModel, selectedIndex, composer, changedFlags)
            }
        }
    }
}
