/*
 * Calls ItemDetails for a view model and one BadgeSpec item on the given composer, and every
 * variant value leads to this same call.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.model.BadgeSpec
import app.playlist.CategoryViewModel2
import app.series.ItemDetails

class ContentWrapper(
    private val viewModel: CategoryViewModel2,
    private val item: BadgeSpec,
    private val flags: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // The changed flags come from the stored flags with bit 0 set, run through
        // updateChangedFlags, not from the changed argument.
        when (variant) {
            0 -> ItemDetails(viewModel, item, composer, updateChangedFlags(flags or 1))
            else -> ItemDetails(viewModel, item, composer, updateChangedFlags(flags or 1))
        }
    }
}
