/*
 * Forwards a composition call to one of two panels for a view model: variants 0 and 1 show
 * SliderHelper.CategoryPanel, and 2 or any other value shows EpisodeListPanel.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.episodes.EpisodeListPanel
import app.playlist.CategoryViewModel2
import app.screens.SliderHelper

class ContentLambda(
    private val viewModel: CategoryViewModel2,
    private val flags: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not read. The stored flags, with bit 0 set, go through
        // updateChangedFlags and are passed on instead.
        when (variant) {
            0 -> SliderHelper.CategoryPanel(viewModel, composer, updateChangedFlags(flags or 1))
            1 -> SliderHelper.CategoryPanel(viewModel, composer, updateChangedFlags(flags or 1))
            2 -> EpisodeListPanel(viewModel, composer, updateChangedFlags(flags or 1))
            else -> EpisodeListPanel(viewModel, composer, updateChangedFlags(flags or 1))
        }
    }
}
