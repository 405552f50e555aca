// Stand-in for media3's MimeTypes: the MIME type names the stand-in player and the merged caption
// and codec code use, with the track type a MIME type implies.
package androidx.media3.common

object MimeTypes {
    const val VIDEO_H264 = "video/avc"
    const val VIDEO_H265 = "video/hevc"
    const val VIDEO_MP4 = "video/mp4"
    const val VIDEO_MP2T = "video/mp2t"
    const val AUDIO_AAC = "audio/mp4a-latm"
    const val AUDIO_AC3 = "audio/ac3"
    const val AUDIO_E_AC3 = "audio/eac3"
    const val AUDIO_MPEG = "audio/mpeg"
    const val AUDIO_MP4 = "audio/mp4"
    const val TEXT_VTT = "text/vtt"
    const val APPLICATION_CEA608 = "application/cea-608"
    const val APPLICATION_CEA708 = "application/cea-708"
    const val APPLICATION_M3U8 = "application/x-mpegURL"
    const val APPLICATION_MPD = "application/dash+xml"

    private val aliases = mapOf(
        "audio/x-mpeg" to AUDIO_MPEG,
        "audio/mp3" to AUDIO_MPEG,
        "audio/aac" to AUDIO_AAC,
        "audio/x-aac" to AUDIO_AAC,
        "video/x-mpegts" to VIDEO_MP2T,
        "application/vnd.apple.mpegurl" to APPLICATION_M3U8,
        "audio/mpegurl" to APPLICATION_M3U8,
    )

    /** Lower-cases a MIME type and maps the known aliases to the names used here. */
    @JvmStatic
    fun normalize(mimeType: String?): String? {
        if (mimeType == null) return null
        val lower = mimeType.lowercase()
        return aliases[lower] ?: lower
    }

    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = topLevel(mimeType) == "video"

    @JvmStatic
    fun isAudio(mimeType: String?): Boolean = topLevel(mimeType) == "audio"

    @JvmStatic
    fun isText(mimeType: String?): Boolean =
        topLevel(mimeType) == "text" || mimeType == APPLICATION_CEA608 || mimeType == APPLICATION_CEA708

    @JvmStatic
    fun getTrackType(mimeType: String?): Int = when {
        mimeType.isNullOrEmpty() -> C.TRACK_TYPE_UNKNOWN
        isAudio(mimeType) -> C.TRACK_TYPE_AUDIO
        isVideo(mimeType) -> C.TRACK_TYPE_VIDEO
        isText(mimeType) -> C.TRACK_TYPE_TEXT
        topLevel(mimeType) == "image" -> C.TRACK_TYPE_IMAGE
        else -> C.TRACK_TYPE_UNKNOWN
    }

    /** The sample MIME type of one RFC 6381 codec string, as found in HLS CODECS and DASH codecs. */
    @JvmStatic
    fun getMediaMimeType(codec: String?): String? {
        val c = codec?.trim()?.lowercase() ?: return null
        return when {
            c.startsWith("avc1") || c.startsWith("avc3") -> VIDEO_H264
            c.startsWith("hev1") || c.startsWith("hvc1") -> VIDEO_H265
            c.startsWith("mp4a.40.34") -> AUDIO_MPEG
            c.startsWith("mp4a") -> AUDIO_AAC
            c.startsWith("ac-3") -> AUDIO_AC3
            c.startsWith("ec-3") -> AUDIO_E_AC3
            c.startsWith("wvtt") -> TEXT_VTT
            else -> null
        }
    }

    private fun topLevel(mimeType: String?): String? {
        if (mimeType == null) return null
        val slash = mimeType.indexOf('/')
        return if (slash == -1) null else mimeType.substring(0, slash)
    }
}
