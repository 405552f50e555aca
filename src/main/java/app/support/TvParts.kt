package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.foundation.lazy.list.TvLazyColumn
import app.banner.Preferences
import app.data.ContentItem
import app.data.ContentKind
import app.model.Movie
import app.playlist.CategoryViewModel2
import app.playlist.CategoryViewModel3
import app.playlist.SearchFilterContinuation
import app.playlist.SearchFilterTask
import app.playlist.SearchViewModel
import app.playlist.SettingsViewModel
import app.playlist.ProgressCleaner
import app.playlist.VodProgressViewModel
import app.playlist.run
import app.player.ui2.preferences
import app.results.PlaylistResultsLambda
import app.screens.SliderHelper
import app.style.TextStyleHelper
import app.tvsearch.ComposableSingletons
import app.tvsearch.FilterSearchResults
import app.tvsearch.SearchResultsLambda
import app.tracks.ListHelper
import app.tvsearch.StateInitializer
import app.ui.playlist.SearchResults
import app.ui6.SearchMediaType
import app.viewmodel.LibraryViewModel
import coil.compose.AsyncImage
import com.rallerel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.NavRoute
import ui.LocalNavController
import app.ui3.NavigationAction
import androidx.compose.material3.Button

/** A TV card's poster. */
@Composable
fun ContentPoster(data: ContentItem, index: Int, focused: Boolean) {
    AsyncImage(model = data.image, contentDescription = data.name, modifier = Modifier.fillMaxSize())
}

/** The TV home's tabs, and the button that leads back to the playlists (app.ui3.NavigationAction). */
@Composable
fun TabBar(modifier: Modifier, selectedIndex: Int, tabs: List<NavRoute>, onSelect: (Int) -> Unit) {
    val navController = LocalNavController.current
    Row(modifier) {
        TabRow(selectedTabIndex = selectedIndex, modifier = Modifier.weight(1f)) {
            tabs.forEachIndexed { index, tab ->
                Tab(selected = index == selectedIndex, onClick = { onSelect(index) }, text = { Text(tabLabel(tab)) })
            }
        }
        Button(onClick = { NavigationAction(navController, 0)() }) { Text(stringResource(R.string.drawer_playlists)) }
    }
}

@Composable
private fun tabLabel(tab: NavRoute): String = when (tab) {
    NavRoute.Search -> stringResource(R.string.tv_tab_search)
    NavRoute.Live -> stringResource(R.string.section_live_tv)
    NavRoute.Movies -> stringResource(R.string.section_movies)
    NavRoute.Series -> stringResource(R.string.section_series)
    else -> stringResource(R.string.tv_tab_library)
}

/** The section of the TV home that a tab shows (nothing before a tab is chosen). */
@Composable
fun ScreenContent(screen: NavRoute?) {
    when (screen) {
        null -> Unit
        NavRoute.Search -> TvSearch()
        NavRoute.Live -> {
            val settings = hiltViewModel<SettingsViewModel>()
            val mode = settings.preferences.collectAsState(null).value ?: Preferences.GRID
            ListHelper.Screen(hiltViewModel(), hiltViewModel(), settings, stringResource(R.string.section_live_tv), mode, currentComposer, 0)
        }
        NavRoute.Movies -> SliderHelper.Screen(null, currentComposer, 0)
        NavRoute.Series -> SearchResults(SearchMediaType.SERIES, "", true, false) {}
        else -> TvLibrary()
    }
}

