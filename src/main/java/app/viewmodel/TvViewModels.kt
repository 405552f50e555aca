package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Category
import app.data.Channel
import app.data.ContentItem
import app.data.ContentKind
import app.dispatch2.ActionDispatcher
import app.model.BadgeSpec
import app.model.VodProgress
import app.xtream.FavoritesRepository
import app.xtream.VodProgressRepository
import com.rallerel.model.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The playlists, for the screens that choose one; null until they are read. */
class PlaylistsViewModel(private val repository: ActionDispatcher) : ViewModel() {
    private val mutablePlaylists = MutableStateFlow<List<Playlist>?>(null)
    val playlists: StateFlow<List<Playlist>?> get() = mutablePlaylists

    init {
        viewModelScope.launch(Dispatchers.IO) { mutablePlaylists.value = repository.playlists() }
    }
}

/** The playlist of the entry's "playlistId" argument; an empty Playlist until it is read. */
class PlaylistViewModel(savedStateHandle: SavedStateHandle, private val repository: ActionDispatcher) : ViewModel() {
    private val mutablePlaylist = MutableStateFlow(Playlist())
    val playlist: StateFlow<Playlist> get() = mutablePlaylist

    init {
        val id = savedStateHandle.get<Int>("playlistId") ?: 0
        viewModelScope.launch(Dispatchers.IO) { repository.findPlaylistById(id)?.let { mutablePlaylist.value = it } }
    }
}

/** The live channels and their categories of a playlist, for the TV's channel picker. */
class ChannelsViewModel(private val repository: ActionDispatcher) : ViewModel() {
    private val mutableChannels = MutableStateFlow<List<Channel>?>(null)
    private val mutableCategories = MutableStateFlow<List<Category>?>(null)
    val channels: StateFlow<List<Channel>?> get() = mutableChannels
    val categories: StateFlow<List<Category>?> get() = mutableCategories

    fun loadChannels(playlistId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = repository.loadLiveCache(playlistId)
            mutableCategories.value = data.categories.filterIsInstance<BadgeSpec>().map { Category(it.id, it.name) }
            mutableChannels.value = data.streams.map { stream ->
                Channel(stream.id, stream.name, stream.image, stream.categoryList.firstOrNull()?.toInt() ?: 0, stream.show, stream)
            }
        }
    }
}

/**
 * The TV library's data, read again by [refresh] each time the library shows: the playlist's
 * watched movies (their progress entries), its favourite movies and series with what each opens,
 * and the names of its movies.
 */
class LibraryViewModel(
    savedStateHandle: SavedStateHandle,
    private val progress: VodProgressRepository,
    private val favoritesRepository: FavoritesRepository,
    private val repository: ActionDispatcher,
) : ViewModel() {
    val playlistId = savedStateHandle.get<Int>("playlistId") ?: 0
    val recent = MutableStateFlow<List<VodProgress>>(emptyList())

    /** The favourites: a card for each and the kind of screen it opens. */
    val favorites = MutableStateFlow<List<Pair<ContentItem, ContentKind>>>(emptyList())

    /** The playlist's movies by id. */
    val movies = MutableStateFlow<Map<Int, ContentItem>>(emptyMap())

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            recent.value = progress.findMovieProgress(playlistId)
            val ids = favoritesRepository.items(playlistId)
            val allMovies = repository.loadPlaylistCache(playlistId).movies.map { ContentItem(it.id, it.name, it.poster, playlistId) }
            val allSeries = repository.loadPlaylistPackCache(playlistId).series.map { ContentItem(it.id, it.name, it.poster, playlistId) }
            movies.value = allMovies.associateBy { it.id }
            favorites.value = allMovies.filter { it.id in ids }.map { it to ContentKind.MOVIE } +
                allSeries.filter { it.id in ids }.map { it to ContentKind.SERIE }
        }
    }
}
