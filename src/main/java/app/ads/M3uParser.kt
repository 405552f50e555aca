/*
 * Turns M3U playlist text into an M3uPlaylist of live streams, movies and series, each with its
 * category list. parse reads the lines once and keeps the fields of the latest #EXTINF, plus any
 * header, id or show options from #EXTVLCOPT lines or "|" suffixes. It emits one entry when it
 * reaches the URL line that follows. Relative URL lines are first resolved against the playlist's
 * own url. Category ids are handed out per group-title in first-seen order, with one numbering for
 * streams and another shared by movies and series, and at the end those tables become the
 * playlist's category lists.
 */
package app.ads

import app.model.BadgeSpec
import app.model.ContentKind
import app.model.Movie
import app.model.Serie
import app.model.Stream
import app.AppContextHolder
import com.rallerel.R
import java.net.URL
import java.util.regex.Pattern

/**
 * Holds one playlist's text and the address it came from; url is used only to resolve relative
 * entry lines and is parsed again on each parse call.
 */
@Suppress("DEPRECATION")
class M3uParser(
    val content: String,
    val url: String,
) {
    /**
     * Set by parse to the kind of the entry being built: STREAMING by default and VOD for a
     * file-like URL. It is reset to STREAMING after each added entry.
     */
    var streamType: StreamType? = null

    companion object {
        init {
            // tvg-id is compiled but never extracted
            Pattern.compile(".*tvg-id=\"([^\"]*)\".*", Pattern.CASE_INSENSITIVE)
        }

        val TVG_TYPE_REGEX: Pattern = Pattern.compile(".*tvg-type=\"([^\"]*)\".*", Pattern.CASE_INSENSITIVE)
        val TVG_NAME_REGEX: Pattern = Pattern.compile(".*tvg-name=\"([^\"]*)\".*", Pattern.CASE_INSENSITIVE)
        val TVG_LOGO_REGEX: Pattern = Pattern.compile(".*tvg-logo=\"([^\"]*)\".*", Pattern.CASE_INSENSITIVE)
        val GROUP_TITLE_REGEX: Pattern = Pattern.compile(".*group-title=\"([^\"]*)\".*", Pattern.CASE_INSENSITIVE)
        /**
         * The greedy .* runs to the last comma, so '#EXTINF:-1 group-title="News",BBC One' yields
         * "BBC One", and a title that itself holds a comma keeps only its tail.
         */
        val CHANNEL_NAME_REGEX: Pattern = Pattern.compile(".*,(.+?)$", Pattern.CASE_INSENSITIVE)
        val YEAR: Pattern = Pattern.compile(".*date=\"([^\"]*)\".*", Pattern.CASE_INSENSITIVE)
        val LANG: Pattern = Pattern.compile(".*lang=\"([^\"]*)\".*", Pattern.CASE_INSENSITIVE)
        val QUALITY: Pattern = Pattern.compile(".*quality=\"([^\"]*)\".*", Pattern.CASE_INSENSITIVE)
        val IMDB: Pattern = Pattern.compile(".*imdb=\"([^\"]*)\".*", Pattern.CASE_INSENSITIVE)
        /** A URL that names its own scheme (http, rtmp, udp ...), which no base is put before. */
        val SCHEME_REGEX = Regex("^[A-Za-z][A-Za-z0-9+.-]*://")

        /**
         * matches() needs the whole line to fit, which the leading and trailing .* allow; a line
         * without the attribute gives "" rather than null, and the greedy leading .* makes the
         * last occurrence win.
         */
        fun extractGroup(line: String, pattern: Pattern): String {
            val m = pattern.matcher(line)
            return if (m.matches()) m.group(1)!! else ""
        }
    }

    /**
     * Every call starts from fresh local state, and all output lands in the returned playlist. An
     * exception inside the line loop is printed and ends the loop, and the entries gathered so far
     * are still returned with their categories.
     */
    fun parse(): M3uPlaylist {
        streamType = StreamType.STREAMING
        val m3uPlaylist = M3uPlaylist()
        val categoryIdsStream = LinkedHashMap<String, Int>()
        val categoryIdsMovie = LinkedHashMap<String, Int>()
        var logo = ""
        var groupTitle: String? = null
        var name = ""
        var quality = ""
        var language = ""
        var year = ""
        var imdb = ""
        var startInfo = false
        // Counts every URL line that became an entry, of any kind, so it is a 1-based running
        // number: the third entry gets id 3 unless a c-id overrides it.
        var streamCount = 0
        var tvgType: String? = null
        var tvgName: String? = null
        var headersMapForAddingInList = LinkedHashMap<String, String>()
        var streamNum2 = 0
        // show and streamNum2 belong to one entry; they are reset once it is added.
        var show: String? = null

        // Scheme, host and port, the base for root-relative lines such as "/live/1.ts"; on a
        // malformed URL it is "" and the line is used as it is.
        val baseUrl: String = try {
            val urlObj = URL(url)
            "${urlObj.protocol}://${urlObj.authority}"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val urlBase: String = try {
            val urlObj = URL(url)
            "${urlObj.protocol}://${urlObj.authority}${urlObj.path.substringBeforeLast('/')}"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        try {
            val lines = content.split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
            for (index in lines.indices) {
                val urlSegment: String
                // Splitting on \n leaves any \r at the line end; this trim drops every char up to
                // space, \r included.
                var line = lines[index].trim { it <= ' ' }
                if (line.isEmpty()) continue
                // Directive lines such as "#EXTINF:..." pass neither scheme test, so they too get
                // urlBase and a slash in front. That is why the checks below use contains rather
                // than startsWith, and why the comment test looks back at the raw line.
                if (line.startsWith("/")) {
                    line = "$baseUrl$line"
                } else if (!line.startsWith("http") && !SCHEME_REGEX.containsMatchIn(line)) {
                    line = "$urlBase/$line"
                }

                if (line.contains("#EXTINF")) {
                    tvgType = extractGroup(line, TVG_TYPE_REGEX)
                    tvgName = extractGroup(line, TVG_NAME_REGEX)
                    logo = extractGroup(line, TVG_LOGO_REGEX)
                    name = extractGroup(line, CHANNEL_NAME_REGEX)
                    groupTitle = extractGroup(line, GROUP_TITLE_REGEX)
                    quality = extractGroup(line, QUALITY)
                    language = extractGroup(line, LANG)
                    year = extractGroup(line, YEAR)
                    imdb = extractGroup(line, IMDB)
                    // The metadata vars keep these values until the next #EXTINF; the entry ends at
                    // its URL line, so a later line without its own #EXTINF is no entry.
                    startInfo = true
                } else if (line.contains("#EXTVLCOPT")) {
                    // the option name starts after "#EXTVLCOPT:", wherever a URL prefix put it
                    val paramStart = line.indexOf("#EXTVLCOPT") + 11
                    // With no "=" after the option name there is no value and the line is ignored,
                    // as are names other than the three below. These values stay until the next
                    // entry is added, so an option line anywhere before the URL line applies to
                    // that entry.
                    val splt = line.indexOf("=", paramStart)
                    if (splt > -1) {
                        val param = line.substring(paramStart, splt)
                        val value = line.substring(splt + 1)
                        when (param) {
                            "http-user-agent" -> headersMapForAddingInList["User-Agent"] = value
                            "http-referer" -> headersMapForAddingInList["Referer"] = value
                            "c-id" -> streamNum2 = value.toIntOrNull() ?: 0
                        }
                    }
                } else if (startInfo && !lines[index].trim().startsWith("#")) {
                    if (line.contains("|")) {
                        val splittedLineArr = line.split("|").dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (数 in 1 until splittedLineArr.size) {
                            val splitIndex = splittedLineArr[数].indexOf("=")
                            // A segment without "=" carries no option and is skipped.
                            if (splitIndex < 0) continue
                            val key = splittedLineArr[数].substring(0, splitIndex)
                            val value = splittedLineArr[数].substring(splitIndex + 1)
                            when (key) {
                                "http-user-agent" -> headersMapForAddingInList["User-Agent"] = value
                                "http-referer" -> headersMapForAddingInList["Referer"] = value
                                "c-id" -> streamNum2 = value.toIntOrNull() ?: 0
                                "show" -> show = value
                            }
                        }
                        line = splittedLineArr[0]
                    }

                    val category = ArrayList<Int?>()
                    val categoryMap = LinkedHashMap<Int?, String?>()
                    // The test is case-sensitive and looks at the very end of the URL, so "x.MP4"
                    // or "x.mp4?token=1" stay live streams.
                    if (line.endsWith(".mp4") || line.endsWith(".mkv") || line.endsWith(".avi")) {
                        // A .mp4/.mkv/.avi URL files this entry as a movie or serie; the type goes
                        // back to STREAMING once the entry is added.
                        streamType = StreamType.VOD
                        urlSegment = line
                    } else {
                        urlSegment = line
                    }
                    streamCount += 1

                    // An entry without a group-title goes under the app's localized undefined
                    // label, so it still gets a category name.
                    if (groupTitle.isNullOrEmpty()) {
                        groupTitle = AppContextHolder.getContext().applicationContext.getString(R.string.undefined)
                    }
                    // A comma-separated group-title files the entry under each name: "News,Sports"
                    // gives two category ids. Trailing empty pieces are dropped, but an empty
                    // piece in the middle becomes a "" category.
                    val groupTitleArr = groupTitle.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()

                    if (streamType == StreamType.STREAMING) {
                        for (stream in groupTitleArr) {
                            val listCategory = categoryIdsStream[stream]
                            if (listCategory == null) {
                                // Ids are 1-based in first-seen order: with "News" seen first and
                                // "Sports" second they get 1 and 2, and a later "News" reuses 1.
                                val id = categoryIdsStream.size + 1
                                categoryIdsStream[stream] = id
                                category.add(id)
                            } else {
                                category.add(listCategory)
                            }
                        }
                    } else {
                        // Movies and series share this table and its numbering; categoryMap keeps
                        // id to name for this entry, and they store it instead of the id list.
                        for (stream in groupTitleArr) {
                            val listCategory = categoryIdsMovie[stream]
                            if (listCategory == null) {
                                val id = categoryIdsMovie.size + 1
                                categoryIdsMovie[stream] = id
                                category.add(id)
                                categoryMap[id] = stream
                            } else {
                                category.add(listCategory)
                                categoryMap[listCategory] = stream
                            }
                        }
                    }

                    // extractGroup gives "" for a missing tvg-name, so this fallback can still
                    // leave the name empty.
                    if (name.isEmpty() && tvgName != null) name = tvgName
                    if (logo.startsWith("tmdb/")) logo = logo.replace("tmdb/", System.getProperty("rallerel.tmdb.images", "https://image.tmdb.org") + "/t/p/")

                    if (streamType != StreamType.STREAMING) {
                        // A nonzero c-id wins; otherwise the running count is used, so an
                        // unparsable or zero c-id falls back to it.
                        val streamId = if (streamNum2 == 0) streamCount else streamNum2
                        // Only a tvg-type of exactly "serie" makes a series, which stores cover
                        // and categories but no URL; any other type, or none, makes a movie.
                        if (tvgType == "serie") {
                            m3uPlaylist.serieList.add(
                                Serie(
                                    streamId = streamId,
                                    name = name,
                                    cover = logo.trim { it <= ' ' },
                                    groupIds = categoryMap,
                                    tmdbId = imdb.toIntOrNull() ?: 0,
                                    rating = null,
                                )
                            )
                        } else {
                            m3uPlaylist.movieList.add(
                                Movie(
                                    streamId = streamId,
                                    name = name,
                                    streamIcon = logo.trim { it <= ' ' },
                                    year = year,
                                    url = urlSegment,
                                    tmdbId = imdb.toIntOrNull() ?: 0,
                                    language = language,
                                    quality = quality,
                                    groupIds = categoryMap,
                                )
                            )
                        }
                    } else {
                        val streamId = if (streamNum2 == 0) streamCount else streamNum2
                        // Only live streams take the header map and the show option; their logo is
                        // kept untrimmed.
                        m3uPlaylist.streamList.add(
                            Stream(
                                id3 = streamId,
                                url3 = urlSegment,
                                name2 = name,
                                image2 = logo,
                                headers3 = headersMapForAddingInList,
                                show = show ?: "",
                                type3 = ContentKind.TV,
                                categoryList = category,
                            )
                        )
                    }
                    // a fresh map, so the stream just added keeps its headers; the entry's own values end with it
                    headersMapForAddingInList = LinkedHashMap(); show = null; streamNum2 = 0; startInfo = false; streamType = StreamType.STREAMING
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The tables keep insertion order, so the lists come out with ids 1, 2, 3 ... in
        // first-seen order.
        for ((key, value) in categoryIdsStream) m3uPlaylist.streamCategoryList.add(BadgeSpec(value, key))
        for ((key, value) in categoryIdsMovie) m3uPlaylist.movieCategoryList.add(BadgeSpec(value, key))
        // Gathers each serie's categories entries and keeps the first one per key, so a category
        // shared by several series is listed once.
        m3uPlaylist.serieList.flatMap { it.categories.entries }.distinctBy { it.key }.forEach { m3uPlaylist.serieCategoryList.add(BadgeSpec(it.key.toInt(), it.value)) }
        return m3uPlaylist
    }
}
