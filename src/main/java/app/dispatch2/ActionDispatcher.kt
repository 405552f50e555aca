// The app's playlist repository, missing from the tree (the database provider names it
// repository.PlaylistRepository): the playlists stored in the database and, for the playlist
// being browsed, its live, movie and serie lists loaded from its source (an Xtream panel or an
// M3U list) and kept in PlaylistCache.
package app.dispatch2

import app.model.Movie
import app.model.MoviesData
import app.model.PlaylistCache
import app.model.Serie
import app.model.SeriesData
import app.model.StreamsData
import app.network2.Success
import app.playlist.AddPlaylistState
import app.playlist.PlaylistDao
import app.xtream.DefaultSource
import app.xtream.ItemFetcher
import app.xtream.XtreamSource
import com.rallerel.App
import com.rallerel.R
import com.rallerel.model.Playlist
import org.json.JSONObject

class ActionDispatcher(@JvmField val dao: PlaylistDao) {

    fun playlists(): List<Playlist> = dao.getAll()

    fun getPlaylist(id: Int): Playlist? = dao.findById(id)

    fun findPlaylist(id: Int): Playlist? = dao.findById(id)

    /**
     * The same name is Crashlytics' analytics event logger (app.dispatch4.AppUpdateManager's
     * dispatchAndAwait): it hands a breadcrumb event to Firebase Analytics, which is absent here,
     * so the event goes nowhere.
     */
    @Suppress("UNUSED_PARAMETER")
    fun dispatch(bundle: android.os.Bundle?) = Unit

    fun findPlaylistById(id: Int): Playlist? = dao.findById(id)

    /** Stores the playlist (a new one when its id is 0, else over the one with its id). */
    fun insert(playlist: Playlist): Long = dao.insert(playlist)

    /** Stores a new playlist; the URL is normalised. Returns its id. */
    fun addPlaylist(url: String, name: String, username: String, password: String): Long =
        dao.insert(Playlist(0, normalizeUrl(url), name, username, password))

    /** Stores the add-playlist form as a new playlist. Returns its id. */
    fun saveForm(state: AddPlaylistState): Long = addPlaylist(state.url, state.name, state.username, state.password)

    fun deleteById(id: Int) {
        dao.deleteById(id)
        if (PlaylistCache.cachedPlaylistId == id) clearCache(0)
    }

    /** The live channels of a playlist, loaded once while it is the one browsed. */
    suspend fun loadLiveCache(playlistId: Int): StreamsData =
        cached(playlistId, { PlaylistCache.cachedLive }, { PlaylistCache.cachedLive = it }, { it.error }) { source, playlist ->
            source.fetchLiveStreams(playlist)
        } ?: StreamsData(error = missingPlaylist())

    /** The movies of a playlist, loaded once while it is the one browsed. */
    suspend fun loadPlaylistCache(playlistId: Int): MoviesData =
        cached(playlistId, { PlaylistCache.cachedVod }, { PlaylistCache.cachedVod = it }, { it.error }) { source, playlist ->
            source.fetchMovieStreams(playlist)
        } ?: MoviesData(error = missingPlaylist())

    /** The series of a playlist, loaded once while it is the one browsed. */
    suspend fun loadPlaylistPackCache(playlistId: Int): SeriesData =
        cached(playlistId, { PlaylistCache.cachedSeries }, { PlaylistCache.cachedSeries = it }, { it.error }) { source, playlist ->
            source.fetchSeries(playlist)
        } ?: SeriesData(error = missingPlaylist())

    /** The series of a playlist, loaded again from its source. */
    suspend fun fetchPlaylistPack(playlistId: Int): SeriesData {
        val playlist = findPlaylistById(playlistId) ?: return SeriesData(error = missingPlaylist())
        return createPlaylistSource(playlist).fetchSeries(playlist)
    }

    /** A serie of the cached series (the link loaders label episodes with its name). */
    fun categoryById(serieId: Int): Serie? = PlaylistCache.cachedSeries?.series?.firstOrNull { it.id == serieId }

