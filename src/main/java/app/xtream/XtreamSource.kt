/*
 * Loads series, films and live channels from a panel's player_api.php endpoint and turns its JSON
 * answers into the app's model objects. Every fetch builds the same base query from the playlist's
 * address and credentials, appends an action parameter, makes one request through RequestConfig
 * and parses the body with org.json. The only shared state is two read-only image prefixes, which
 * are put in front of relative poster and backdrop paths. fetchSeries and fetchMovieStreams call
 * their category fetchers before listing items, while fetchLiveStreams asks for categories only
 * after the streams have parsed. Parse errors end in partial lists, null or data objects that
 * carry an error string, not in thrown exceptions.
 */
package app.xtream

import android.text.TextUtils
import app.dispatch.RequestConfig
import app.placement.BannerPosition as MediaHelper // findTypeByValue, as app.dispatch2.MediaHelper has it
import app.model.BadgeSpec
import app.model.ContentKind
import app.model.Episode
import app.model.Link
import app.model.Movie
import app.model.MoviesData
import app.model.Season
import app.model.Serie
import app.model.SeriesData
import app.model.Shuffle
import app.model.Stream
import app.model.StreamsData
import app.network2.FailureResult
import app.network2.SuccessResult
import com.rallerel.App
import com.rallerel.R
import com.rallerel.model.Playlist
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the ItemFetcher hooks for one panel protocol; holds no per-playlist state, so one
 * instance can serve any Playlist passed in.
 */
class XtreamSource : ItemFetcher() {

    /**
     * Every other URL in this class starts from this string and adds "&action=..." parameters, so
     * the username and password are placed into the query exactly as stored.
     */
    fun buildPlayerApiUrl(playlist: Playlist): String {
        // Adds a scheme when the stored url lacks one, so the query always starts with an absolute
        // address.
        val baseUrl = baseUrl(playlist)
        return "$baseUrl/player_api.php?username=${playlist.username}&password=${playlist.password}"
    }

    /** The panel's address, with http when the playlist was stored without a scheme. */
    private fun baseUrl(playlist: Playlist) = if (playlist.url.startsWith("http")) playlist.url else "http://${playlist.url}"

    /**
     * Reads the image host from a system property and falls back to the literal default; relative
     * paths from the panel are appended straight after the trailing path segment.
     */
    private val tmdbW185Base = System.getProperty("rallerel.tmdb.images", "https://image.tmdb.org") + "/t/p/w185"
    /**
     * Same host as the line above with a different last path segment; only the film-detail and
     * film-list backdrops use this prefix.
     */
    private val tmdbW300Base = System.getProperty("rallerel.tmdb.images", "https://image.tmdb.org") + "/t/p/w300"

