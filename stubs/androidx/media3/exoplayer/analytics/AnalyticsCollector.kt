// Stand-ins for media3's analytics side (the player's analyticsCollector, as the merged renderer,
// source and DRM callbacks reach it): AnalyticsListener with its EventTime, the collector that
// stamps event times from the player and delivers events to its listeners, and the tracker of the
// periods queued for playing (renamed queue.PeriodQueueTracker).
package androidx.media3.exoplayer.analytics

import android.os.SystemClock
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.drm.DrmErrorListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import java.io.IOException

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

    fun onAudioDecoderReleased(eventTime: EventTime, decoderName: String?) {}

    /** An audio track was set up with [audioTrackConfig] (AudioSink.AudioTrackConfig). */
    fun onAudioTrackInitialized(eventTime: EventTime, audioTrackConfig: Any?) {}

    fun onLoadStarted(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}

    fun onLoadCompleted(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}

    fun onLoadCanceled(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}

    fun onLoadError(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {}

    fun onUpstreamDiscarded(eventTime: EventTime, mediaLoadData: MediaLoadData) {}

    fun onDownstreamFormatChanged(eventTime: EventTime, mediaLoadData: MediaLoadData) {}

    fun onDrmSessionAcquired(eventTime: EventTime, state: Int) {}

    fun onDrmKeysLoaded(eventTime: EventTime) {}

    fun onDrmKeysRestored(eventTime: EventTime) {}

    fun onDrmKeysRemoved(eventTime: EventTime) {}

    fun onDrmSessionReleased(eventTime: EventTime) {}

    fun onDrmSessionManagerError(eventTime: EventTime, error: Exception?) {}
}

class AnalyticsCollector(@JvmField val player: ExoPlayerImpl) :
    MediaSourceEventListener, DrmSessionEventListener, DrmErrorListener {

    private val listeners = ListenerSet<AnalyticsListener>()

    @JvmField val queueTracker = PeriodQueueTracker()

    fun addListener(listener: AnalyticsListener) = listeners.a(listener)

    fun removeListener(listener: AnalyticsListener) = listeners.b(listener)

    /** The event time of the period being read (the current one here). */
    fun readingEventTime(): AnalyticsListener.EventTime =
        eventTime(player.getCurrentMediaItemIndex(), if (player.getCurrentTimeline().q()) null else player.g0.b)

    /** The event time of the period being played (the current one here). */
    fun readingPeriodEventTime(): AnalyticsListener.EventTime = readingEventTime()

    /**
     * This stub always stamps the player's current timeline and current position, whatever
     * windowIndex is given; media3's collector uses, for a window other than the current one, that
     * window's default position instead.
     */
    fun eventTime(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?): AnalyticsListener.EventTime =
        AnalyticsListener.EventTime(
            SystemClock.elapsedRealtime(), player.getCurrentTimeline(), windowIndex, mediaPeriodId, player.getCurrentPosition()
        )

    /**
     * This stub ignores eventTime and only notifies the listeners; media3's collector also stores
     * the event time under eventFlag before notifying them.
     */
    fun sendEvent(eventTime: AnalyticsListener.EventTime, eventFlag: Int, event: ListenerSet.Event<AnalyticsListener>) {
        listeners.g(eventFlag, event)
    }

    private fun send(windowIndex: Int, periodId: MediaSource.MediaPeriodId?, flag: Int, event: (AnalyticsListener, AnalyticsListener.EventTime) -> Unit) {
        val time = eventTime(windowIndex, periodId)
        sendEvent(time, flag) { event(it, time) }
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) =
        send(windowIndex, mediaPeriodId, 1000) { l, t -> l.onLoadStarted(t, loadEventInfo, mediaLoadData) }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) =
        send(windowIndex, mediaPeriodId, 1001) { l, t -> l.onLoadCompleted(t, loadEventInfo, mediaLoadData) }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) =
        send(windowIndex, mediaPeriodId, 1002) { l, t -> l.onLoadCanceled(t, loadEventInfo, mediaLoadData) }

    override fun onLoadError(
        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean
    ) = send(windowIndex, mediaPeriodId, 1003) { l, t -> l.onLoadError(t, loadEventInfo, mediaLoadData, error, wasCanceled) }

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) =
        send(windowIndex, mediaPeriodId, 1004) { l, t -> l.onDownstreamFormatChanged(t, mediaLoadData) }

    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) =
        send(windowIndex, mediaPeriodId, 1005) { l, t -> l.onUpstreamDiscarded(t, mediaLoadData) }

    override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, state: Int) =
        send(windowIndex, mediaPeriodId, 1022) { l, t -> l.onDrmSessionAcquired(t, state) }

    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) =
        send(windowIndex, mediaPeriodId, 1023) { l, t -> l.onDrmKeysLoaded(t) }

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) =
        send(windowIndex, mediaPeriodId, 1024) { l, t -> l.onDrmSessionManagerError(t, error) }

    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) =
        send(windowIndex, mediaPeriodId, 1025) { l, t -> l.onDrmKeysRestored(t) }

    override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) =
        send(windowIndex, mediaPeriodId, 1026) { l, t -> l.onDrmKeysRemoved(t) }

    override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) =
        send(windowIndex, mediaPeriodId, 1027) { l, t -> l.onDrmSessionReleased(t) }

    override fun onDrmError(windowIndex: Int, periodId: MediaSource.MediaPeriodId?, error: Exception?) =
        send(windowIndex, periodId, 1024) { l, t -> l.onDrmSessionManagerError(t, error) }

    fun release() = listeners.release()
}

/**
 * The periods queued for playing as the analytics side tracks them: the queue, the playing,
 * reading and current period ids, a scratch period, and each queued period's timeline.
 */
class PeriodQueueTracker {
    @JvmField var queue: Any? = null
    @JvmField var playingPeriodId: Any? = null
    @JvmField var readingPeriodId: Any? = null
    @JvmField var currentPeriodId: Any? = null
    @JvmField val period = Timeline.Period()

    val timelines = LinkedHashMap<MediaSource.MediaPeriodId, Timeline>()

    /** Keeps, for each queued (and the current) period, the timeline that still has it. */
    fun updateTimelines(timeline: Timeline) {
        // Clearing first means a queued period that the new timeline no longer has is dropped in
        // this stub, whereas media3 keeps such a period mapped to the timeline it had before.
        timelines.clear()
        val ids = (queue as? List<*>).orEmpty() + listOf(playingPeriodId, readingPeriodId, currentPeriodId)
        for (id in ids) {
            if (id is MediaSource.MediaPeriodId && timeline.b(id.a) != -1) timelines[id] = timeline
        }
    }

    companion object {
        /** The queued period the player is in, else the playing one if it is the player's period. */
        @JvmStatic
        fun findCurrentPeriod(player: ExoPlayerImpl, queue: Any?, playingPeriodId: Any?, period: Timeline.Period): Any? {
            val timeline = player.getCurrentTimeline()
            if (timeline.q()) return null
            val uid = timeline.getUidOfPeriod(timeline.b(player.g0.b.a).coerceAtLeast(0))
            timeline.getPeriod(timeline.b(uid), period)
            val queued = (queue as? List<*>).orEmpty().filterIsInstance<MediaSource.MediaPeriodId>()
            // Periods match by uid alone in this stub; media3 also checks the ad group and ad
            // index against what the player is playing, and against its position for content.
            return queued.firstOrNull { it.a == uid }
                ?: (playingPeriodId as? MediaSource.MediaPeriodId)?.takeIf { it.a == uid }
        }
    }
}
