// Stand-ins for media3's DASH manifest model and parser: DashManifest, Period, AdaptationSet,
// Representation, BaseUrl, RangedUri (the app builds segment requests from the last two) and
// DashManifestParser (the app's w2.e_2), which reads an MPD's type, duration, adaptation sets,
// representations (id, bandwidth, size, codecs, language, label) and content protection schemes.
package androidx.media3.exoplayer.dash.manifest

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.ParserException
import androidx.media3.common.StreamKey
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.exoplayer.upstream.ParsingLoadable
import org.w3c.dom.Element
import java.util.UUID
import javax.xml.parsers.DocumentBuilderFactory

class DashManifest(
    @JvmField val dynamic: Boolean,
    @JvmField val durationMs: Long,
    @JvmField val periods: List<Period>
) : manifest.FilterableManifest {

    /** The manifest with only the representations named by the StreamKeys in [streamKeys]. */
    override fun copy(streamKeys: List<*>): DashManifest {
        val keys = streamKeys.filterIsInstance<StreamKey>().toSet()
        val kept = periods.mapIndexedNotNull { p, period ->
            val sets = period.adaptationSets.mapIndexedNotNull { g, set ->
                val reps = set.representations.filterIndexed { s, _ -> StreamKey(p, g, s) in keys }
                if (reps.isEmpty()) null else AdaptationSet(set.id, set.type, reps, set.drmSchemes)
            }
            if (sets.isEmpty()) null else Period(period.id, period.startMs, sets)
        }
        return DashManifest(dynamic, durationMs, kept)
    }
}

class Period(@JvmField val id: String?, @JvmField val startMs: Long, @JvmField val adaptationSets: List<AdaptationSet>)

class AdaptationSet(
    @JvmField val id: Long,
    @JvmField val type: Int,
    @JvmField val representations: List<Representation>,
    @JvmField val drmSchemes: Set<UUID>
)

class BaseUrl(@JvmField val url: String)

class Representation(
    @JvmField val format: Format,
    @JvmField val baseUrls: List<BaseUrl>,
    @JvmField val cacheKey: String?
)

/** A byte range [start] to [start] + [length] of the URI [referenceUri] resolves to. */
class RangedUri(private val referenceUri: String?, @JvmField val start: Long, @JvmField val length: Long) {

    fun resolveUriString(baseUri: String): String {
        val reference = referenceUri.orEmpty()
        return try {
            java.net.URI(baseUri).resolve(reference).toString()
        } catch (e: Exception) {
            reference.ifEmpty { baseUri }
        }
    }

    fun resolveUri(baseUri: String): Uri = Uri.parse(resolveUriString(baseUri))
}

open class DashManifestParser : ParsingLoadable.Parser {

    override fun parse(uri: Uri, stream: DataSourceInputStream): Any? {
        val document = try {
            DocumentBuilderFactory.newInstance().apply { isNamespaceAware = false }.newDocumentBuilder().parse(stream)
        } catch (e: org.xml.sax.SAXException) {
            throw ParserException.createForMalformedManifest("Malformed MPD: ${e.message}", e)
        }
        val mpd = document.documentElement
        if (mpd.tagName.substringAfter(':') != "MPD") {
            throw ParserException.createForMalformedManifest("Not an MPD: <${mpd.tagName}>", null)
        }
        val dynamic = mpd.getAttribute("type") == "dynamic"
        val durationMs = parseDuration(mpd.getAttribute("mediaPresentationDuration"))
        var base = resolve(uri.toString(), children(mpd, "BaseURL").firstOrNull()?.textContent?.trim())
        val periods = children(mpd, "Period").map { period ->
            val periodBase = resolve(base, children(period, "BaseURL").firstOrNull()?.textContent?.trim())
            val sets = children(period, "AdaptationSet").mapIndexed { index, set -> parseAdaptationSet(set, index, periodBase) }
            // A Period without a start attribute starts at 0 here, but media3's parser gives each
            // later period the end of the period before it, so only the first period of a
            // multi-period MPD matches.
            Period(period.getAttribute("id").ifEmpty { null }, parseDuration(period.getAttribute("start")).let {
                if (it == C.TIME_UNSET) 0L else it
            }, sets)
        }
        return DashManifest(dynamic, durationMs, periods)
    }

