package app.series

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.badge.CategoryBadges
import app.category.CategoryScreens
import app.model.BadgeSpec
import app.playlist.CategoryViewModel3

/** The series of the playlist, every category. */
fun PlaylistScreen(viewModel: CategoryViewModel3?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1388405305)
    CategoryScreens.categoryScreen(viewModel ?: hiltViewModel<CategoryViewModel3>(), composer, 0)
    composer.endRestartGroup()
}

/** The series of one category. */
fun SeriesCategoryScreen(viewModel: CategoryViewModel3?, category: BadgeSpec, composer: Composer, changed: Int) {
    composer.startRestartGroup(-310372009)
    CategoryBadges.categoryBadge(viewModel ?: hiltViewModel<CategoryViewModel3>(), category, composer, 0)
    composer.endRestartGroup()
}
