package app.series

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.badge.CategoryBadges
import androidx.compose.ui.Modifier
import app.model.BadgeSpec
import app.player.ui2.playlistScreen
import app.playlist.CategoryViewModel3

/** The playlist screen under the name the Playlist route calls it: UiScreens' playlistScreen. */
fun PlaylistScreen(modifier: Modifier?, composer: Composer, changed: Int) =
    playlistScreen(modifier, null, null, null, composer, changed)

/** The series of one category. */
fun SeriesCategoryScreen(viewModel: CategoryViewModel3?, category: BadgeSpec, composer: Composer, changed: Int) {
    composer.startRestartGroup(-310372009)
    CategoryBadges.categoryBadge(viewModel ?: hiltViewModel<CategoryViewModel3>(), category, composer, 0)
    composer.endRestartGroup()
}
