/*
 * Shows a serie. SerieScreen hands the item view model to the episode screen, and SerieDetails
 * combines the serie header, its optional TmdbSerie details and the favourite ids. The view models
 * come from the arguments or, when an argument is null, from Hilt. Wherever details are present
 * they take precedence over the serie's own fields, and the favourite button writes through
 * FavoritesViewModel.
 */
package app.serie

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.LoadingBox
import app.episode.EpisodeScreens
import app.model.Serie
import app.model.TmdbSerie
import app.favorites.setFavorite
import app.playlist.FavoritesViewModel
import app.playlist.PlaylistItemViewModel
import com.rallerel.R

/** A serie with its seasons and episodes; an episode opens its links. */
fun SerieScreen(viewModel: PlaylistItemViewModel?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1391254590)
    // The serie's seasons and episodes come from EpisodeScreens.playlistItemScreen, which receives
    // this composer and a changed value of 0.
    EpisodeScreens.playlistItemScreen(viewModel ?: hiltViewModel<PlaylistItemViewModel>(), composer, 0)
    composer.endRestartGroup()
}

/** A serie's details: name, first date, rating, seasons, story, and its favourite mark. */
fun SerieDetailsScreen(viewModel: PlaylistItemViewModel?, favorites: FavoritesViewModel?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1913905127)
    SerieDetails(viewModel ?: hiltViewModel<PlaylistItemViewModel>(), favorites ?: hiltViewModel<FavoritesViewModel>())
    composer.endRestartGroup()
}

@Composable
fun SerieDetails(viewModel: PlaylistItemViewModel, favorites: FavoritesViewModel) {
    // The header is read as a Serie and the status as a TmdbSerie; a value of any other type
    // counts as absent.
    val serie = viewModel.header.observeAsState().value as? Serie
    val details = viewModel.status.observeAsState().value as? TmdbSerie
    val favoriteIds = favorites.favorites.collectAsState().value.orEmpty()
    // Only the serie is waited for. The details may arrive later, and until they do, the serie's
    // own fields fill in.
    if (serie == null) {
        LoadingBox()
        return
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = serie.name, style = MaterialTheme.typography.titleLarge)
        val date = details?.release ?: serie.releaseDate
        val rating = details?.rating ?: serie.rating
        // For example, date "2019-05-02", rating 8.1 and 3 seasons give "2019 · ★ 8.1 · 3". An
        // empty date, a rating of 0 or missing details each drop their part.
        Text(
            text = listOfNotNull(
                date.take(4).ifEmpty { null },
                if (rating > 0f) "★ $rating" else null,
                details?.seasons?.size?.let { "$it" },
            ).joinToString(" · "),
            style = MaterialTheme.typography.bodySmall,
        )
        Text(text = details?.overview ?: serie.overview, style = MaterialTheme.typography.bodyMedium)
        // This is read at composition, so a press sends the opposite of the mark currently drawn.
        // The new mark shows once the favourites flow changes.
        val isFavorite = serie.id in favoriteIds
        IconButton(onClick = {
            favorites.setFavorite(viewModel.playlistId, serie.id, !isFavorite)
        }) {
            Icon(
                imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                contentDescription = stringResource(if (isFavorite) R.string.favorite_remove else R.string.favorite_add),
            )
        }
    }
}
