// Stand-ins for media3's HlsMediaSource (the app's y2.n_2) with its Factory (real name, fields as
// the app reads them) and HlsDataSourceFactory (y2.j_2). Preparing the source loads the playlists
// through the playlist tracker, which reads them with the source's data source factory, so the
// request headers the app's factory adds reach the server.
package androidx.media3.exoplayer.hls

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/** Makes the data sources an HLS source reads playlists and segments with. */
interface HlsDataSourceFactory : DataSource.Factory {
    /** A data source for data of [dataType] (a C.DATA_TYPE_* number). */
    fun createDataSource(dataType: Int): DataSource = createDataSource()
}

class HlsMediaSource(
    mediaItem: MediaItem,
    @JvmField val dataSourceFactory: HlsDataSourceFactory,
    @JvmField val extractorFactory: Any?,
    @JvmField val compositeSequenceableLoaderFactory: Any?,
    drmSessionManager: DrmSessionManager,
    @JvmField val loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    @JvmField val playlistTracker: DefaultHlsPlaylistTracker,
    @JvmField val metadataType: Int,
    @JvmField val allowChunklessPreparation: Boolean,
    @JvmField val useSessionKeys: Boolean
) : BaseMediaSource(mediaItem, drmSessionManager) {

    override fun prepareSource(): MediaSource.SourceInfo {
        val loaded = playlistTracker.load(uri)
        checkDrm(loaded.drmSchemes)
        return MediaSource.SourceInfo(loaded.durationUs, loaded.isLive, !loaded.isLive, loaded.trackGroups)
    }

    /** Fields: extractor factory a, playlist parser factory b, loader factory d, DRM provider e, error policy f. */
    class Factory(hlsDataSourceFactory: HlsDataSourceFactory) : MediaSource.Factory {
        @JvmField val c: HlsDataSourceFactory = hlsDataSourceFactory
        @JvmField var a: Any? = null
        @JvmField var b: HlsPlaylistParserFactory = DefaultHlsPlaylistParserFactory()
        @JvmField var d: Any? = null
        @JvmField var e: DrmSessionManagerProvider = DefaultDrmSessionManagerProvider()
        @JvmField var f: LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        /** Allow chunkless preparation. */
        @JvmField var g: Boolean = true
        /** Use session keys. */
        @JvmField var h: Boolean = false
        /** Metadata type. */
        @JvmField var i: Int = 1

        constructor(dataSourceFactory: DataSource.Factory) : this(
            dataSourceFactory as? HlsDataSourceFactory ?: object : HlsDataSourceFactory {
                override fun createDataSource(): DataSource = dataSourceFactory.createDataSource()
            }
        )

        override fun createMediaSource(mediaItem: MediaItem): HlsMediaSource = HlsMediaSource(
            mediaItem, c, a, d, e.f(mediaItem), f, DefaultHlsPlaylistTracker(c, f, b), i, g, h
        )
    }
}
