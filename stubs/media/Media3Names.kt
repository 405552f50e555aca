// media3 classes under the renamed package "media": formats, MIME types, source events, period ids,
// and the runnables that carry a forwarded DRM manager error (kind 15) or load error to the media
// source list's listener.
package media

import android.util.Pair
import androidx.media3.exoplayer.source.MediaSource
import java.io.IOException

typealias Format = androidx.media3.common.Format
typealias FormatBuilder = androidx.media3.common.Format.Builder
typealias MimeTypes = androidx.media3.common.MimeTypes
typealias MimeTypeUtil = androidx.media3.common.MimeTypes
typealias LoadEventInfo = androidx.media3.exoplayer.source.LoadEventInfo
typealias MediaLoadData = androidx.media3.exoplayer.source.MediaLoadData
typealias MediaPeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
typealias MediaSourceEventListener = androidx.media3.exoplayer.source.MediaSourceEventListener

/** Delivers a DRM session manager error (kind 15). */
class ErrorEventRunnable(
    private val forwardingListener: Any,
    private val eventParameters: Pair<Int, MediaSource.MediaPeriodId?>,
    private val error: Exception,
    private val kind: Int
) : Runnable {
    override fun run() {
        check(kind == 15) { "Unknown error event kind $kind" }
        player.MediaSourceList.of(forwardingListener).eventListener
            .onDrmSessionManagerError(eventParameters.first, eventParameters.second, error)
    }
}

/** Delivers a load error. */
class LoadErrorRunnable(
    private val forwardingListener: Any,
    private val eventParameters: Pair<Int, MediaSource.MediaPeriodId?>,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
    private val error: IOException,
    private val wasCanceled: Boolean,
    private val kind: Int
) : Runnable {
    override fun run() {
        player.MediaSourceList.of(forwardingListener).eventListener
            .onLoadError(eventParameters.first, eventParameters.second, loadEventInfo, mediaLoadData, error, wasCanceled)
    }
}
