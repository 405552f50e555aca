/*
 * Shows one media type's search results: SearchResults picks a pane by mediaType, and each pane
 * takes its view model from Hilt, collects the full list and the filtered results, and starts its
 * filter when the query or the list changes. It then shows a loading box, a message, or a
 * MediaList whose click turns the toggle off if it is on before playing or navigating.
 */
package app.ui.playlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.LoadingBox
import app.components.MediaList
import app.components.MessageBox
import app.playlist.CategoryFilterJob
import app.playlist.CategoryViewModel2
import app.playlist.CategoryViewModel3
import app.playlist.SearchFilterContinuation
import app.playlist.SearchFilterTask
import app.playlist.SearchViewModel
import app.playlist.SettingsViewModel
import app.player.PlaybackLauncher
import model.NavRoute
import app.ui6.SearchMediaType
import ui.AppLocals

/**
 * The search pane of the home: the live channels, movies or series of the selected playlist
 * whose names hold [query] (all of them while the query is empty), as a grid or a list. A
 * channel starts playing (the player, in landscape when the setting asks for it); a movie or a serie opens its screen. Either closes the search.
 */
@Composable
fun SearchResults(mediaType: SearchMediaType, query: String, grid: Boolean, toggled: Boolean, onToggle: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Each media type keeps its own group, so a switch does not reuse another type's list.
        key(mediaType) {
            when (mediaType) {
                SearchMediaType.TV -> ChannelResults(query, grid, toggled, onToggle)
                SearchMediaType.MOVIES -> MovieResults(query, grid, toggled, onToggle)
                SearchMediaType.SERIES -> SerieResults(query, grid, toggled, onToggle)
            }
        }
    }
}

@Composable
private fun ChannelResults(query: String, grid: Boolean, toggled: Boolean, onToggle: () -> Unit) {
    val viewModel = hiltViewModel<SearchViewModel>()
    val context = LocalContext.current
    // The setting starts as null until the flow emits, so the cast to Boolean? keeps that unread
    // state.
    val landscape = hiltViewModel<SettingsViewModel>().landscapeFlow.collectAsState(initial = null).value as Boolean?
    val items = viewModel.mutableItems.collectAsState().value
    val results = viewModel.mutableResults.collectAsState().value
    // Keyed on query and items, so a change to either cancels the running filter and starts a new
    // one; nothing runs before the list loads or for an empty query, which shows every item.
    LaunchedEffect(query, items) {
        if (items != null && query.isNotEmpty()) SearchFilterTask(viewModel, query).run()
    }
    // For a typed query such as news, results holds whatever the last finished filter produced
    // until this run updates it.
    val shown = if (query.isEmpty()) items else results
    when {
        // The null check comes first, so the loading box wins over the message; an empty match for
        // news shows news in quotes.
        items == null -> LoadingBox()
        shown.isNullOrEmpty() -> MessageBox(if (query.isEmpty()) "" else "\"$query\"")
        else -> MediaList(shown, grid, title = { it.name }, subtitle = { it.show }) { stream ->
            if (toggled) onToggle()
            // A null landscape setting counts as false here, so playback starts without forcing
            // landscape until the setting is read.
            PlaybackLauncher.play(context, stream, viewModel.playlistId, landscape == true)
        }
    }
}

@Composable
private fun MovieResults(query: String, grid: Boolean, toggled: Boolean, onToggle: () -> Unit) {
    val viewModel = hiltViewModel<CategoryViewModel2>()
    val navController = AppLocals.LocalNavController.current
    // The filter job runs in this composition's scope, which is cancelled when the movie pane
    // leaves the composition.
    val scope = rememberCoroutineScope()
    val items = viewModel.items.collectAsState().value
    val results = viewModel.searchResults.collectAsState().value
    LaunchedEffect(query, items) {
        if (items != null && query.isNotEmpty()) CategoryFilterJob(scope, query, viewModel).run()
    }
    val shown = if (query.isEmpty()) items else results
    when {
        items == null -> LoadingBox()
        shown.isNullOrEmpty() -> MessageBox(if (query.isEmpty()) "" else "\"$query\"")
        else -> MediaList(shown, grid, title = { it.name }, subtitle = { it.release }) { movie ->
            if (toggled) onToggle()
            // The route carries the movie's id and the view model's playlist id, so the movie
            // screen opens inside the same playlist.
            navController.navigate(NavRoute.Movie.createRoute(movie.id, viewModel.playlistId))
        }
    }
}

@Composable
private fun SerieResults(query: String, grid: Boolean, toggled: Boolean, onToggle: () -> Unit) {
    val viewModel = hiltViewModel<CategoryViewModel3>()
    val navController = AppLocals.LocalNavController.current
    val items = viewModel.allItems.collectAsState().value
    val results = viewModel.filteredItems.collectAsState().value
    LaunchedEffect(query, items) {
        // Unlike the other two panes, this only builds a SearchFilterContinuation from the query
        // and the view model, without calling run on it.
        if (items != null && query.isNotEmpty()) SearchFilterContinuation(query, viewModel)
    }
    val shown = if (query.isEmpty()) items else results
    when {
        items == null -> LoadingBox()
        shown.isNullOrEmpty() -> MessageBox(if (query.isEmpty()) "" else "\"$query\"")
        else -> MediaList(shown, grid, title = { it.name }, subtitle = { it.releaseDate }) { serie ->
            if (toggled) onToggle()
            // The serie route is built like the movie one, from the serie's id and the view
            // model's playlist id.
            navController.navigate(NavRoute.Serie.createRoute(serie.id, viewModel.playlistId))
        }
    }
}