/**
 * The TV search: its states start as StateInitializer makes them (the query empty, the three
 * filters on). A column holds the header (the query and the filters TV, Movies, Series) and, once
 * a query is typed, a section per filter that is on and whose list has loaded: the channels
 * (PlaylistResultsLambda), the movies and the series (SearchResultsLambda 0 and 1), each with the
 * items whose names hold the query. The column's items are those TvSearchColumnLambda adds; the
 * header is SearchContentLambda's kind 0, written here with the filters' own marks while those
 * two files are not in the build.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun TvSearch() {
    val query = remember { StateInitializer.EMPTY_TEXT() as MutableState<String> }
    val showChannels = remember { StateInitializer.SHOW_FIRST() as MutableState<Boolean> }
    val showMovies = remember { StateInitializer.SHOW_SECOND() as MutableState<Boolean> }
    val showSeries = remember { StateInitializer.SHOW_THIRD() as MutableState<Boolean> }

    // Channels: the playlist's live streams, narrowed by SearchFilterTask.
    val channelModel = hiltViewModel<SearchViewModel>()
    val allChannels = channelModel.mutableItems.collectAsState().value
    val foundChannels = channelModel.mutableResults.collectAsState().value
    LaunchedEffect(query.value, allChannels) {
        if (allChannels != null && query.value.isNotEmpty()) SearchFilterTask(channelModel, query.value).run()
    }
    // Movies: narrowed by FilterSearchResults, which keeps the last filter, the results and their pages.
    val movieModel = hiltViewModel<CategoryViewModel2>()
    val allMovies = movieModel.items.collectAsState().value
    val lastMovieFilter = remember { mutableStateOf("") }
    val foundMovies = remember { mutableStateOf<List<Movie>>(emptyList()) }
    val moviePages = remember { mutableStateOf<List<List<Movie>>>(emptyList()) }
    LaunchedEffect(query.value, allMovies) {
        if (allMovies != null) FilterSearchResults(query.value, query.value, allMovies, lastMovieFilter, foundMovies, moviePages)(this)
    }
    // Series: narrowed by SearchFilterContinuation.
    val serieModel = hiltViewModel<CategoryViewModel3>()
    val allSeries = serieModel.allItems.collectAsState().value
    val foundSeries = serieModel.filteredItems.collectAsState().value
    LaunchedEffect(query.value, allSeries) {
        if (allSeries != null && query.value.isNotEmpty()) SearchFilterContinuation(query.value, serieModel)
    }

    // A section's list is null until it has loaded and been filtered.
    val channels = remember(allChannels, foundChannels) { mutableStateOf<List<Any>?>(if (allChannels != null) foundChannels else null) }
    val movies = remember(allMovies, foundMovies.value) { mutableStateOf<List<Any>?>(if (allMovies != null) foundMovies.value else null) }
    val series = remember(allSeries, foundSeries) { mutableStateOf<List<Any>?>(if (allSeries != null) foundSeries else null) }
    val moviesLabel = TextStyleHelper.string(R.string.search_filter_movies)
    val seriesLabel = TextStyleHelper.string(R.string.search_filter_series)
    TvLazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(top = 12.dp, bottom = 48.dp)) {
        item {
            Row(modifier = Modifier.padding(horizontal = 48.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                TextStyleHelper.searchField(query.value) { query.value = it }
                TextStyleHelper.filterToggle("TV", showChannels.value) { showChannels.value = it }
                TextStyleHelper.filterToggle(moviesLabel, showMovies.value) { showMovies.value = it }
                TextStyleHelper.filterToggle(seriesLabel, showSeries.value) { showSeries.value = it }
            }
        }
        if (query.value.isNotEmpty()) {
            item(content = ComposableSingletons.afterHeader)
            if (showChannels.value && channels.value != null) {
                item { PlaylistResultsLambda(channelModel.playlistId, query, channels).invoke(this) }
                item(content = ComposableSingletons.afterFirst)
            }
            if (showMovies.value && movies.value != null) {
                item { SearchResultsLambda(0, query, movies).invoke(this) }
                item(content = ComposableSingletons.afterSecond)
            }
            if (showSeries.value && series.value != null) {
                item { SearchResultsLambda(1, query, series).invoke(this) }
            }
        }
    }
}

/**
 * The TV library: the movies watched lately, as VodProgressViewModel lists them once ProgressCleaner
 * has dropped the entries older than five days, each with its name and where it was left; then the
 * playlist's favourites (ContentCard). Both are read again each time the library shows, and a row
 * opens its movie's or serie's screen.
 */
@Composable
private fun TvLibrary() {
    val library = hiltViewModel<LibraryViewModel>()
    val watched = hiltViewModel<VodProgressViewModel>()
    val navController = LocalNavController.current
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) { ProgressCleaner(watched, library.playlistId).run() }
        library.refresh()
    }
    val watchedIds = watched.progress.observeAsState().value.orEmpty()
    val recent = library.recent.collectAsState().value
    val movies = library.movies.collectAsState().value
    val favorites = library.favorites.collectAsState().value
    Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
        for (movie in watchedIds.mapNotNull { movies[it] }) {
            val seconds = recent.firstOrNull { it.vodId == movie.id }?.time ?: 0
            Text(
                "${movie.name} · ${seconds / 60}:${"%02d".format(seconds % 60)}",
                modifier = Modifier.clickable { navController.navigate(ContentKind.MOVIE.route(movie)) },
            )
        }
        Row {
            for ((item, kind) in favorites) ContentCard(item, kind)
        }
    }
}
