/*
 * Lays out the movie categories as rows. The entry points resolve a CategoryViewModel2 and hand it
 * to CategoryRows, which waits for the view model's error or items and then builds one GenreRow
 * per category in PlaylistCache's movie data. Each GenreRow keeps the movies whose category keys
 * include its category's id and passes them to MediaItemRow.
 */
package app.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.cards.MediaItemRow
import app.components.LoadingBox
import app.components.MessageBox
import app.model.BadgeSpec
import app.model.ListSpec
import app.model.PlaylistCache
import app.playlist.CategoryViewModel2
import app.style.MovieType

/** The TV movie lists: a row per category of the playlist's movies. */
object SliderHelper {
    /** The movies screen of the TV home. */
    @JvmStatic
    fun Screen(viewModel: CategoryViewModel2?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-2115389402)
        // A null view model is replaced by the Hilt view model of the current destination.
        CategoryRows(viewModel ?: hiltViewModel<CategoryViewModel2>())
        composer.endRestartGroup()
    }

    @JvmStatic
    fun CategoryPanel(viewModel: CategoryViewModel2, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1147393962)
        CategoryRows(viewModel)
        composer.endRestartGroup()
    }

    /** The row of the category at [index] of [genres], over [items]. */
    @JvmStatic
    fun CategoryRow(items: List<*>, genres: List<*>, index: Int, composer: Composer, changed: Int) {
        composer.startRestartGroup(1213307931)
        // The playlist id is GenreRow's default, PlaylistCache.currentPlaylistId.
        GenreRow(MovieType.MOVIE, items, genres, index)
        composer.endRestartGroup()
    }
}

@Composable
fun CategoryRows(viewModel: CategoryViewModel2) {
    val items = viewModel.items.collectAsState().value
    // The categories come from PlaylistCache, not from the view model; with no movie data the list
    // is empty and no rows show.
    val categories = PlaylistCache.moviesData?.categories.orEmpty()
    val error = viewModel.error.collectAsState().value
    // An error takes precedence over loaded items.
    if (error != null) {
        MessageBox(error)
        return
    }
    if (items == null) {
        LoadingBox()
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(categories.size) { index -> GenreRow(MovieType.MOVIE, items, categories, index, viewModel.playlistId) }
    }
}

/** One category's row of the TV lists. */
@Composable
fun GenreRow(type: MovieType, items: List<*>, genres: List<*>, index: Int, playlistId: Int = PlaylistCache.currentPlaylistId) {
    // Each entry of genres must be a BadgeSpec; any other type throws here.
    val category = genres[index] as BadgeSpec
    // Starts at -1 until MediaItemRow reports a choice through the callback, and is kept
    // separately for each row.
    val selected = remember { mutableStateOf(-1) }
    // Category keys are numbers turned into Int before the check, so keys 3 and 7 match a category
    // whose id is 7.
    val inCategory = items.filterIsInstance<ListSpec>().filter { category.id in it.categories.keys.map(Number::toInt) }
    MediaItemRow(type, playlistId, category, inCategory, { selected.value = it }, selected.value)
}
