// Merged holder under the short name "l4.b_2", as PlayerController makes it: with a Firebase app
// (or none) it is the database's Android platform; with (kind, parser factory, stream keys) it is
// media3's filtering HLS playlist parser factory, whose parsers keep only the streams of the keys.
package l4

import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.upstream.ParsingLoadable

class b_2 private constructor(
    @JvmField val app: L5.g_2?,
    @JvmField val kind: Int,
    private val parserFactory: HlsPlaylistParserFactory?,
    private val streamKeys: List<*>,
) : HlsPlaylistParserFactory {

    constructor(app: L5.g_2?) : this(app, 0, null, emptyList<Any>())

    constructor(kind: Int, parserFactory: Any?, streamKeys: List<*>) :
        this(null, kind, parserFactory as HlsPlaylistParserFactory, streamKeys)

    override fun createPlaylistParser(): ParsingLoadable.Parser {
        val factory = checkNotNull(parserFactory) { "not a playlist parser factory" }
        return Q.v_2(kind, factory.createPlaylistParser(), streamKeys)
    }
}
