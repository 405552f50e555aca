// media3 ExoPlayer internals under the renamed package "player", as the app's merged callbacks
// reach them: the player itself (PlayerImpl), decoder reuse info, the analytics event of several
// kinds (EventCallback), the video size event, the analytics queue update, the registry whose
// listener gets DRM errors, the media source list with its holders, and the runnables that carry
// forwarded source events to the list's listener on its handler.
package player

import android.os.Handler
import android.os.Looper
import android.util.Pair
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.SystemHandlerWrapper
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.drm.DrmErrorListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource

typealias PlayerImpl = androidx.media3.exoplayer.ExoPlayerImpl
typealias DecoderReuseInfo = androidx.media3.exoplayer.DecoderReuseEvaluation

/**
 * One analytics event, by kind: 21 video input format, 23 audio input format (with the format and
 * decoder reuse info), 5 video codec error, 13 video decoder released, 20 audio decoder released
 * (with the error or name).
 */
class EventCallback private constructor(
    private val eventTime: AnalyticsListener.EventTime,
    private val format: Format?,
    private val reuseInfo: DecoderReuseInfo?,
    private val value: Any?,
    private val kind: Int
) : ListenerSet.Event<AnalyticsListener> {

    constructor(eventTime: AnalyticsListener.EventTime, format: Format?, reuseInfo: DecoderReuseInfo?, kind: Int) :
        this(eventTime, format, reuseInfo, null, kind)

    constructor(eventTime: AnalyticsListener.EventTime, value: Any?, kind: Int) : this(eventTime, null, null, value, kind)

    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            21 -> listener.onVideoInputFormatChanged(eventTime, format, reuseInfo)
            23 -> listener.onAudioInputFormatChanged(eventTime, format, reuseInfo)
            5 -> listener.onVideoCodecError(eventTime, value as Exception?)
            13 -> listener.onVideoDecoderReleased(eventTime, value as String?)
            20 -> listener.onAudioDecoderReleased(eventTime, value as String?)
            else -> throw IllegalStateException("Unknown analytics event kind $kind")
        }
    }
}

/** Tells a player listener the video size changed (an unknown size when null). */
class VideoSizeNotifier(private val videoSize: VideoSize?) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) = listener.I(videoSize ?: VideoSize.UNKNOWN)
}

/** A change of the queued periods, for the analytics collector's tracker. */
class QueueUpdate(@JvmField val collector: AnalyticsCollector)

/** Sources registered with a listener that receives their DRM errors. */
class SourceRegistry(@JvmField val eventListener: DrmErrorListener)

/** One source of a media source list: its uid, the periods it has open, its first window. */
class MediaSourceHolder(@JvmField val mediaSource: MediaSource?) {
    @JvmField val uid: Any = Any()
    @JvmField val activeMediaPeriodIds: MutableList<MediaSource.MediaPeriodId> = ArrayList()
    @JvmField var firstWindowIndexInChild: Int = 0
}

/** The player's sources, with the listener and handler their forwarded events go to. */
class MediaSourceList(
    @JvmField val eventListener: AnalyticsCollector,
    @JvmField val eventHandler: SystemHandlerWrapper = SystemHandlerWrapper(Handler(Looper.getMainLooper()))
) {
    @JvmField val holders: MutableList<MediaSourceHolder> = ArrayList()

    companion object {
        /**
         * The list a forwarding listener works for. The app's forwarding listener keeps its list in
         * its public field "second" and its holder in "first".
         */
        @JvmStatic
        fun of(forwardingListener: Any): MediaSourceList =
            forwardingListener.javaClass.getField("second").get(forwardingListener) as MediaSourceList
    }
}

/** Delivers a load event: kind 0 started, 1 completed, 2 canceled. */
class LoadEventRunnable(
    private val forwardingListener: Any,
    private val eventParameters: Pair<Int, MediaSource.MediaPeriodId?>,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
    private val kind: Int
) : Runnable {
    override fun run() {
        val listener = MediaSourceList.of(forwardingListener).eventListener
        val windowIndex = eventParameters.first
        val periodId = eventParameters.second
        when (kind) {
            0 -> listener.onLoadStarted(windowIndex, periodId, loadEventInfo, mediaLoadData)
            1 -> listener.onLoadCompleted(windowIndex, periodId, loadEventInfo, mediaLoadData)
            else -> listener.onLoadCanceled(windowIndex, periodId, loadEventInfo, mediaLoadData)
        }
    }
}

/** Delivers a DRM key event: kind 0 loaded, 1 restored, 2 removed, 3 session released. */
class DrmEventRunnable(
    private val forwardingListener: Any,
    private val eventParameters: Pair<Int, MediaSource.MediaPeriodId?>,
    private val kind: Int
) : Runnable {
    override fun run() {
        val listener = MediaSourceList.of(forwardingListener).eventListener
        val windowIndex = eventParameters.first
        val periodId = eventParameters.second
        when (kind) {
            0 -> listener.onDrmKeysLoaded(windowIndex, periodId)
            1 -> listener.onDrmKeysRestored(windowIndex, periodId)
            2 -> listener.onDrmKeysRemoved(windowIndex, periodId)
            else -> listener.onDrmSessionReleased(windowIndex, periodId)
        }
    }
}

/** Delivers media load data: kind 0 upstream discarded, 1 downstream format changed. */
class MediaLoadDataRunnable(
    private val forwardingListener: Any,
    private val eventParameters: Pair<Int, MediaSource.MediaPeriodId?>,
    private val mediaLoadData: MediaLoadData,
    private val kind: Int
) : Runnable {
    override fun run() {
        val listener = MediaSourceList.of(forwardingListener).eventListener
        if (kind == 0) {
            listener.onUpstreamDiscarded(eventParameters.first, eventParameters.second, mediaLoadData)
        } else {
            listener.onDownstreamFormatChanged(eventParameters.first, eventParameters.second, mediaLoadData)
        }
    }
}
