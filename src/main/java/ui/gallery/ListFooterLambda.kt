/*
 * Keeps a category view model, stored flags and a mode, and when Compose invokes it draws the
 * category screen for modes 0 and 1, otherwise the category panel.
 */
package ui.gallery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.category.CategoryScreens
import app.panel.CategoryPanel
import app.playlist.CategoryViewModel3

class ListFooterLambda(
    private val listConfig: CategoryViewModel3,
    private val flags: Int,
    private val mode: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags, with bit 0 set, replace the incoming changed argument, which goes
        // unused.
        val updated = updateChangedFlags(flags or 1)
        when (mode) {
            0, 1 -> CategoryScreens.categoryScreen(listConfig, composer, updated)
            else -> CategoryPanel.render(listConfig, composer, updated)
        }
    }
}
