// The app's link extraction results, missing from the tree: what CategoryRequest's host extractors
// find behind a VOD host's page (the stream URLs with their resolution, and the headers a player
// must send to play them), and the links of a page given to the extractor of its host.
package app.extractor

import app.model.VodExtractor
import app.model.VodServer
import app.stream2.CategoryRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/** One stream an extractor found: its URL and resolution ("1280x720", "720" or ""). */
class ExtractionTarget(@JvmField val source: Any?, @JvmField val url: String, @JvmField val resolution: String) {
    /** The name a link is shown under: its resolution. */
    val name: String get() = resolution

    /** A direct media file rather than an HLS or DASH manifest (such a file can be downloaded). */
    val direct: Boolean get() = url.substringBefore('?').let { !it.endsWith(".m3u8") && !it.endsWith(".mpd") }

    override fun toString(): String = "ExtractionTarget(url=$url, resolution=$resolution)"
}

/** The streams found behind a page, and the headers their requests need. */
class LinksExtracted(
    @JvmField val items: List<ExtractionTarget> = emptyList(),
    @JvmField val headers: Map<String, String>? = null,
)

/**
 * The extraction CategoryRequest.extractDood starts on the main thread: reads the page (with the
 * Referer the caller set) and keeps the media files it names.
 */
class ExtractLinksTask(
    private val request: CategoryRequest,
    private val headers: MutableMap<String, String>,
    @Suppress("unused") private val redirectPath: Boolean,
    private val links: ArrayList<ExtractionTarget>,
) : suspend (CoroutineScope) -> LinksExtracted {
    override suspend fun invoke(scope: CoroutineScope): LinksExtracted = withContext(Dispatchers.IO) {
        val client = media.WebClient()
        client.setTimeout(5)
        client.headers = headers
        val page = client.fetch(request.first as String)
        if (page is app.network2.Success) {
            val matcher = MEDIA.matcher(page.body)
            while (matcher.find()) links.add(ExtractionTarget(request, matcher.group(), ""))
        }
        if (links.isEmpty()) LinksExtracted() else LinksExtracted(links.distinctBy { it.url }, headers)
    }

    private companion object {
        val MEDIA: Pattern = Pattern.compile("https?://[^\\s\"'<>]+\\.(?:m3u8|mp4)(?:\\?[^\\s\"'<>]*)?")
    }
}

/** The links behind a VOD host's page: CategoryRequest(uri, server).extractLinks(). */
class PlaylistActivator(private val uri: String, private val server: VodServer?) {
    suspend fun extractData(): LinksExtracted =
        CategoryRequest(uri, server ?: VodServer(CategoryRequest.start(uri), 0, false, VodExtractor.NONE, "")).extractLinks()
}
