/*
 * Keeps a category view model, a badge spec, stored flags and a mode, and when Compose invokes it
 * draws the category badge from them.
 */
package ui.gallery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.badge.CategoryBadges
import app.model.BadgeSpec
import app.playlist.CategoryViewModel3

class ContentLambda(
    private val viewModel: CategoryViewModel3,
    private val uiModel: BadgeSpec,
    private val flags: Int,
    private val mode: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags, with bit 0 set, replace the incoming changed argument, which goes
        // unused.
        val updated = updateChangedFlags(flags or 1)
        when (mode) {
            0 -> CategoryBadges.categoryBadge(viewModel, uiModel, composer, updated)
            else -> CategoryBadges.categoryBadge(viewModel, uiModel, composer, updated)
        }
    }
}
