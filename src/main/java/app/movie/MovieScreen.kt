/*
 * Shows one movie's detail screen, built from the item view model's flows of the playlist item,
 * TMDB details and related movies, plus the favourites view model's ids. A progress view model is
 * filled on the IO dispatcher when the item id is first seen, and its LiveData adds a resume time.
 * Until the item arrives only a loading box shows. Buttons navigate to the links route or to a
 * related movie's screen, and toggle the favourite mark through the favourites view model.
 */
package app.movie

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import actors.Actor
import app.components.LoadingBox
import app.components.MediaCard
import app.favorites.setFavorite
import app.player.ui2.actorCard
import app.playlist.FavoritesViewModel
import app.playlist.ItemDetailViewModel
import app.playlist.MovieLoader
import app.playlist.VodProgressViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.NavRoute
import com.rallerel.R
import ui.AppLocals

/**
 * A movie: its name, year, length, rating, story, genres and cast (from TMDB where found), where
 * it was left if it was watched part way, its links, its favourite mark, and the related movies of
 * the playlist (one opens its screen).
 */
fun MovieScreen(viewModel: ItemDetailViewModel?, favorites: FavoritesViewModel?, composer: Composer, changed: Int) {
    // Wraps the delegation in a restart group. A null view model is replaced by the one Hilt gives
    // for the nearest ViewModelStoreOwner, so callers may pass null for either argument.
    composer.startRestartGroup(-705623447)
    MovieScreen(viewModel ?: hiltViewModel<ItemDetailViewModel>(), favorites ?: hiltViewModel<FavoritesViewModel>())
    composer.endRestartGroup()
}

@Composable
fun MovieScreen(viewModel: ItemDetailViewModel, favorites: FavoritesViewModel) {
    val navController = AppLocals.LocalNavController.current
    // Each value is read from a StateFlow at composition, so a new emission recomposes the screen.
    // The related and favourite lists fall back to empty with orEmpty, so null and empty are
    // handled the same way.
    val movie = viewModel.item.collectAsState().value
    val details = viewModel.details.collectAsState().value
    val related = viewModel.status.collectAsState().value.orEmpty()
    val favoriteIds = favorites.favorites.collectAsState().value.orEmpty()
    // Where the movie was left, if it was watched part way (MovieLoader posts it).
    val watched = hiltViewModel<VodProgressViewModel>()
    // Keyed on the item id, so the loader runs once per item, runs again if the id changes, and is
    // cancelled when the screen leaves composition. It runs on Dispatchers.IO so its work stays
    // off the main thread.
    LaunchedEffect(viewModel.itemId) {
        withContext(Dispatchers.IO) { MovieLoader(watched, viewModel.playlistId, viewModel.itemId).load() }
    }
    // LiveData gives null until the loader posts a value, and null hides the resume line.
    val resume = watched.resume.observeAsState().value
    when {
        movie == null -> LoadingBox()
        else -> Column(
            modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = movie.name, style = MaterialTheme.typography.titleLarge)
            // TMDB details win over the playlist's fields when present. take(4) keeps the year of
            // a date, for example "2019-05-03" becomes "2019"; a shorter string is kept whole, and
            // an empty one is dropped from the line below.
            val year = (details?.release ?: movie.release).take(4)
            val runtime = details?.runtime ?: movie.runtime
            val rating = details?.rating ?: movie.rating
            // Joins only the parts that exist with " · ", for example "2019 · 128 min · ★ 7.5 ·
            // HD". A zero runtime, a zero rating or an empty quality leaves its part out.
            Text(
                text = listOfNotNull(
                    year.ifEmpty { null },
                    if (runtime > 0) "$runtime min" else null,
                    if (rating > 0f) "★ $rating" else null,
                    movie.quality.ifEmpty { null },
                ).joinToString(" · "),
                style = MaterialTheme.typography.bodySmall,
            )
            // Splits the time into minutes and zero-padded seconds; for example 3725 becomes
            // "62:05", since minutes are never split into hours.
            if (resume != null) Text(text = "▶ ${resume.time / 60}:${"%02d".format(resume.time % 60)}", style = MaterialTheme.typography.bodySmall)
            Text(text = details?.overview ?: movie.overview, style = MaterialTheme.typography.bodyMedium)
            // TMDB's genres and cast, each only when TMDB gave them.
            val genres = details?.genres
            if (genres != null) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (genre in genres) Text(text = genre.toString(), style = MaterialTheme.typography.labelMedium)
                }
            }
            val cast = details?.cast
            if (cast != null) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(cast.size) { i -> actorCard(cast[i] as Actor) }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = {
                    navController.navigate(NavRoute.Links.createRoute(viewModel.playlistId, viewModel.itemId, 0, 0))
                }) {
                    Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
                    Text(text = stringResource(R.string.links_title))
                }
                // Worked out from the favourite ids at each composition. The click sends the
                // opposite value, and the icon changes only once the favourites flow emits the new
                // list.
                val isFavorite = viewModel.itemId in favoriteIds
                IconButton(onClick = {
                    favorites.setFavorite(viewModel.playlistId, viewModel.itemId, !isFavorite)
                }) {
                    Icon(
                        imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = stringResource(if (isFavorite) R.string.favorite_remove else R.string.favorite_add),
                    )
                }
            }
            // The whole related section, title included, is left out when the view model has no
            // related movies.
            if (related.isNotEmpty()) {
                Text(text = stringResource(R.string.related), style = MaterialTheme.typography.titleMedium)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(related.size) { i ->
                        MediaCard(related[i].name, modifier = Modifier.width(140.dp)) {
                            // Opens the related movie in the same playlist as a new back-stack
                            // entry, so Back returns to this movie.
                            navController.navigate(NavRoute.Movie.createRoute(related[i].id, viewModel.playlistId))
                        }
                    }
                }
            }
        }
    }
}
