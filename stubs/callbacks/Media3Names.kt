// The media3 runnable that carries a forwarded "DRM session acquired" event (kind 4) to the media
// source list's listener, under the renamed package "callbacks".
package callbacks

import android.util.Pair
import androidx.media3.exoplayer.source.MediaSource

class StateRunnable(
    private val forwardingListener: Any,
    private val eventParameters: Pair<Int, MediaSource.MediaPeriodId?>,
    private val state: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        check(kind == 4) { "Unknown state event kind $kind" }
        player.MediaSourceList.of(forwardingListener).eventListener
            .onDrmSessionAcquired(eventParameters.first, eventParameters.second, state)
    }
}
