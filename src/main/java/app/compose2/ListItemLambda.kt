/*
 * Chooses a row renderer for an item list, a genre list and an index. Variant 0 draws
 * SliderHelper.CategoryRow, and any other value draws SeriesRow. Both receive the stored flags
 * with bit 0 set, passed through updateChangedFlags.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.screens.SliderHelper
import app.series.SeriesRow

class ListItemLambda(
    private val items: List<*>,
    private val genres: List<*>,
    private val index: Int,
    private val flags: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> SliderHelper.CategoryRow(items, genres, index, composer, updateChangedFlags(flags or 1))
            else -> SeriesRow(items, genres, index, composer, updateChangedFlags(flags or 1))
        }
    }
}
