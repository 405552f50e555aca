package app.episodes

import androidx.compose.runtime.Composer
import app.playlist.CategoryViewModel2
import app.screens.CategoryRows

/** The TV panel of the view model's lists, a row per category. */
fun EpisodeListPanel(viewModel: CategoryViewModel2, composer: Composer, changed: Int) {
    composer.startRestartGroup(-471215745)
    CategoryRows(viewModel)
    composer.endRestartGroup()
}
