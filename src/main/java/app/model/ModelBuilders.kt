// Builders of the app's models under the parameter names their callers use (the panel reader
// XtreamSource, the M3U parser M3uParser and the TMDB reader MediaHelper name the fields as the
// JSON and M3U attributes do); each hands on to the model's own constructor. Imported with the
// model's name, they are found where the constructor has no such parameter.
@file:JvmName("ModelBuilders")

package app.model

/** A panel's movie (get_vod_streams / get_vod_info). */
@JvmName("panelMovie")
fun Movie(
    id: Int,
    name: String,
    imageUrl: String,
    backdrop: String = "",
    playUrl: String = "",
    synopsis: String = "",
    date: String = "",
    duration: Int = 0,
    rating: Float = 0f,
    tmdbId: Int = 0,
): Movie = Movie(id, name, imageUrl, backdrop, url = playUrl, release = date, imdbId = tmdbId, overview = synopsis, runtime = duration, rating = rating)

/** An M3U movie entry; groupIds maps its group ids to group names. */
@JvmName("m3uMovie")
fun Movie(
    streamId: Int,
    name: String,
    streamIcon: String,
    year: String,
    url: String,
    tmdbId: Int,
    language: String,
    quality: String,
    groupIds: Map<Int?, String?>,
): Movie = Movie(
    streamId, name, streamIcon, url = url, language = language, quality = quality, release = year, imdbId = tmdbId,
    categories = categoriesOf(groupIds),
)

/** A panel's serie (get_series / get_series_info). */
@JvmName("panelSerie")
fun Serie(
    id: Int,
    name: String,
    imageUrl: String,
    backdropUrl: String,
    date: String = "",
    tmdb: Int,
    synopsis: String,
    rating: Float,
    categories: Map<out Number, String> = emptyMap(),
): Serie = Serie(id, name, poster = imageUrl, backdrop = backdropUrl, releaseDate = date, imdbId = tmdb, overview = synopsis, rating = rating, categories = LinkedHashMap(categories))

/** An M3U serie entry. */
@JvmName("m3uSerie")
fun Serie(
    streamId: Int,
    name: String,
    cover: String,
    groupIds: Map<Int?, String?>,
    tmdbId: Int,
    rating: Float?,
): Serie = Serie(streamId, name, cover, imdbId = tmdbId, rating = rating ?: 0f, categories = categoriesOf(groupIds))

/** An M3U live channel. */
@JvmName("m3uStream")
fun Stream(
    id3: Int,
    url3: String,
    name2: String,
    image2: String?,
    headers3: Map<String, String>?,
    show: String = "",
    type3: ContentKind,
    categoryList: List<Int?>,
): Stream = Stream(id3, name2, url3, image2, headers3, type3, categoryList.filterNotNull(), show = show)

/** A TMDB season (MediaHelper reads the Spanish fields). */
@JvmName("tmdbSeason")
fun Season(titulo: String, numero: Int, img: String, resumen: String): Season =
    Season(name = titulo, num = numero, image = img, overview = resumen)

/** TMDB movie details. */
@JvmName("tmdbMovie")
fun TmdbMovie(overview: String, releaseDate: String, runtime: Int, voteAverage: Float): TmdbMovie =
    TmdbMovie(overview = overview, release = releaseDate, runtime = runtime, rating = voteAverage)

fun MoviesData(declaredFavorite: List<Movie>, badgeTypes: List<BadgeSpec>): MoviesData =
    MoviesData(declaredFavorite.toMutableList(), badgeTypes.toMutableList<Any>())

fun SeriesData(declaredFavorite: List<Serie>, badgeTypes: List<BadgeSpec>): SeriesData =
    SeriesData(declaredFavorite.toMutableList(), badgeTypes.toMutableList<Any>())

fun StreamsData(declaredFavorite: List<Stream>, badgeTypes: List<BadgeSpec>): StreamsData =
    StreamsData(declaredFavorite, badgeTypes, null)

/** The categories of a data set, as the category type they hold. */
val MoviesData.badges: List<BadgeSpec> get() = categories.filterIsInstance<BadgeSpec>()
val SeriesData.badges: List<BadgeSpec> get() = categories.filterIsInstance<BadgeSpec>()
val StreamsData.badges: List<BadgeSpec> get() = categories.filterIsInstance<BadgeSpec>()

private fun categoriesOf(groupIds: Map<Int?, String?>): MutableMap<Number, String> {
    val categories = LinkedHashMap<Number, String>()
    for ((id, name) in groupIds) if (id != null) categories[id] = name ?: ""
    return categories
}