    /** A movie of the cached movies. */
    fun movieCategoryById(movieId: Int): Movie? = findCachedPlaylist(movieId)

    /** A movie of the cached movies, shown while its details load. */
    fun findCachedPlaylist(movieId: Int): Movie? = PlaylistCache.cachedVod?.movies?.firstOrNull { it.id == movieId }

    /** Up to count other movies of the playlist sharing a category with the given ones, in random order. */
    suspend fun pickRandomEntries(playlistId: Int, movieId: Int, categories: Map<Number, String>, count: Int): List<Movie> {
        val keys = categories.keys.map { it.toInt() }.toSet()
        return loadPlaylistCache(playlistId).movies
            .filter { movie -> movie.id != movieId && movie.categories.keys.any { it.toInt() in keys } }
            .shuffled()
            .take(count)
    }

    /** The account and server of a playlist: a panel's user_info and server_info. */
    fun extractData(playlistId: Int): PanelInfo {
        val playlist = findPlaylistById(playlistId) ?: return PanelInfo(error = missingPlaylist())
        if (!playlist.isSmarters) return PanelInfo(serverInfo = mapOf("url" to playlist.url), accountInfo = emptyMap())
        val result = app.dispatch.RequestConfig().request(XtreamSource().buildPlayerApiUrl(playlist))
        if (result !is Success) return PanelInfo(error = (result as app.network2.Failure).errorMessage)
        return try {
            val json = JSONObject(result.body)
            val user = json.getJSONObject("user_info")
            if (user.optInt("auth", 1) == 0) PanelInfo(error = user.optString("message", user.optString("status")))
            else PanelInfo(json.optJSONObject("server_info").toMap(), user.toMap())
        } catch (e: Exception) {
            PanelInfo(error = App.instance.getString(R.string.error_parsing_server_response))
        }
    }

    private suspend fun <T> cached(
        playlistId: Int,
        get: () -> T?,
        set: (T) -> Unit,
        error: (T) -> String?,
        load: suspend (ItemFetcher, Playlist) -> T,
    ): T? {
        synchronized(PlaylistCache) {
            if (PlaylistCache.cachedPlaylistId != playlistId) clearCache(playlistId)
            get()?.let { return it }
        }
        val playlist = findPlaylistById(playlistId) ?: return null
        val data = load(createPlaylistSource(playlist), playlist)
        if (error(data) == null) synchronized(PlaylistCache) {
            if (PlaylistCache.cachedPlaylistId == playlistId) set(data)
        }
        return data
    }

    private fun missingPlaylist(): String = App.instance.getString(R.string.error_parsing_server_response)

    companion object {
        /** The URL as stored: trimmed, with a scheme (http when none) and without a trailing slash. */
        fun normalizeUrl(url: String): String {
            val trimmed = url.trim()
            val withScheme = if (Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://").containsMatchIn(trimmed)) trimmed else "http://$trimmed"
            return withScheme.trimEnd('/')
        }

        /** The source a playlist is read from: its panel when it has a user name, else its M3U list. */
        fun createPlaylistSource(playlist: Playlist): ItemFetcher =
            if (playlist.isSmarters) XtreamSource() else DefaultSource()

        /** A serie of the cached series, shown while its seasons load. */
        fun findCachedPlaylist(serieId: Int): Serie? = PlaylistCache.cachedSeries?.series?.firstOrNull { it.id == serieId }

        private fun clearCache(playlistId: Int) {
            PlaylistCache.cachedPlaylistId = playlistId
            PlaylistCache.cachedLive = null
            PlaylistCache.cachedVod = null
            PlaylistCache.cachedSeries = null
        }

        private fun JSONObject?.toMap(): Map<String, String> =
            this?.keys()?.asSequence()?.associateWith { optString(it) } ?: emptyMap()
    }
}

/** A panel's account (user_info) and server (server_info) fields, or why they could not be read. */
data class PanelInfo(
    val serverInfo: Map<String, String>? = null,
    val accountInfo: Map<String, String>? = null,
    val error: String? = null,
)
