// Stand-ins for media3's HLS playlist side: HlsPlaylistParserFactory (the app's z2.o_2) and its
// default, the playlist parser, the multivariant and media playlists it yields, and
// DefaultHlsPlaylistTracker (z2.c_2), which loads the multivariant playlist and the first
// variant's media playlist and turns them into duration, live flag and track groups: one video
// group of the variants (id, resolution, bitrate, codecs) and one group per audio rendition
// (name as label, language), or a muxed audio group when the variants carry audio.
package androidx.media3.exoplayer.hls.playlist

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.ParserException
import androidx.media3.common.TrackGroup
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.ParsingLoadable
import java.util.UUID

interface HlsPlaylistParserFactory {
    fun createPlaylistParser(): ParsingLoadable.Parser
}

class DefaultHlsPlaylistParserFactory : HlsPlaylistParserFactory {
    override fun createPlaylistParser(): ParsingLoadable.Parser = HlsPlaylistParser()
}

sealed class HlsPlaylist(@JvmField val baseUri: String)

class HlsMultivariantPlaylist(
    baseUri: String,
    @JvmField val variants: List<Variant>,
    @JvmField val audios: List<Rendition>
) : HlsPlaylist(baseUri) {
    class Variant(@JvmField val url: Uri, @JvmField val format: Format, @JvmField val audioGroupId: String?)
    class Rendition(@JvmField val url: Uri?, @JvmField val format: Format, @JvmField val groupId: String, @JvmField val name: String)
}

class HlsMediaPlaylist(
    baseUri: String,
    @JvmField val hasEndTag: Boolean,
    @JvmField val durationUs: Long,
    @JvmField val segmentCount: Int,
    @JvmField val drmSchemes: Set<UUID>
) : HlsPlaylist(baseUri)

/** Parses the text of an HLS playlist. */
class HlsPlaylistParser : ParsingLoadable.Parser {

    override fun parse(uri: Uri, stream: DataSourceInputStream): HlsPlaylist {
        val lines = stream.bufferedReader().readLines().map { it.trim() }.filter { it.isNotEmpty() }
        if (lines.isEmpty() || !lines[0].startsWith("#EXTM3U")) {
            throw ParserException.createForMalformedManifest("Input does not start with the #EXTM3U header.", null)
        }
        val base = uri.toString()
        return if (lines.any { it.startsWith("#EXT-X-STREAM-INF") || it.startsWith("#EXT-X-MEDIA:") }) {
            parseMultivariant(base, lines)
        } else {
            parseMedia(base, lines)
        }
    }

    private fun parseMultivariant(base: String, lines: List<String>): HlsMultivariantPlaylist {
        val variants = ArrayList<HlsMultivariantPlaylist.Variant>()
        val audios = ArrayList<HlsMultivariantPlaylist.Rendition>()
        var pending: Map<String, String>? = null
        for (line in lines) {
            when {
                line.startsWith("#EXT-X-STREAM-INF:") -> pending = attributes(line.substringAfter(':'))
                line.startsWith("#EXT-X-MEDIA:") -> {
                    val attrs = attributes(line.substringAfter(':'))
                    if (attrs["TYPE"] == "AUDIO") {
                        val groupId = attrs["GROUP-ID"].orEmpty()
                        val name = attrs["NAME"].orEmpty()
                        val format = Format.Builder().apply {
                            id = "$groupId:$name"
                            label = name.ifEmpty { null }
                            language = attrs["LANGUAGE"]
                            containerMimeType = MimeTypes.APPLICATION_M3U8
                            selectionFlags = if (attrs["DEFAULT"] == "YES") C.SELECTION_FLAG_DEFAULT else 0
                            channelCount = attrs["CHANNELS"]?.substringBefore('/')?.toIntOrNull() ?: Format.NO_VALUE
                        }.build()
                        audios.add(HlsMultivariantPlaylist.Rendition(attrs["URI"]?.let { resolve(base, it) }, format, groupId, name))
                    }
                }
                !line.startsWith("#") && pending != null -> {
                    val attrs = pending
                    pending = null
                    val codecs = attrs["CODECS"]
                    val resolution = attrs["RESOLUTION"]?.lowercase()?.split('x')
                    val videoCodec = codecs?.split(',')?.map { it.trim() }
                        ?.firstOrNull { MimeTypes.isVideo(MimeTypes.getMediaMimeType(it)) }
                    val format = Format.Builder().apply {
                        id = variants.size.toString()
                        containerMimeType = MimeTypes.APPLICATION_M3U8
                        this.codecs = codecs
                        // Here AVERAGE-BANDWIDTH wins when present, so BANDWIDTH=5000000 with
                        // AVERAGE-BANDWIDTH=4000000 gives 4000000, while media3's Format.bitrate
                        // prefers the peak BANDWIDTH.
                        bitrate = (attrs["AVERAGE-BANDWIDTH"] ?: attrs["BANDWIDTH"])?.toIntOrNull() ?: Format.NO_VALUE
                        width = resolution?.getOrNull(0)?.toIntOrNull() ?: Format.NO_VALUE
                        height = resolution?.getOrNull(1)?.toIntOrNull() ?: Format.NO_VALUE
                        frameRate = attrs["FRAME-RATE"]?.toFloatOrNull() ?: Format.NO_VALUE.toFloat()
                        // A variant with no video codec but a resolution gets H.264 here, while
                        // media3's parser leaves the sample MIME type unset.
                        sampleMimeType = MimeTypes.getMediaMimeType(videoCodec)
                            ?: if (width != Format.NO_VALUE) MimeTypes.VIDEO_H264 else null
                    }.build()
                    variants.add(HlsMultivariantPlaylist.Variant(resolve(base, line), format, attrs["AUDIO"]))
                }
            }
        }
        return HlsMultivariantPlaylist(base, variants, audios)
    }

