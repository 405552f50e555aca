// media3 analytics under the renamed "app.stats" names: an analytics event time, and the media
// metrics listener's state (the pending player error, frame counts, the type of the last I/O error).
package app.stats

import androidx.media3.common.PlaybackException

typealias EventTime = androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime

class MetricsListener {
    @JvmField var pendingPlayerError: PlaybackException? = null
    @JvmField var droppedFrames: Int = 0
    @JvmField var renderedFrames: Int = 0
    @JvmField var ioErrorType: Int = 0
}
