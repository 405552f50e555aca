package app.cast

import com.rallerel.util.Native

// Turns "/hls/<id>.m3u8" into "/hls/<id>/<key>.m3u8"; other matches stay unchanged
internal fun HlsUrlRewriter(match: MatchResult): String {
    // Group 1 is the numeric id captured by the caller's pattern; without it the whole match is
    // kept.
    val id = match.groups[1]?.value
    return if (id != null) {
        "/hls/$id/${Native.streamKey}.m3u8"
    } else {
        match.value
    }
}
