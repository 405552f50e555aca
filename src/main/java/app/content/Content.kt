package app.content

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.movie.MovieScreen
import app.playlist.FavoritesViewModel
import app.playlist.ItemDetailViewModel

/** A movie's details screen under the name its restart lambda calls. */
fun Content(viewModel: ItemDetailViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1633525183)
    MovieScreen(viewModel, hiltViewModel<FavoritesViewModel>())
    composer.endRestartGroup()
}