    private fun parseAdaptationSet(set: Element, index: Int, base: String): AdaptationSet {
        val setBase = resolve(base, children(set, "BaseURL").firstOrNull()?.textContent?.trim())
        val setMime = set.getAttribute("mimeType")
        val contentType = set.getAttribute("contentType")
        val language = set.getAttribute("lang").ifEmpty { null }
        val label = children(set, "Label").firstOrNull()?.textContent?.trim()?.ifEmpty { null }
        val schemes = protections(set)
        val representations = children(set, "Representation").map { rep ->
            val mime = rep.getAttribute("mimeType").ifEmpty { setMime }
            val codecs = rep.getAttribute("codecs").ifEmpty { set.getAttribute("codecs") }.ifEmpty { null }
            val width = rep.getAttribute("width").ifEmpty { set.getAttribute("width") }.toIntOrNull() ?: Format.NO_VALUE
            val height = rep.getAttribute("height").ifEmpty { set.getAttribute("height") }.toIntOrNull() ?: Format.NO_VALUE
            // With no codecs, the stub guesses H.264, AAC or WebVTT from the set's contentType,
            // while media3's parser does not guess and leaves the sample MIME type unset.
            val sample = MimeTypes.getMediaMimeType(codecs?.substringBefore(','))
                ?: when (contentType) {
                    "video" -> MimeTypes.VIDEO_H264
                    "audio" -> MimeTypes.AUDIO_AAC
                    "text" -> MimeTypes.TEXT_VTT
                    else -> null
                }
            val format = Format.Builder().apply {
                id = rep.getAttribute("id").ifEmpty { null }
                containerMimeType = mime.ifEmpty { null }
                sampleMimeType = sample
                this.codecs = codecs
                bitrate = rep.getAttribute("bandwidth").toIntOrNull() ?: Format.NO_VALUE
                this.width = width
                this.height = height
                this.language = language
                this.label = label
            }.build()
            val repBase = resolve(setBase, children(rep, "BaseURL").firstOrNull()?.textContent?.trim())
            // No SegmentBase, SegmentList or SegmentTemplate is read, so these representations
            // have no segment information, unlike media3's Representation, which always has a
            // segment base.
            Representation(format, listOf(BaseUrl(repBase)), null)
        }
        val type = representations.firstOrNull()?.format?.trackType ?: MimeTypes.getTrackType(setMime)
        // A set without an id gets its index here, so the third set gets id 2, while media3's
        // parser uses AdaptationSet.ID_UNSET (-1).
        return AdaptationSet(set.getAttribute("id").toLongOrNull() ?: index.toLong(), type, representations,
            schemes + representations.indices.flatMap { protections(children(set, "Representation")[it]) })
    }

    private fun protections(element: Element): Set<UUID> = children(element, "ContentProtection").mapNotNull {
        val scheme = it.getAttribute("schemeIdUri").lowercase()
        if (scheme.startsWith("urn:uuid:")) runCatching { UUID.fromString(scheme.removePrefix("urn:uuid:")) }.getOrNull() else null
    }.toSet()

    private fun children(element: Element, name: String): List<Element> {
        val result = ArrayList<Element>()
        var node = element.firstChild
        while (node != null) {
            if (node is Element && node.tagName.substringAfter(':') == name) result.add(node)
            node = node.nextSibling
        }
        return result
    }

    private fun resolve(base: String, reference: String?): String {
        if (reference.isNullOrEmpty()) return base
        return try {
            java.net.URI(base).resolve(reference).toString()
        } catch (e: Exception) {
            reference
        }
    }

    /** An xs:duration such as PT1H2M3.5S in milliseconds, or C.TIME_UNSET when absent. */
    private fun parseDuration(value: String): Long {
        if (value.isEmpty()) return C.TIME_UNSET
        val match = DURATION.matchEntire(value.trim())
            ?: throw ParserException.createForMalformedManifest("Bad duration: $value", null)
        fun part(index: Int) = match.groupValues[index].ifEmpty { "0" }.toDouble()
        // A year counts as 365 days and a month as 30 here, so P1Y gives 31,536,000,000 ms, unlike
        // media3's Util.parseXsDuration, which uses average year and month lengths.
        val seconds = part(1) * 365 * 86400 + part(2) * 30 * 86400 + part(3) * 86400 +
            part(4) * 3600 + part(5) * 60 + part(6)
        return (seconds * 1000).toLong()
    }

    private companion object {
        val DURATION = Regex("""P(?:([\d.]+)Y)?(?:([\d.]+)M)?(?:([\d.]+)D)?(?:T(?:([\d.]+)H)?(?:([\d.]+)M)?(?:([\d.]+)S)?)?""")
    }
}
