package app.ui.playlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.model.BadgeSpec
import app.model.PlaylistCache
import app.model.Serie
import app.model.Stream
import app.playlist.CategoryViewModel3
import app.playlist.SearchFilterContinuation
import app.playlist.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// How this package's composables read the view models: under the names they call, each reads
// the view model's own lists, the playlist cache the loaders fill, or the view model's jobs.

/** A live data's values as a state (the form's state is live data). */
@Composable
fun <T> LiveData<T>.collectAsState(initial: T): State<T> = observeAsState(initial)

/** The streams the search view model loaded for the playlist. */
val SearchViewModel.tabs: StateFlow<List<Stream>?> get() = mutableItems

/** The live categories of the cached playlist. */
val SearchViewModel.categories: StateFlow<List<BadgeSpec>?>
    get() = MutableStateFlow(PlaylistCache.cachedLive?.categories?.filterIsInstance<BadgeSpec>())

/** Loads the playlist's streams unless they are loaded (one list serves every tab). */
fun SearchViewModel.load(tab: Int) = loadIfEmpty()

/** The series categories of the cached playlist. */
val CategoryViewModel3.categories: StateFlow<List<BadgeSpec>?>
    get() = MutableStateFlow(PlaylistCache.cachedSeries?.categories?.filterIsInstance<BadgeSpec>())

/** The series that matched the last search (none before a search). */
val CategoryViewModel3.results: Flow<List<Serie>> get() = filteredItems.map { it.orEmpty() }

/** The categories a stream belongs to. */
val Stream.categories: List<Number> get() = categoryList

/** Filters the series by [query] (the view model's search job). */
fun CategoryViewModel3.search(query: String) {
    viewModelScope.launch(Dispatchers.Default) { SearchFilterContinuation(query, this@search) }
}

/** The view model's last search text as a state (the view model keeps it as a plain string). */
@Composable
fun String.collectAsState(initial: String): State<String> {
    val state = remember { mutableStateOf(initial) }
    state.value = this
    return state
}
