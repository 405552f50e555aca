// The app's in-memory cache of the playlist being browsed, missing from the tree: its id and the
// live, movie and serie lists last loaded for it (cleared when another playlist is opened).
package app.model

object PlaylistCache {
    @JvmField
    var currentPlaylistId: Int = 0

    /** The playlist the cached lists belong to. */
    @JvmField
    var cachedPlaylistId: Int = 0

    @JvmField
    var cachedLive: StreamsData? = null

    @JvmField
    var cachedVod: MoviesData? = null

    @JvmField
    var cachedSeries: SeriesData? = null

    /** The cached movie list and its categories. */
    val moviesData: MovieCatalog? get() = cachedVod?.let { MovieCatalog(it.movies, it.badges) }

    class MovieCatalog(val movies: List<Movie>, val categories: List<BadgeSpec>)
}
