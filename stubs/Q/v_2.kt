// Holder for media3's FilteringManifestParser under the short name "Q.v_2" the app uses: parses
// with another parser, then keeps only the streams of the given stream keys when the manifest can
// be filtered. The first argument is the variant number the app passes.
package Q

import android.net.Uri
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.exoplayer.upstream.ParsingLoadable

class v_2(@JvmField val kind: Int, private val parser: ParsingLoadable.Parser, private val streamKeys: List<*>) :
    ParsingLoadable.Parser {

    override fun parse(uri: Uri, stream: DataSourceInputStream): Any? {
        val manifest = parser.parse(uri, stream)
        return if (manifest is manifest.FilterableManifest && streamKeys.isNotEmpty()) manifest.copy(streamKeys) else manifest
    }
}
