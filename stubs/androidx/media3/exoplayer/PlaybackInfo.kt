// Stand-ins for the playback state records of media3's ExoPlayerImpl: PlaybackInfo (timeline a,
// period b, state e, suppression reason n, f() copies with another state), the playlist entry
// MediaSourceHolderSnapshot and PlaylistTimeline (the app's s2.c0_2: the entries' timelines end to
// end, one period per entry, the entry's uid as period uid).
package androidx.media3.exoplayer

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.SinglePeriodTimeline
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ShuffleOrder

class PlaybackInfo(
    @JvmField val a: Timeline,
    @JvmField val b: MediaSource.MediaPeriodId,
    @JvmField val e: Int,
    @JvmField val error: ExoPlaybackException?,
    @JvmField val isLoading: Boolean,
    @JvmField val playWhenReady: Boolean,
    @JvmField val n: Int,
    @JvmField val positionUs: Long,
    @JvmField val tracks: Tracks,
    @JvmField val discontinuityStartPositionUs: Long = positionUs
) {
    /** A copy in [playbackState] (copyWithPlaybackState). */
    fun f(playbackState: Int): PlaybackInfo = copy(e = playbackState)

    fun copy(
        a: Timeline = this.a,
        b: MediaSource.MediaPeriodId = this.b,
        e: Int = this.e,
        error: ExoPlaybackException? = this.error,
        isLoading: Boolean = this.isLoading,
        playWhenReady: Boolean = this.playWhenReady,
        n: Int = this.n,
        positionUs: Long = this.positionUs,
        tracks: Tracks = this.tracks,
        discontinuityStartPositionUs: Long = if (positionUs != this.positionUs) positionUs else this.discontinuityStartPositionUs
    ): PlaybackInfo = PlaybackInfo(a, b, e, error, isLoading, playWhenReady, n, positionUs, tracks, discontinuityStartPositionUs)

    val timeline: Timeline get() = a
    val periodId: MediaSource.MediaPeriodId get() = b
    val playbackState: Int get() = e

    companion object {
        @JvmStatic
        fun createEmpty(): PlaybackInfo = PlaybackInfo(
            Timeline.EMPTY, MediaSource.MediaPeriodId(MediaSource.MediaPeriodId.PLACEHOLDER_UID),
            Player.STATE_IDLE, null, false, false, Player.PLAYBACK_SUPPRESSION_REASON_NONE, 0L, Tracks.EMPTY
        )
    }
}

/** One playlist entry: its source, its uid, and the timeline it has so far. */
class MediaSourceHolderSnapshot(@JvmField val mediaSource: MediaSource) {
    @JvmField val uid: Any = Any()
    @JvmField var info: MediaSource.SourceInfo? = null
    @JvmField var timeline: Timeline = placeholder()

    /** The timeline of a source not prepared yet: unknown duration, dynamic, not seekable. */
    fun placeholder(): Timeline = SinglePeriodTimeline(mediaSource.getMediaItem(), C.TIME_UNSET, false, true, false, uid)
}

class PlaylistTimeline(holders: Collection<MediaSourceHolderSnapshot>, @JvmField val shuffleOrder: ShuffleOrder) : Timeline() {
    /** The entries' timelines, in playlist order. */
    @JvmField val timelines: Array<Timeline> = holders.map { it.timeline }.toTypedArray()
    private val uids = holders.map { it.uid }

    override fun p(): Int = timelines.size

    override fun getPeriodCount(): Int = timelines.size

    override fun n(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window {
        timelines[windowIndex].n(0, window, defaultPositionProjectionUs)
        window.uid = uids[windowIndex]
        window.firstPeriodIndex = windowIndex
        window.lastPeriodIndex = windowIndex
        return window
    }

    override fun getPeriod(periodIndex: Int, period: Period): Period {
        timelines[periodIndex].getPeriod(0, period)
        period.uid = uids[periodIndex]
        period.windowIndex = periodIndex
        return period
    }

    override fun b(uid: Any?): Int = uids.indexOf(uid)

    override fun getUidOfPeriod(periodIndex: Int): Any = uids[periodIndex]
}
