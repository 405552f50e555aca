// The app's playlist source, missing from the tree: what XtreamSource (an Xtream panel's
// player_api.php) and DefaultSource (an M3U list) load. Callers also name the loads by the item
// they want: fetchItem is a movie's details, load a movie's or an episode's links.
package app.xtream

import app.model.BadgeSpec
import app.model.Link
import app.model.Movie
import app.model.MoviesData
import app.model.Season
import app.model.Serie
import app.model.SeriesData
import app.model.StreamsData
import com.rallerel.model.Playlist

abstract class ItemFetcher {
    abstract suspend fun fetchLiveStreams(playlist: Playlist): StreamsData

    abstract suspend fun fetchMovieStreams(playlist: Playlist): MoviesData

    abstract suspend fun fetchVodCategories(playlist: Playlist): List<BadgeSpec>?

    abstract suspend fun fetchVodInfo(playlist: Playlist, vodId: Int): Movie?

    abstract suspend fun fetchVodLinks(playlist: Playlist, vodId: Int): List<Link>

    abstract suspend fun fetchSeries(playlist: Playlist): SeriesData

    abstract suspend fun fetchSeriesCategories(playlist: Playlist): List<BadgeSpec>

    /** The serie and its seasons with their episodes, or null when the source has no such serie. */
    abstract suspend fun fetchSeriesInfo(playlist: Playlist, serieId: Int): Pair<Serie, MutableList<Season>>?

    abstract suspend fun fetchEpisodeLinks(playlist: Playlist, serieId: Int, season: Int, episode: Int): List<Link>

    suspend fun fetchItem(playlist: Playlist, vodId: Int): Movie? = fetchVodInfo(playlist, vodId)

    suspend fun load(playlist: Playlist, vodId: Int): List<Link> = fetchVodLinks(playlist, vodId)

    suspend fun load(playlist: Playlist, serieId: Int, season: Int, episode: Int): List<Link> =
        fetchEpisodeLinks(playlist, serieId, season, episode)

    /** The first page of the source's series (PAGE_SIZE of them). */
    suspend fun fetchFirstPage(playlist: Playlist): List<Serie> = fetchSeries(playlist).series.take(PAGE_SIZE)

    /** The series after the first page, up to another PAGE_SIZE. */
    suspend fun fetchNextPage(playlist: Playlist): List<Serie> = fetchSeries(playlist).series.drop(PAGE_SIZE).take(PAGE_SIZE)

    companion object {
        const val PAGE_SIZE = 20
    }
}