    private fun parseMedia(base: String, lines: List<String>): HlsMediaPlaylist {
        var hasEndTag = false
        var durationUs = 0L
        var segments = 0
        val schemes = LinkedHashSet<UUID>()
        for (line in lines) {
            when {
                line.startsWith("#EXTINF:") -> {
                    val seconds = line.substringAfter(':').substringBefore(',').trim().toDoubleOrNull()
                        ?: throw ParserException.createForMalformedManifest("Bad #EXTINF: $line", null)
                    durationUs += (seconds * 1_000_000).toLong()
                    segments++
                }
                line.startsWith("#EXT-X-ENDLIST") -> hasEndTag = true
                // A playlist with #EXT-X-PLAYLIST-TYPE:VOD counts as ended here even without
                // #EXT-X-ENDLIST, so it is not live, while in media3 only the ENDLIST tag sets
                // hasEndTag.
                line.startsWith("#EXT-X-PLAYLIST-TYPE:") && line.substringAfter(':').trim() == "VOD" -> hasEndTag = true
                line.startsWith("#EXT-X-KEY:") || line.startsWith("#EXT-X-SESSION-KEY:") -> {
                    val attrs = attributes(line.substringAfter(':'))
                    if (attrs["METHOD"] != null && attrs["METHOD"] != "NONE" && attrs["METHOD"] != "AES-128") {
                        val keyFormat = attrs["KEYFORMAT"].orEmpty()
                        when {
                            keyFormat.startsWith("urn:uuid:") -> runCatching { UUID.fromString(keyFormat.removePrefix("urn:uuid:")) }
                                .getOrNull()?.let { schemes.add(it) }
                            keyFormat == "com.widevine" -> schemes.add(C.WIDEVINE_UUID)
                            keyFormat == "com.microsoft.playready" -> schemes.add(C.PLAYREADY_UUID)
                        }
                    }
                }
            }
        }
        return HlsMediaPlaylist(base, hasEndTag, durationUs, segments, schemes)
    }

    private fun attributes(list: String): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        var i = 0
        while (i < list.length) {
            val eq = list.indexOf('=', i)
            if (eq == -1) break
            val key = list.substring(i, eq).trim()
            var j = eq + 1
            val value: String
            if (j < list.length && list[j] == '"') {
                val end = list.indexOf('"', j + 1).let { if (it == -1) list.length else it }
                value = list.substring(j + 1, end)
                j = end + 1
            } else {
                val end = list.indexOf(',', j).let { if (it == -1) list.length else it }
                value = list.substring(j, end).trim()
                j = end
            }
            result[key] = value
            i = if (j < list.length && list[j] == ',') j + 1 else j + 1
        }
        return result
    }

    private fun resolve(base: String, reference: String): Uri = Uri.parse(
        try {
            java.net.URI(base).resolve(reference.replace(" ", "%20")).toString()
        } catch (e: Exception) {
            reference
        }
    )
}

