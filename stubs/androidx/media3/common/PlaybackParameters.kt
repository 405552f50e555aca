// Stand-in for media3's PlaybackParameters: playback speed and pitch.
package androidx.media3.common

data class PlaybackParameters(@JvmField val speed: Float, @JvmField val pitch: Float = 1f) {
    companion object {
        @JvmField
        val DEFAULT = PlaybackParameters(1f, 1f)
    }
}
