// Stand-ins for media3's media source events: LoadEventInfo (a load and its id source),
// MediaLoadData (what was loaded) and MediaSourceEventListener (renamed media.*). The player's
// AnalyticsCollector receives them and hands them to its AnalyticsListeners.
package androidx.media3.exoplayer.source

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.datasource.DataSpec
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong

class LoadEventInfo(
    @JvmField val loadTaskId: Long,
    @JvmField val dataSpec: DataSpec,
    @JvmField val uri: Uri,
    @JvmField val responseHeaders: Map<String, List<String>>,
    @JvmField val elapsedRealtimeMs: Long,
    @JvmField val loadDurationMs: Long,
    @JvmField val bytesLoaded: Long
) {
    companion object {
        /** Source of load task ids. */
        @JvmField val idSource = AtomicLong()

        @JvmStatic
        fun getNewId(): Long = idSource.getAndIncrement()
    }
}

class MediaLoadData @JvmOverloads constructor(
    @JvmField val dataType: Int,
    @JvmField val trackType: Int = C.TRACK_TYPE_UNKNOWN,
    @JvmField val trackFormat: Format? = null,
    @JvmField val trackSelectionReason: Int = 0,
    @JvmField val trackSelectionData: Any? = null,
    @JvmField val mediaStartTimeMs: Long = C.TIME_UNSET,
    @JvmField val mediaEndTimeMs: Long = C.TIME_UNSET
)

interface MediaSourceEventListener {
    fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}

    fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}

    fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}

    fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {}

    fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) {}

    fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) {}
}
