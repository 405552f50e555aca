// Stand-in for media3's Format (and Format.Builder): the description of one track. The app reads
// it as id "a", label "d", width "t" and height "u"; the merged caption code builds it through
// the builder's properties. The stand-in player fills it from the HLS/DASH manifests it loads, or
// a test supplies its own.
package androidx.media3.common

class Format(builder: Builder) {
    @JvmField val id: String? = builder.id
    @JvmField val label: String? = builder.label
    @JvmField val language: String? = builder.language
    @JvmField val selectionFlags: Int = builder.selectionFlags
    @JvmField val roleFlags: Int = builder.roleFlags
    @JvmField val bitrate: Int = builder.bitrate
    @JvmField val codecs: String? = builder.codecs
    @JvmField val containerMimeType: String? = builder.containerMimeType
    @JvmField val sampleMimeType: String? = builder.sampleMimeType
    @JvmField val initializationData: List<ByteArray> = builder.initializationData ?: emptyList()
    @JvmField val width: Int = builder.width
    @JvmField val height: Int = builder.height
    @JvmField val frameRate: Float = builder.frameRate
    @JvmField val channelCount: Int = builder.channelCount
    @JvmField val accessibilityChannel: Int = builder.accessibilityChannel

    /** id, as the app reads it. */
    val a: String? get() = id

    /** label, as the app reads it. */
    val d: String? get() = label

    /** width, as the app reads it. */
    val t: Int get() = width

    /** height, as the app reads it. */
    val u: Int get() = height

    fun buildUpon(): Builder = Builder().also {
        it.id = id
        it.label = label
        it.language = language
        it.selectionFlags = selectionFlags
        it.roleFlags = roleFlags
        it.bitrate = bitrate
        it.codecs = codecs
        it.containerMimeType = containerMimeType
        it.sampleMimeType = sampleMimeType
        it.initializationData = initializationData
        it.width = width
        it.height = height
        it.frameRate = frameRate
        it.channelCount = channelCount
        it.accessibilityChannel = accessibilityChannel
    }

    /** The track type the sample or container MIME type or codecs imply. */
    val trackType: Int
        get() {
            val byMime = MimeTypes.getTrackType(sampleMimeType ?: containerMimeType)
            if (byMime != C.TRACK_TYPE_UNKNOWN) return byMime
            return when {
                width > 0 || height > 0 -> C.TRACK_TYPE_VIDEO
                channelCount > 0 -> C.TRACK_TYPE_AUDIO
                else -> C.TRACK_TYPE_UNKNOWN
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Format) return false
        return id == other.id && label == other.label && language == other.language &&
            sampleMimeType == other.sampleMimeType && containerMimeType == other.containerMimeType &&
            width == other.width && height == other.height && bitrate == other.bitrate &&
            codecs == other.codecs && selectionFlags == other.selectionFlags
    }

    override fun hashCode(): Int =
        listOf(id, label, language, sampleMimeType, containerMimeType, width, height, bitrate, codecs).hashCode()

    override fun toString(): String =
        "Format($id, $label, $containerMimeType, $sampleMimeType, $codecs, $bitrate, $language, [$width, $height])"

    class Builder {
        var id: String? = null
        var label: String? = null
        var language: String? = null
        var selectionFlags: Int = 0
        var roleFlags: Int = 0
        var bitrate: Int = NO_VALUE
        var codecs: String? = null
        var containerMimeType: String? = null
        var sampleMimeType: String? = null
        var initializationData: List<ByteArray>? = null
        var width: Int = NO_VALUE
        var height: Int = NO_VALUE
        var frameRate: Float = NO_VALUE.toFloat()
        var channelCount: Int = NO_VALUE
        var accessibilityChannel: Int = NO_VALUE

        fun build(): Format = Format(this)
    }

    companion object {
        const val NO_VALUE = -1
    }
}
