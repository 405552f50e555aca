// Stand-ins for the Google Cast media descriptions (com.google.android.gms.cast): MediaInfo,
// MediaMetadata, MediaLoadRequestData, MediaSeekOptions, LaunchOptions and CastMediaControlIntent.
// They only carry what the sender puts in them.
package com.google.android.gms.cast

/** Text and numbers that describe a media item, by key. */
class MediaMetadata(val mediaType: Int) {
    private val values = LinkedHashMap<String, String>()

    fun putString(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun getString(key: String): String? = values[key]

    override fun toString(): String = "MediaMetadata(type=$mediaType, $values)"

    companion object {
        const val MEDIA_TYPE_MOVIE = 1
        const val KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE"
    }
}

/** A media item to play on a receiver: its URL, stream type and metadata. */
class MediaInfo private constructor(
    val contentId: String,
    val streamType: Int,
    val metadata: MediaMetadata?,
) {
    override fun toString(): String = "MediaInfo(contentId=$contentId, streamType=$streamType, metadata=$metadata)"

    class Builder(private val contentId: String) {
        private var streamType = STREAM_TYPE_NONE
        private var metadata: MediaMetadata? = null

        fun setStreamType(streamType: Int): Builder = apply { this.streamType = streamType }

        fun setMetadata(metadata: MediaMetadata?): Builder = apply { this.metadata = metadata }

        fun build(): MediaInfo = MediaInfo(contentId, streamType, metadata)
    }

    companion object {
        const val STREAM_TYPE_NONE = 0
        const val STREAM_TYPE_BUFFERED = 1
        const val STREAM_TYPE_LIVE = 2
    }
}

/** A request to load a media item on the receiver. */
class MediaLoadRequestData private constructor(val mediaInfo: MediaInfo?, val autoplay: Boolean) {
    override fun toString(): String = "MediaLoadRequestData(mediaInfo=$mediaInfo, autoplay=$autoplay)"

    class Builder {
        private var mediaInfo: MediaInfo? = null
        private var autoplay = true

        fun setMediaInfo(mediaInfo: MediaInfo?): Builder = apply { this.mediaInfo = mediaInfo }

        fun setAutoplay(autoplay: Boolean): Builder = apply { this.autoplay = autoplay }

        fun build(): MediaLoadRequestData = MediaLoadRequestData(mediaInfo, autoplay)
    }
}

/** Where to seek to, in milliseconds. */
class MediaSeekOptions private constructor(val position: Long) {
    class Builder {
        private var position = 0L

        fun setPosition(position: Long): Builder = apply { this.position = position }

        fun build(): MediaSeekOptions = MediaSeekOptions(position)
    }
}

/** Options for launching the receiver application. */
class LaunchOptions private constructor(val androidReceiverCompatible: Boolean) {
    class Builder {
        private var androidReceiverCompatible = false

        fun setAndroidReceiverCompatible(compatible: Boolean): Builder = apply { androidReceiverCompatible = compatible }

        fun build(): LaunchOptions = LaunchOptions(androidReceiverCompatible)
    }
}

object CastMediaControlIntent {
    /** The id of the receiver application that plays plain media. */
    const val DEFAULT_MEDIA_RECEIVER_APPLICATION_ID = "CC1AD845"
}
