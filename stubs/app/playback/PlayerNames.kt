// media3 ExoPlayer internals under the renamed "app.playback" names, as app.dispatch4.DeferredAction
// reaches them: the player and its playback info, playlist timeline and playlist entries, and the
// player message (a target told of a message; processed once delivered).
package app.playback

typealias PlayerImpl = androidx.media3.exoplayer.ExoPlayerImpl
typealias PlaybackInfo = androidx.media3.exoplayer.PlaybackInfo
typealias PlaylistTimeline = androidx.media3.exoplayer.PlaylistTimeline
typealias SourceHolderSnapshot = androidx.media3.exoplayer.MediaSourceHolderSnapshot

class PlayerMessage(@JvmField val target: Target, @JvmField val type: Int, @JvmField val payload: Any?) {
    fun interface Target {
        fun handleMessage(messageType: Int, message: Any?)
    }

    @Volatile
    @JvmField
    var isProcessed: Boolean = false

    @Volatile
    @JvmField
    var isDelivered: Boolean = false

    @Synchronized
    fun markAsProcessed(isDelivered: Boolean) {
        this.isDelivered = this.isDelivered or isDelivered
        isProcessed = true
        (this as Object).notifyAll()
    }
}
