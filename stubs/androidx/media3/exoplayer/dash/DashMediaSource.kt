// Stand-in for media3's DashMediaSource (the app's v2.g_2) and DashMediaSource.Factory (real name,
// fields as the app reads them). Preparing the source reads the manifest through the manifest data
// source factory and the parser the app sets (the default is DashManifestParser); a DashManifest
// gives duration, dynamic (live) flag, track groups and protection schemes.
package androidx.media3.exoplayer.dash

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackGroup
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.ParsingLoadable

class DashMediaSource(
    mediaItem: MediaItem,
    @JvmField val manifestDataSourceFactory: DataSource.Factory,
    @JvmField val manifestParser: ParsingLoadable.Parser,
    @JvmField val chunkSourceFactory: Any?,
    @JvmField val compositeSequenceableLoaderFactory: Any?,
    drmSessionManager: DrmSessionManager,
    @JvmField val loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    @JvmField val fallbackTargetLiveOffsetMs: Long,
    @JvmField val minLiveStartPositionUs: Long
) : BaseMediaSource(mediaItem, drmSessionManager) {

    /** The manifest read by the last preparation, or null. */
    @Volatile
    var manifest: Any? = null
        private set

    override fun prepareSource(): MediaSource.SourceInfo {
        val stream = DataSourceInputStream(manifestDataSourceFactory.createDataSource(), DataSpec(uri))
        val parsed = stream.use { manifestParser.parse(uri, it) }
        manifest = parsed
        if (parsed !is DashManifest) return MediaSource.SourceInfo(C.TIME_UNSET, false, false, emptyList())
        val period = parsed.periods.firstOrNull()
        checkDrm(period?.adaptationSets?.flatMap { it.drmSchemes }.orEmpty().toSet())
        val groups = period?.adaptationSets.orEmpty().mapNotNull { set ->
            val formats = set.representations.map { it.format }
            if (formats.isEmpty()) null else TrackGroup("${period!!.id ?: 0}:${set.id}", *formats.toTypedArray())
        }
        val durationUs = if (parsed.dynamic || parsed.durationMs == C.TIME_UNSET) C.TIME_UNSET else parsed.durationMs * 1000
        return MediaSource.SourceInfo(durationUs, parsed.dynamic, !parsed.dynamic && durationUs != C.TIME_UNSET, groups)
    }

    /**
     * Fields: chunk source factory a, manifest data source factory b, DRM provider c, loader
     * factory d, error policy e, fallback live offset f, minimum live start g, manifest parser h.
     */
    class Factory(dataSourceFactory: DataSource.Factory) : MediaSource.Factory {
        @JvmField var a: Any? = null
        @JvmField var b: DataSource.Factory = dataSourceFactory
        @JvmField var c: DrmSessionManagerProvider = DefaultDrmSessionManagerProvider()
        @JvmField var d: Any? = null
        @JvmField var e: LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        @JvmField var f: Long = 30_000L
        @JvmField var g: Long = 0L
        @JvmField var h: ParsingLoadable.Parser? = null

        override fun createMediaSource(mediaItem: MediaItem): DashMediaSource =
            DashMediaSource(mediaItem, b, h ?: DashManifestParser(), a, d, c.f(mediaItem), e, f, g)
    }
}
