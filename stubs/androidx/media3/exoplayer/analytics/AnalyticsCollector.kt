// Stand-ins for media3's analytics side (the player's analyticsCollector, as the merged renderer
// callbacks reach it): AnalyticsListener with its EventTime, and the collector that stamps event
// times from the player and delivers events to its listeners.
package androidx.media3.exoplayer.analytics

import android.os.SystemClock
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.source.MediaSource

interface AnalyticsListener {

    /** When an event happened: clock time, timeline, window, period and playback position. */
    class EventTime(
        @JvmField val realtimeMs: Long,
        @JvmField val timeline: Timeline,
        @JvmField val windowIndex: Int,
        @JvmField val mediaPeriodId: MediaSource.MediaPeriodId?,
        @JvmField val eventPlaybackPositionMs: Long
    )

    fun onVideoInputFormatChanged(eventTime: EventTime, format: Format?, decoderReuseEvaluation: DecoderReuseEvaluation?) {}

    fun onAudioInputFormatChanged(eventTime: EventTime, format: Format?, decoderReuseEvaluation: DecoderReuseEvaluation?) {}

    fun onVideoCodecError(eventTime: EventTime, videoCodecError: Exception?) {}

    fun onVideoDecoderReleased(eventTime: EventTime, decoderName: String?) {}

    fun onDrmSessionManagerError(eventTime: EventTime, error: Exception?) {}
}

class AnalyticsCollector(private val player: ExoPlayerImpl) {
    private val listeners = ListenerSet<AnalyticsListener>()

    fun addListener(listener: AnalyticsListener) = listeners.a(listener)

    fun removeListener(listener: AnalyticsListener) = listeners.b(listener)

    /** The event time of the period being read (the current one here). */
    fun readingEventTime(): AnalyticsListener.EventTime = AnalyticsListener.EventTime(
        SystemClock.elapsedRealtime(), player.getCurrentTimeline(), player.getCurrentMediaItemIndex(),
        if (player.getCurrentTimeline().q()) null else player.g0.b, player.getCurrentPosition()
    )

    fun sendEvent(eventTime: AnalyticsListener.EventTime, eventFlag: Int, event: ListenerSet.Event<AnalyticsListener>) {
        listeners.g(eventFlag, event)
    }

    fun release() = listeners.release()
}