    override suspend fun fetchSeriesInfo(
        playlist: Playlist,
        serieId: Int
    ): Pair<Serie, MutableList<Season>>? {
        // series_id takes the caller's id unchanged; the response is expected to be an object with
        // "info" and "episodes" keys.
        val url = "${buildPlayerApiUrl(playlist)}&action=get_series_info&series_id=$serieId"
        // Only this request in the class calls setTimeout; every other fetch here uses
        // RequestConfig as constructed.
        val result = RequestConfig()
            .apply { setTimeout(10) }
            .request(url)
        return when (result) {
            is SuccessResult -> {
                val seasons = mutableListOf<Season>()
                // On an empty or "[]" body the method returns null, the same result as a failed
                // request, so callers can't tell the two apart.
                val body = result.getBody()

                // Body vacío / []
                if (body.isEmpty() || body == "[]") return null

                // Any exception below, such as a missing "info" or "episodes" key or a season key
                // that isn't a number, lands in the catch and still gives back a Pair, not null.
                return try {
                    val root = JSONObject(body)
                    val info = root.getJSONObject("info")
                    val episodesObj = root.getJSONObject("episodes")

                    // ---- Serie (info) ----
                    var cover = info.optString("cover", "")
                    // An empty cover also fails the "http" test, so a series without a cover gets
                    // the bare prefix as its image URL.
                    if (!cover.startsWith("http")) {
                        cover = tmdbW185Base + cover
                    }

                    // Reads "backdrop" first and "backdrop_path" only when the first key is absent
                    // or empty, then prefixes it the same way as the cover.
                    var backdrop = info.optString("backdrop", "")
                    if (backdrop.isEmpty()) {
                        backdrop = info.optString("backdrop_path", "")
                    }
                    if (!backdrop.startsWith("http")) {
                        backdrop = tmdbW185Base + backdrop
                    }

                    // Prefers "release" over "releaseDate"; the value is passed on as a raw string
                    // with no date parsing.
                    var releaseDate = info.optString("release", "").ifEmpty {
                        info.optString("releaseDate", "")
                    }

                    // The rating stays text until the Serie is built, where toFloatOrNull turns
                    // "4.5" into 4.5f and an empty or non-numeric value into 0f.
                    var rating = info.optString("rating5", "").ifEmpty {
                        info.optString("rating_5based", "")
                    }

                    // Genres become a map keyed by position, not by any server id: "Drama, Comedy"
                    // gives {0="Drama", 1="Comedy"}, and an empty genre gives {0=""}.
                    val genre = info.optString("genre", "")
                    // Posición del género -> nombre del género
                    val categories = genre.split(",").map { it.trim() }
                        .withIndex().associateTo(mutableMapOf()) { it.index to it.value }

                    // The id is the caller's serieId, not a value read from the body, and tmdb
                    // defaults to 0 when "tmdbId" is missing.
                    val serie = Serie(
                        id = serieId,
                        name = info.optString("name", "No name"),
                        imageUrl = cover,
                        backdropUrl = backdrop,
                        date = releaseDate,
                        tmdb = info.optInt("tmdbId", 0),
                        synopsis = info.optString("plot", ""),
                        rating = rating.toFloatOrNull() ?: 0f,
                        categories = categories
                    )

                    // ---- Temporadas / Episodios ----
                    val seasonKeys = episodesObj.keys()
                    // Each key of "episodes" is one season and its value is an array of episode
                    // objects; seasons are added in the order keys() yields them.
                    while (seasonKeys.hasNext()) {
                        val seasonKey = seasonKeys.next()
                        val seasonArray = episodesObj.getJSONArray(seasonKey)
                        val episodesList = mutableListOf<Episode>()

                        for (j in 0 until seasonArray.length()) {
                            val epJson = seasonArray.getJSONObject(j)
                            // get("info") throws when the key is missing, which drops the whole
                            // result into the fallback; a present but non-object value such as an
                            // array only blanks that episode's synopsis and image.
                            val infoEp = epJson.get("info")
                            val synopsis: String
                            var img: String
                            if (infoEp is JSONObject) {
                                // Objeto info presente
                                synopsis = infoEp.optString("plot")
                                // Takes "img" first and falls back to "movie_image".
                                img = infoEp.optString("img", "").ifEmpty {
                                    infoEp.optString("movie_image", "")
                                }

                                // Unlike the series cover, an empty episode image stays empty here
                                // instead of becoming the bare prefix.
                                if (img.isNotEmpty() && !img.startsWith("http")) {
                                    img = tmdbW185Base + img
                                }
                            } else {
                                // info no es un objeto
                                synopsis = ""
                                img = ""
                            }
                            // Intentar leer "episode_num", si no existe, leer "num"
                            var num = epJson.optInt("episode_num", -1)
                            // A missing "episode_num" reads as -1 and switches to "num"; an
                            // explicit value of -1 also triggers that fallback.
                            if (num == -1) {
                                num = epJson.optInt("num", 0)
                            }
                            // Every episode gets id 0, so episodes are told apart only by season,
                            // number and title; the container extension defaults to "m3u8" when
                            // absent.
                            episodesList.add(
                                Episode(
                                    id = 0,
                                    title = epJson.optString("title", ""),
                                    num = num,
                                    synopsis = synopsis,
                                    imageUrl = img,
                                    duration = epJson.optInt("duration_secs", 0),
                                    ext = epJson.optString("container_extension", "m3u8")
                                )
                            )
                        }

                        // toInt on the key throws for non-numeric season names such as "S1", which
                        // sends the whole method to the fallback.
                        seasons.add(
                            Season(
                                num = seasonKey.toInt(),
                                episodes = episodesList
                            )
                        )
                    }

                    // Success returns the filled Serie with every season parsed.
                    Pair(serie, seasons)
                } catch (e: Exception) {
                    // Fallback parcial: solo devolvemos Serie vacía
                    Pair(Serie(), seasons)
                }
            }

            else -> {
                // Any non-success result yields null without surfacing an error message.
                null
            }
        }
    }

