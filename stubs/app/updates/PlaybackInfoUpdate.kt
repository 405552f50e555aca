// Stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate under the renamed "app.updates"
// name: a new playback info with the operations it acknowledges and its position discontinuity.
package app.updates

class PlaybackInfoUpdate(
    @JvmField val playbackInfo: Any?,
    @JvmField val operationAcks: Int,
    @JvmField val positionDiscontinuity: Boolean,
    @JvmField val discontinuityReason: Int,
)