/** What the tracker found: duration (C.TIME_UNSET when live), live flag, track groups, DRM schemes. */
class HlsLoadResult(
    @JvmField val durationUs: Long,
    @JvmField val isLive: Boolean,
    @JvmField val trackGroups: List<TrackGroup>,
    @JvmField val drmSchemes: Set<UUID>
)

class DefaultHlsPlaylistTracker(
    private val dataSourceFactory: HlsDataSourceFactory,
    @JvmField val loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    private val playlistParserFactory: HlsPlaylistParserFactory
) {

    /** Loads the playlist at [uri] and, for a multivariant one, its first variant's media playlist. */
    fun load(uri: Uri): HlsLoadResult {
        // Both playlists are read at once on the calling thread and returned here, while media3's
        // DefaultHlsPlaylistTracker loads through a Loader, reports to listeners and keeps
        // refreshing live media playlists, and builds no track groups, which come from
        // HlsMediaPeriod there.
        val parser = playlistParserFactory.createPlaylistParser()
        val first = read(parser, uri)
        val multivariant: HlsMultivariantPlaylist?
        val media: HlsMediaPlaylist?
        when (first) {
            is HlsMultivariantPlaylist -> {
                multivariant = first
                media = first.variants.firstOrNull()?.let { read(parser, it.url) as? HlsMediaPlaylist }
            }
            is HlsMediaPlaylist -> {
                multivariant = null
                media = first
            }
            else -> throw ParserException.createForMalformedManifest("Not an HLS playlist: $uri", null)
        }
        val isLive = media == null || !media.hasEndTag
        val durationUs = if (isLive) C.TIME_UNSET else media!!.durationUs
        return HlsLoadResult(durationUs, isLive, trackGroups(multivariant), media?.drmSchemes ?: emptySet())
    }

    private fun read(parser: ParsingLoadable.Parser, uri: Uri): Any? {
        val stream = DataSourceInputStream(dataSourceFactory.createDataSource(DATA_TYPE_MANIFEST), DataSpec(uri))
        return stream.use { parser.parse(uri, it) }
    }

    private fun trackGroups(playlist: HlsMultivariantPlaylist?): List<TrackGroup> {
        if (playlist == null) return emptyList()
        val groups = ArrayList<TrackGroup>()
        val videoFormats = playlist.variants.map { it.format }.filter { it.trackType == C.TRACK_TYPE_VIDEO }
        if (videoFormats.isNotEmpty()) groups.add(TrackGroup("main", *videoFormats.toTypedArray()))
        val audioCodec = playlist.variants.asSequence().mapNotNull { it.format.codecs }
            .flatMap { it.split(',').asSequence() }.map { it.trim() }
            .firstOrNull { MimeTypes.isAudio(MimeTypes.getMediaMimeType(it)) }
        val audioMime = MimeTypes.getMediaMimeType(audioCodec) ?: MimeTypes.AUDIO_AAC
        val seen = HashSet<String>()
        playlist.audios.forEachIndexed { index, rendition ->
            if (seen.add("${rendition.name}|${rendition.format.language}")) {
                val format = rendition.format.buildUpon().apply { sampleMimeType = audioMime; codecs = audioCodec }.build()
                groups.add(TrackGroup("audio:$index", format))
            }
        }
        val muxedAudio = playlist.variants.any { it.format.codecs == null } || audioCodec != null
        if (playlist.audios.isEmpty() && muxedAudio && playlist.variants.isNotEmpty()) {
            val format = Format.Builder().apply {
                id = "main:audio"
                containerMimeType = MimeTypes.APPLICATION_M3U8
                sampleMimeType = audioMime
                codecs = audioCodec
            }.build()
            groups.add(TrackGroup("main:audio", format))
        }
        return groups
    }

    private companion object {
        const val DATA_TYPE_MANIFEST = 4
    }
}
