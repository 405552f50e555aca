// Stand-ins for media3's ProgressiveMediaSource (the app's E2.L_2) and DefaultMediaSourceFactory
// (E2.h_2). A progressive source is prepared by opening its URI through the data source factory
// and reading its first bytes, so an unreachable or refused file fails the way the player would;
// nothing is demuxed, so it reports no tracks and an unknown duration.
package androidx.media3.exoplayer.source

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.hls.HlsMediaSource

class ProgressiveMediaSource(
    mediaItem: MediaItem,
    private val dataSourceFactory: DataSource.Factory,
    @JvmField val extractorsFactory: Any?,
    drmSessionManager: DrmSessionManager,
    @JvmField val loadErrorHandlingPolicy: Any?
) : BaseMediaSource(mediaItem, drmSessionManager) {

    override fun prepareSource(): MediaSource.SourceInfo {
        readBytes(dataSourceFactory, uri, PROBE_BYTES)
        return MediaSource.SourceInfo(C.TIME_UNSET, false, false, emptyList())
    }

    private companion object {
        const val PROBE_BYTES = 188
    }
}

/** Makes the source a URI's extension implies: .m3u8 HLS, .mpd DASH, anything else progressive. */
class DefaultMediaSourceFactory(private val dataSourceFactory: DataSource.Factory) : MediaSource.Factory {

    private val drmProvider = DefaultDrmSessionManagerProvider()

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        val path = checkNotNull(mediaItem.b) { "The media item has no URI" }.a.path.orEmpty().lowercase()
        return when {
            path.endsWith(".m3u8") || path.endsWith(".m3u") -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            path.endsWith(".mpd") -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            else -> ProgressiveMediaSource(mediaItem, dataSourceFactory, null, drmProvider.f(mediaItem), null)
        }
    }

}
