// Stand-in for media3's ParserException: a manifest or container that could not be parsed.
package androidx.media3.common

import java.io.IOException

/**
 * Records a parse failure; the constructor is public here, while media3's is protected.
 */
open class ParserException(
    message: String?,
    cause: Throwable?,
    @JvmField val contentIsMalformed: Boolean,
    @JvmField val dataType: Int
) : IOException(message, cause) {

    companion object {
        private const val DATA_TYPE_MEDIA = 1
        private const val DATA_TYPE_MANIFEST = 4

        @JvmStatic
        fun createForMalformedContainer(message: String?, cause: Throwable?) =
            ParserException(message, cause, true, DATA_TYPE_MEDIA)

        @JvmStatic
        fun createForMalformedManifest(message: String?, cause: Throwable?) =
            ParserException(message, cause, true, DATA_TYPE_MANIFEST)

        @JvmStatic
        fun createForUnsupportedContainerFeature(message: String?) =
            ParserException(message, null, false, DATA_TYPE_MEDIA)
    }
}
