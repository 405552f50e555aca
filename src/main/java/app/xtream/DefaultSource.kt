// The app's M3U playlist source, missing from the tree: downloads the list at the playlist's URL
// and reads it with M3uParser into live channels, movies and series with their groups. An M3U
// movie's link is its own URL; an M3U serie has no seasons or episode links.
package app.xtream

import app.ads.M3U
import app.ads.M3uParser
import app.dispatch.RequestConfig
import app.model.BadgeSpec
import app.model.ContentKind
import app.model.Link
import app.model.Movie
import app.model.MoviesData
import app.model.Season
import app.model.Serie
import app.model.SeriesData
import app.model.StreamsData
import app.network2.Failure
import app.network2.Success
import com.rallerel.App
import com.rallerel.R
import com.rallerel.model.Playlist
import java.net.URL

class DefaultSource : ItemFetcher() {

    /** The parsed list, or the error text when it could not be read. */
    private fun read(playlist: Playlist): Pair<M3U?, String?> =
        when (val result = RequestConfig().request(playlist.url)) {
            is Failure -> null to result.errorMessage
            is Success -> {
                if (result.statusCode !in 200..299 || !result.body.trimStart().startsWith("#EXTM3U")) {
                    null to App.instance.getString(R.string.error_parsing_server_response)
                } else {
                    M3uParser(result.body, playlist.url).parse() to null
                }
            }
        }

    override suspend fun fetchLiveStreams(playlist: Playlist): StreamsData {
        val (list, error) = read(playlist)
        return if (list == null) StreamsData(error = error) else StreamsData(list.streamList, list.streamCategoryList)
    }

    override suspend fun fetchMovieStreams(playlist: Playlist): MoviesData {
        val (list, error) = read(playlist)
        return if (list == null) MoviesData(error = error)
        else MoviesData(list.movieList, list.movieCategoryList.toMutableList<Any>())
    }

    override suspend fun fetchVodCategories(playlist: Playlist): List<BadgeSpec>? = read(playlist).first?.movieCategoryList

    override suspend fun fetchVodInfo(playlist: Playlist, vodId: Int): Movie? =
        read(playlist).first?.movieList?.firstOrNull { it.id == vodId }

    override suspend fun fetchVodLinks(playlist: Playlist, vodId: Int): List<Link> {
        val movie = fetchVodInfo(playlist, vodId) ?: return emptyList()
        val host = try {
            URL(movie.url).host
        } catch (e: Exception) {
            ""
        }
        return listOf(
            Link(movie.id, movie.url, movie.quality, movie.language, "", movie.name, host, ContentKind.MOVIE)
        )
    }

    override suspend fun fetchSeries(playlist: Playlist): SeriesData {
        val (list, error) = read(playlist)
        return if (list == null) SeriesData(error = error)
        else SeriesData(list.serieList, list.serieCategoryList.toMutableList<Any>())
    }

    override suspend fun fetchSeriesCategories(playlist: Playlist): List<BadgeSpec> =
        read(playlist).first?.serieCategoryList ?: emptyList()

    override suspend fun fetchSeriesInfo(playlist: Playlist, serieId: Int): Pair<Serie, MutableList<Season>>? =
        read(playlist).first?.serieList?.firstOrNull { it.id == serieId }?.let { it to mutableListOf() }

    override suspend fun fetchEpisodeLinks(playlist: Playlist, serieId: Int, season: Int, episode: Int): List<Link> =
        emptyList()
}