    /**
     * Categories are requested first and handed through unchanged, so a failed category call still
     * leaves the series list intact.
     */
    override suspend fun fetchSeries(playlist: Playlist): SeriesData {
        // Fetch categories
        val badgeTypes = fetchSeriesCategories(playlist)

        // Fetch series
        val seriesUrl = "${buildPlayerApiUrl(playlist)}&action=get_series"
        // The list request is made whether or not the category request succeeded.
        val seriesResult = RequestConfig().request(seriesUrl)

        return when (seriesResult) {
            is SuccessResult -> {
                val series = mutableListOf<Serie>()
                // A parse error stops the loop silently; the series already added are still
                // returned inside SeriesData.
                try {
                    val jsonArray = JSONArray(seriesResult.getBody())
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        // Panels name the id either "id" or "series_id"; a missing "id" reads as
                        // -1 and switches keys, and with neither the id becomes 0.
                        var serieId = obj.optInt("id", -1)
                        if (serieId == -1) {
                            serieId = obj.optInt("series_id", 0)
                        }
                        var cover = obj.optString("cover")
                        // As in fetchSeriesInfo, an empty cover becomes the bare prefix.
                        if (!cover.startsWith("http")) {
                            cover = "$tmdbW185Base$cover"
                        }

                        var backdrop = obj.optString("backdrop", "")
                        if (backdrop.isEmpty()) {
                            backdrop = obj.optString("backdrop_path", "")
                        }
                        if (!backdrop.startsWith("http")) {
                            backdrop = "$tmdbW185Base$backdrop"
                        }

                        var releaseDate = obj.optString("release", "")
                        if (releaseDate.isEmpty()) {
                            releaseDate = obj.optString("releaseDate", "")
                        }

                        var rating = obj.optString("rating5", "").ifEmpty {
                            obj.optString("rating_5based", "")
                        }

                        // tmdb is fixed at 0 here; categories are filled in afterwards through the
                        // map the built Serie exposes.
                        val serie = Serie(
                            id = serieId,
                            name = obj.optString("name", ""),
                            imageUrl = cover,
                            backdropUrl = backdrop,
                            tmdb = 0,
                            synopsis = obj.optString("plot", ""),
                            date = releaseDate,
                            rating = rating.toFloatOrNull() ?: 0f,

                            )
                        // Writing into this map with empty labels records category ids as keys;
                        // the labels come later from the BadgeSpec list.
                        val categories = serie.categories
                        val categoryId = obj.optInt("category_id", 0)
                        // A comma list in "categories" replaces "category_id": "3,7" gives keys 3
                        // and 7, and entries with spaces or signs, such as " 7", fail isDigitsOnly
                        // and are skipped.
                        val categoriesInKey = obj.optString("categories", "")
                        if (categoriesInKey.isNotEmpty() && categoriesInKey.length > 0) {
                            categoriesInKey.split(",").forEach { category ->
                                if (category.isNotEmpty() && TextUtils.isDigitsOnly(category)) {
                                    val id = category.toInt()
                                    categories[id] = ""
                                }
                            }
                        } else {
                            // Only when "categories" is absent or empty does the single
                            // "category_id" apply, defaulting to 0 when that is missing too.
                            categories[categoryId] = ""
                        }
                        series.add(serie)
                    }
                } catch (e: Exception) {
                }
                // Carries the series under declaredFavorite together with the category list
                // fetched at the start.
                SeriesData(declaredFavorite = series, badgeTypes = badgeTypes)
            }

            is FailureResult -> SeriesData(error = seriesResult.errorMessage)
        }
    }

    /**
     * Returns an empty list on a failed request and a partial list on a parse error, never null.
     */
    override suspend fun fetchSeriesCategories(playlist: Playlist): List<BadgeSpec> {
        val catUrl = "${buildPlayerApiUrl(playlist)}&action=get_series_categories"
        val catResult = RequestConfig().request(catUrl)
        val badgeTypes = mutableListOf<BadgeSpec>()
        if (catResult is SuccessResult) {
            try {
                val catArray = JSONArray(catResult.getBody())
                for (i in 0 until catArray.length()) {
                    val obj = catArray.getJSONObject(i)

                    // The "shuffle" text is upper-cased before valueOf, so "yes" matches a
                    // constant named YES if Shuffle has one; any unmatched or missing value falls
                    // back to Shuffle.NO.
                    var shuffle = try {
                        val shuffleString = obj.optString("shuffle", "NO")
                        Shuffle.valueOf(shuffleString.uppercase())
                    } catch (_: Exception) {
                        Shuffle.NO
                    }


                    // getInt and getString throw when "category_id" or "category_name" is missing,
                    // which ends the loop and keeps only the categories before that entry.
                    badgeTypes += BadgeSpec(

                        id = obj.getInt("category_id"),
                        label = obj.getString("category_name"),
                        contentKind = MediaHelper.findTypeByValue(obj.optString("type", "")),
                        shuffle = shuffle
                    )
                }
            } catch (_: Exception) {
            }
        }
        return badgeTypes

    }

    /**
     * Unlike the series and film lists, any parse error here returns an error result with no
     * streams, and a failed category request fails the whole call.
     */
    override suspend fun fetchLiveStreams(playlist: Playlist): StreamsData {
        // Live streams
        val livesUrl = "${buildPlayerApiUrl(playlist)}&action=get_live_streams"
        val livesResult = RequestConfig().request(livesUrl)
        return when (livesResult) {
            is SuccessResult -> {
                val liveStreams = mutableListOf<Stream>()
                try {
                    val jsonArray = JSONArray(livesResult.getBody())
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)

                        val streamId = obj.optInt("stream_id", 0)
                        val defaultLiveUrl = obj.optString("url", "")
                        var directSource = obj.optString("direct_source", "")
                        val supportCast = obj.optBoolean("cast", true)
                        // URL choice: a non-empty "direct_source" wins, then "url", and only then
                        // a path built from base, username, password and stream id with an .m3u8
                        // extension.
                        var url = when {
                            directSource.isNotEmpty() -> directSource
                            defaultLiveUrl.isNotEmpty() -> defaultLiveUrl
                            else -> "${baseUrl(playlist)}/live/${playlist.username}/${playlist.password}/$streamId.m3u8"
                        }

                        // Each stream gets exactly one category, "category_id" or 0 when it is
                        // missing.
                        val stream = Stream()
                        val categoryId = obj.optInt("category_id", 0)
                        stream.categoryList += categoryId

                        // Uses "img" first and "stream_icon" second; live logos are never given
                        // the image prefix.
                        var img = obj.optString("img", "").ifEmpty {
                            obj.optString("stream_icon", "")
                        }
                        stream.id = streamId
                        stream.url = url
                        stream.name = obj.optString("name", "")
                        stream.image = img
                        stream.licenseUrl = obj.optString("license", "")
                        stream.contentKind = ContentKind.TV
                        stream.supportCast = supportCast

                        stream.hits = obj.optInt("hits", 0)
                        stream.show = obj.optString("show", "")
                        stream.nextShow = obj.optString("next_show", "")
                        // "header" holds newline-separated "Name: value" lines; splitting at the
                        // first colon turns "Referer: a:b" into Referer -> "a:b", and lines with
                        // no colon or a leading colon are dropped.
                        val header = obj.optString("header")
                        if (header.isNotEmpty() && header.isNotEmpty()) {
                            val headers = mutableMapOf<String, String>()
                            header.split("\n").forEach { keyOrSeparator ->
                                val separatorIndex = keyOrSeparator.indexOf(":")
                                if (separatorIndex > 0) {
                                    headers[keyOrSeparator.substring(0, separatorIndex)
                                        .trim()] = keyOrSeparator.substring(separatorIndex + 1)
                                        .trim()
                                }
                            }
                            // stream.headers is only assigned when the server sent a header block;
                            // otherwise it keeps whatever Stream starts with.
                            stream.headers = headers
                        }


                        // A license value without a scheme is treated as an id and wrapped in a
                        // get_license call on the same panel; absolute license URLs pass through
                        // unchanged.
                        if (!stream.licenseUrl.isNullOrEmpty() && !stream.licenseUrl!!.startsWith("http")) {
                            stream.licenseUrl =
                                "${buildPlayerApiUrl(playlist)}&action=get_license&id=${stream.licenseUrl}"
                        }

                        // Streams with an empty name are parsed but left out of the result.
                        if (stream.name.isNotEmpty()) {

                            liveStreams.add(stream)
                        }

                    }
                } catch (_: Exception) {
                    // The message comes from string resources through the application context and
                    // falls back to "Error" when that context is null.
                    return StreamsData(
                        error = App.instance.applicationContext
                            ?.getString(R.string.error_parsing_server_response) ?: "Error"
                    )
                }

                // Fetch categories
                val catUrl = "${buildPlayerApiUrl(playlist)}&action=get_live_categories"
                val catResult = RequestConfig().request(catUrl)
                when (catResult) {
                    is SuccessResult -> {
                        val cateTypes = mutableListOf<BadgeSpec>()
                        try {
                            val catArray = JSONArray(catResult.getBody())
                            for (i in 0 until catArray.length()) {
                                val obj = catArray.getJSONObject(i)

                                // Live categories never carry a shuffle value, and a missing id or
                                // name throws, which here discards the streams too.
                                cateTypes += BadgeSpec(
                                    id = obj.getInt("category_id"),
                                    label = obj.getString("category_name"),
                                    contentKind = MediaHelper.findTypeByValue(
                                        obj.optString(
                                            "type",
                                            ""
                                        )
                                    )
                                )
                            }
                        } catch (_: Exception) {
                            return StreamsData(
                                error = App.instance.applicationContext
                                    ?.getString(R.string.error_parsing_server_response) ?: "Error"
                            )
                        }
                        return StreamsData(
                            declaredFavorite = liveStreams,
                            badgeTypes = cateTypes
                        )
                    }

                    is FailureResult -> {
                        // A failed category request returns the fixed text "Error" and drops the
                        // streams that were already parsed.
                        return StreamsData(error = "Error")
                    }
                }

            }

            is FailureResult -> {
                // When the stream request itself fails, its own error message is passed on.
                return StreamsData(error = livesResult.errorMessage)
            }
        }

    }

    /**
     * The query names its parameters serie, season and episode; an empty list covers both a failed
     * request and a body with no links.
     */
    override suspend fun fetchEpisodeLinks(
        playlist: Playlist,
        serieId: Int,
        season: Int,
        episode: Int
    ): List<Link> {
        val url =
            "${buildPlayerApiUrl(playlist)}&action=get_episode_links&serie=$serieId&season=$season&episode=$episode"
        val result = RequestConfig().request(url)
        return when (result) {
            is SuccessResult -> {
                val links = mutableListOf<Link>()
                try {
                    // A parse error keeps the links read so far; getInt("id") throws on an entry
                    // without an id, which ends the loop there.
                    val jsonArray = JSONArray(result.getBody())
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        val link = Link()
                        link.id = obj.getInt("id")
                        link.url = obj.optString("url", "")
                        link.language = obj.optString("language", "")
                        link.quality = obj.optString("quality", "")
                        link.resolution = obj.optString("resolution", "")
                        // An unparsable URL, including an empty one, gives an empty host, which
                        // then matches only a vod_servers entry whose domain is empty.
                        val host = try {
                            URL(link.url).host
                        } catch (e: MalformedURLException) {
                            e.printStackTrace()
                            ""
                        }
                        // The first vod_servers entry whose domain equals the host exactly
                        // supplies the proxy, and subdomains don't match.
                        vod_servers.find { it.domain == host }?.let {
                            link.proxy = it.proxy
                        }
                        links.add(link)
                    }
                } catch (_: Exception) {
                }
                links
            }

            is FailureResult -> emptyList()
        }
    }

    /**
     * Returns null both for a failed request and for any parse error, such as a body without
     * "info".
     */
    override suspend fun fetchVodInfo(playlist: Playlist, vodId: Int): Movie? {
        val movieUrl = "${buildPlayerApiUrl(playlist)}&action=get_vod_info&vod_id=$vodId"
        val movieResult = RequestConfig().request(movieUrl)
        return if (movieResult is SuccessResult) {
            try {
                val json = JSONObject(movieResult.getBody())
                val info = json.getJSONObject("info")

                // "duration" is preferred and "duration_secs" used only when the first is missing;
                // both go into the same field, whatever unit each carries.
                var runtime = info.optInt("duration", -1)
                if (runtime == -1) {
                    runtime = info.optInt("duration_secs", 0)
                }
                // Takes "cover" and then "cover_big", and prefixes anything that doesn't start
                // with "http", including an empty value.
                var imageUrl = info.optString("cover", "")
                if (imageUrl.isEmpty()) {
                    imageUrl = info.optString("cover_big", "")
                }
                if (!imageUrl.startsWith("http")) {
                    imageUrl = "$tmdbW185Base$imageUrl"
                }


                var backdrop = info.optString("backdrop", "")
                if (backdrop.isEmpty()) {
                    backdrop = info.optString("backdrop_path", "")
                }
                if (!backdrop.startsWith("http")) {
                    // Film backdrops here use the second prefix, while covers and all series
                    // images use the first.
                    backdrop = "$tmdbW300Base$backdrop"
                }

                var releaseDate = info.optString("release", "").ifEmpty {
                    info.optString("releaseDate", "")
                }

                // This detail call reads "rating" before "rating_5based", while the list calls
                // read "rating5"; the text is converted with toFloatOrNull below.
                var rating = info.optString("rating", "")
                if (rating.isEmpty()) {
                    rating = info.optString("rating_5based", "")
                }

                val movie = Movie(
                    id = vodId,
                    name = info.optString("name", ""),
                    imageUrl = imageUrl,
                    backdrop = backdrop,
                    synopsis = info.optString("plot", ""),
                    date = releaseDate,
                    duration = runtime,
                    rating = rating.toFloatOrNull() ?: 0f,
                    tmdbId = info.optInt("tmdb_id", 0)
                )
                // Posición del género -> nombre del género
                movie.categories =
                    info.optString("genre", "").split(",").map { it.trim() }
                        .withIndex().associateTo(mutableMapOf()) { it.index to it.value }
                movie
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }


    /**
     * Same parsing and proxy matching as fetchEpisodeLinks, only for a film id; a failed request
     * gives an empty list.
     */
    override suspend fun fetchVodLinks(playlist: Playlist, vodId: Int): List<Link> {
        val linksUrl = "${buildPlayerApiUrl(playlist)}&action=get_vod_links&vod_id=$vodId"
        val linksResult = RequestConfig().request(linksUrl)
        return if (linksResult is SuccessResult) {
            val links = mutableListOf<Link>()
            try {
                val linksArray = JSONArray(linksResult.getBody())
                for (i in 0 until linksArray.length()) {
                    val obj = linksArray.getJSONObject(i)
                    val link = Link()
                    link.id = obj.getInt("id")
                    link.url = obj.optString("url", "")
                    link.language = obj.optString("language", "")
                    link.quality = obj.optString("quality", "")
                    link.resolution = obj.optString("resolution", "")
                    val host = try {
                        URL(link.url).host
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                        ""
                    }
                    // Each link's host is checked against vod_servers, and a link with no matching
                    // server keeps the proxy value Link starts with.
                    vod_servers.find { it.domain == host }?.let {
                        link.proxy = it.proxy
                    }
                    links.add(link)
                }
            } catch (_: Exception) {
            }
            links
        } else {
            emptyList()
        }
    }

    /**
     * A null category list, from a failed or unparsable category call, is swapped for an empty
     * list when the result is built.
     */
    override suspend fun fetchMovieStreams(playlist: Playlist): MoviesData {
        // Fetch categories
        val badgeTypes = fetchVodCategories(playlist)

        val url = "${buildPlayerApiUrl(playlist)}&action=get_vod_streams"
        val result = RequestConfig().request(url)

        return when (result) {
            is SuccessResult -> {
                val movies = mutableListOf<Movie>()
                try {
                    val jsonArray = JSONArray(result.getBody())
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        // The id comes from "id" or else "stream_id"; it is also the file name in
                        // the play URL, so a missing id yields ".../0.mp4".
                        var vodId = obj.optInt("id", -1)
                        if (vodId == -1) {
                            vodId = obj.optInt("stream_id", 0)
                        }
                        val ext = obj.optString("container_extension", "mp4")
                        // The play URL is always built from the panel path, never read from the
                        // body; the extension defaults to "mp4".
                        val mediaUrl = "${baseUrl(playlist)}/movie/${playlist.username}/${playlist.password}/${vodId}.$ext"
                        var imageUrl = obj.optString("stream_icon", "")
                        if (imageUrl.isEmpty()) {
                            imageUrl = obj.optString("poster", "")
                        }
                        // Unlike series covers, an empty poster stays empty here rather than
                        // becoming the bare prefix.
                        if (imageUrl.isNotEmpty() && !imageUrl.startsWith("http")) {
                            imageUrl = "$tmdbW185Base$imageUrl"
                        }

                        var backdrop = obj.optString("backdrop", "")
                        // Backdrops get the second prefix only when they are non-empty and
                        // relative.
                        if (backdrop.isNotEmpty() && !backdrop.startsWith("http")) {
                            backdrop = "$tmdbW300Base$backdrop"
                        }

                        var releaseDate = obj.optString("release", "")
                        if (releaseDate.isEmpty()) {
                            releaseDate = obj.optString("releaseDate", "")
                        }

                        var rating = obj.optString("rating5", "")
                        if (rating.isEmpty()) {
                            rating = obj.optString("rating_5based", "")
                        }

                        val movie = Movie(
                            id = vodId,
                            name = obj.optString("name", "-"),
                            imageUrl = imageUrl,
                            backdrop = backdrop,
                            playUrl = mediaUrl,
                            date = releaseDate,
                            tmdbId = 0,
                            rating = rating.toFloatOrNull() ?: 0f,
                            duration = obj.optInt("runtime", 0)

                            )

                        val categoryId = obj.optInt("category_id", 0)
                        // "categories_ids" entries are trimmed and parsed, so "3, 7" gives keys 3
                        // and 7 and non-numbers are skipped; when the key is empty, "category_id"
                        // is used instead.
                        val categoriesIds = obj.optString("categories_ids", "")
                        if (categoriesIds.isNotEmpty() && categoriesIds.length > 0) {
                            categoriesIds.split(",").forEach { category ->
                                category.trim().toIntOrNull()?.let { movie.categories[it] = "" }
                            }
                        } else {
                            movie.categories[categoryId] = ""
                        }

                        movies.add(movie)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }
                MoviesData(declaredFavorite = movies, badgeTypes = badgeTypes ?: mutableListOf())

            }

            is FailureResult -> MoviesData(error = result.errorMessage)
        }
    }

    /**
     * Unlike fetchSeriesCategories, this returns null on a failed request or any parse error, so
     * one bad entry discards the whole list.
     */
    override suspend fun fetchVodCategories(playlist: Playlist): List<BadgeSpec>? {
        val catUrl = "${buildPlayerApiUrl(playlist)}&action=get_vod_categories"
        val catResult = RequestConfig().request(catUrl)
        val badgeTypes = mutableListOf<BadgeSpec>()
        when (catResult) {
            is SuccessResult -> {
                try {
                    val catArray = JSONArray(catResult.getBody())
                    for (i in 0 until catArray.length()) {
                        val obj = catArray.getJSONObject(i)
                        var shuffle = try {
                            val shuffleString = obj.optString("shuffle", "NO")
                            Shuffle.valueOf(shuffleString.uppercase())
                        } catch (_: Exception) {
                            Shuffle.NO
                        }
                        badgeTypes += BadgeSpec(
                            id = obj.getInt("category_id"),
                            label = obj.getString("category_name"),
                            contentKind = MediaHelper.findTypeByValue(obj.optString("type", "")),
                            shuffle = shuffle
                        )
                    }
                } catch (_: Exception) {
                    return null
                }
            }

            is FailureResult -> {
                return null
            }

        }
        // The list is returned only after every entry has parsed.
        return badgeTypes

    }
}
