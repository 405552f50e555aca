// Stand-in for media3's DataSpec: what to read (URI, byte range, cache key, flags, extra HTTP
// headers), built by the app for DASH segment requests and by the stand-in player for manifests.
package androidx.media3.datasource

import android.net.Uri
import androidx.media3.common.C

class DataSpec(
    @JvmField val uri: Uri,
    @JvmField val position: Long = 0L,
    @JvmField val length: Long = C.LENGTH_UNSET.toLong(),
    @JvmField val key: String? = null,
    @JvmField val flags: Int = 0,
    @JvmField val httpRequestHeaders: Map<String, String> = emptyMap()
) {
    override fun toString(): String = "DataSpec[$uri, $position, $length, $key, $flags]"

    class Builder {
        private var uri: Uri? = null
        private var position = 0L
        private var length = C.LENGTH_UNSET.toLong()
        private var key: String? = null
        private var flags = 0
        private var headers: Map<String, String> = emptyMap()

        fun setUri(uri: Uri): Builder = apply { this.uri = uri }
        fun setPosition(position: Long): Builder = apply { this.position = position }
        fun setLength(length: Long): Builder = apply { this.length = length }
        fun setKey(key: String?): Builder = apply { this.key = key }
        fun setFlags(flags: Int): Builder = apply { this.flags = flags }
        fun setHttpRequestHeaders(headers: Map<String, String>): Builder = apply { this.headers = LinkedHashMap(headers) }

        fun build(): DataSpec = DataSpec(checkNotNull(uri) { "The URI must be set" }, position, length, key, flags, headers)
    }
}
