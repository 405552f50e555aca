/*
 * Draws the favourites row of the TV lists. The restart-group entry keeps only the ListSpec items,
 * and the composable shows those whose id is in the FavoritesViewModel's collected favourites
 * through MediaItemRow.
 */
package app.favorites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.cards.MediaItemRow
import app.model.BadgeSpec
import app.model.ListSpec
import app.model.Movie
import app.playlist.FavoritesViewModel
import app.style.MovieType

/** The favourites row of the TV lists: the items of [items] that the playlist holds as favourites. */
fun FavoriteItem(category: BadgeSpec, items: List<*>, favorites: FavoritesViewModel, playlistId: Int, composer: Composer, changed: Int) {
    composer.startRestartGroup(672361204)
    FavoriteItem(category, items.filterIsInstance<ListSpec>(), favorites, playlistId)
    composer.endRestartGroup()
}

@Composable
fun FavoriteItem(category: BadgeSpec, items: List<ListSpec>, favorites: FavoritesViewModel, playlistId: Int) {
    // A null favourites value counts as empty, so the row then shows nothing.
    val ids = favorites.favorites.collectAsState().value.orEmpty().toSet()
    // Starts at -1 and is set by the row's callback.
    val selected = remember { mutableStateOf(-1) }
    val shown = items.filter { it.id in ids }
    // The first shown item decides the row type; an empty row falls back to SERIE.
    val type = if (shown.firstOrNull() is Movie) MovieType.MOVIE else MovieType.SERIE
    MediaItemRow(type, playlistId, category, shown, { selected.value = it }, selected.value)
}
