// Stand-in for media3's ExoPlayerImpl: the player the app builds (short name s2.B_2, renamed
// exoplayer.ExoPlayerImpl and player.PlayerImpl). It plays nothing. It takes a media source,
// prepares it by reading its manifest or first bytes through the source's data source factory
// (HLS, DASH, progressive), reports playback states, loading, tracks (with the track selector's
// choice and the app's overrides), video size, position and duration to its listeners, and obeys
// play/pause (playWhenReady), seek, stop, release, volume and repeat mode.
//
// Position: it advances with the clock (SystemClock.elapsedRealtime, which Robolectric controls)
// only while playing (ready, playWhenReady, not suppressed), stops at the duration when that is
// known (then the state is ENDED, or the item restarts under repeat-one), and otherwise stays
// where a seek or the last pause put it. Live and unknown-duration sources keep counting.
//
// Test hooks: failWith() makes it fail with a PlaybackException error code; setReportedTracks()
// and setReportedDuration() replace the tracks and duration the sources report.
//
// Members the app reaches by their short names: fields a window, n period, l listeners, o
// playlist, g0 playback info, k internal player, Y volume, z audio focus, F pending acks, D repeat
// mode, E shuffle, J shuffle order, L commands, v max seek-to-previous; methods d0 playWhenReady,
// e0 repeat mode, f0/R track selection parameters, o isPlaying, h0 stop, b0 media source, W
// prepare, K timeline, G item index, O playWhenReady, P state, S playing ad, I position, N
// duration, q seek, a0 renderer message, o0 thread check, Y remove entries, M/D/J index and
// positions of a playback info, U/T masking, l0 publish a playback info. The merged update code
// reads the same state by real names (playbackInfo, mediaSourceHolders, pendingOperationAcks...).
package androidx.media3.exoplayer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.ParserException
import androidx.media3.common.Player
import androidx.media3.common.SinglePeriodTimeline
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSourceException
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ShuffleOrder
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.datasource.DefaultDataSource
import java.io.FileNotFoundException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ExoPlayerImpl(builder: ExoPlayer.Builder) : ExoPlayer, A.P0 {

    private val applicationLooper: Looper = builder.looper
    private val appHandler = Handler(applicationLooper)

    @JvmField val mediaSourceFactory: MediaSource.Factory =
        resolve(builder.d) as? MediaSource.Factory ?: DefaultMediaSourceFactory(DefaultDataSource.Factory(builder.context))
    @JvmField val trackSelector: DefaultTrackSelector =
        resolve(builder.e) as? DefaultTrackSelector ?: DefaultTrackSelector(builder.context)
    @JvmField val loadControl: DefaultLoadControl =
        resolve(builder.f) as? DefaultLoadControl ?: DefaultLoadControl(DefaultAllocator(), 50_000, 50_000, 2_500, 5_000, -1, false)

    /** Scratch window and period. */
    @JvmField val a = Timeline.Window()
    @JvmField val n = Timeline.Period()

    /** The listeners. */
    @JvmField val l = ListenerSet<Player.Listener>()

    /** The playlist. */
    @JvmField val o = ArrayList<MediaSourceHolderSnapshot>()

    /** The published playback info. */
    @JvmField var g0: PlaybackInfo = PlaybackInfo.createEmpty()

    /** The internal player. */
    @JvmField val k: ExoPlayerImplInternal = ExoPlayerImplInternal(this, applicationLooper)

    /** Volume, 0 to 1. */
    @JvmField var Y: Float = 1f

    @JvmField val z = AudioFocusManager()

    /** Operations sent to the internal player and not acknowledged yet. */
    @JvmField var F: Int = 0

    /** Repeat mode (Player.REPEAT_MODE_*). */
    @JvmField var D: Int = Player.REPEAT_MODE_OFF

    /** Shuffle mode; the stand-in's playlists keep their order. */
    @JvmField var E: Boolean = false

    @JvmField var J: ShuffleOrder = ShuffleOrder(0)

    /** The commands the stand-in obeys: 1 to 32 but the device-volume ones (23, 25, 26). */
    @JvmField val L = Player.Commands(Player.FlagSet((1..32).filter { it != 23 && it != 25 && it != 26 }.toIntArray()))

    /** Up to this position (ms), "previous" goes to the previous item rather than restarting. */
    @JvmField val v: Long = 3000L

    val analyticsCollector = AnalyticsCollector(this)

    /** What renderers and video surfaces report back to the player through. */
    @JvmField val componentListener = ComponentListener(this)

    /** The listeners, as the merged renderer callbacks name them. */
    val listeners: ListenerSet<Player.Listener> get() = l

    /** The size of the selected video track, or of what a renderer reported. */
    var videoSize: VideoSize? = VideoSize.UNKNOWN

    /** The surface or view the video would be drawn on. */
    var videoOutput: Any? = null
        private set

    /** The last payload of each renderer message, keyed by track type and message type. */
    val rendererMessages = HashMap<kotlin.Pair<Int, Int>, Any?>()

    private var positionMs = 0L
    private var anchorRealtimeMs = SystemClock.elapsedRealtime()
    /** Item index and position (ms) while the timeline is empty. */
    var maskingWindowIndex = C.INDEX_UNSET
    var maskingWindowPositionMs = 0L

    /** A discontinuity waiting for the internal player's acknowledgements, and its reason. */
    var pendingDiscontinuity = false
    var pendingDiscontinuityReason = 0
    private var reportedTracks: List<TrackGroup>? = null
    private var reportedDurationMs = C.TIME_UNSET
    private var firstFrameRendered = false
    private var released = false
    private val endCheck = Runnable { onEndCheck() }

    init {
        trackSelector.init { onTrackSelectionInvalidated() }
    }

    private fun resolve(supplier: java.util.function.Supplier<*>?): Any? = supplier?.get()

    /* ---------------- Player calls, short names ---------------- */

    /** setPlayWhenReady. */
    fun d0(playWhenReady: Boolean) {
        o0()
        if (g0.playWhenReady == playWhenReady) return
        publish(g0.copy(playWhenReady = playWhenReady))
    }

    /** setRepeatMode. */
    fun e0(repeatMode: Int) {
        o0()
        D = repeatMode
        scheduleEndCheck()
    }

    /** getTrackSelectionParameters. */
    fun R(): DefaultTrackSelector.Parameters = trackSelector.d()

    /** setTrackSelectionParameters. */
    fun f0(parameters: DefaultTrackSelector.Parameters) {
        o0()
        trackSelector.i(parameters)
    }

    /** isPlaying. */
    override fun o(): Boolean = isPlaying(g0)

    /** stop: back to idle, loads dropped, position and playlist kept. */
    fun h0() {
        o0()
        k.send(ExoPlayerImplInternal.MSG_STOP)
        publish(g0.copy(e = Player.STATE_IDLE, isLoading = false, error = null))
    }

    /** setMediaSource: the playlist becomes [mediaSource] alone, from its start. */
    fun b0(mediaSource: MediaSource) {
        o0()
        val holder = MediaSourceHolderSnapshot(mediaSource)
        o.clear()
        o.add(holder)
        J = ShuffleOrder(o.size)
        maskingWindowIndex = C.INDEX_UNSET
        maskingWindowPositionMs = 0L
        firstFrameRendered = false
        k.send(ExoPlayerImplInternal.MSG_SET_MEDIA_SOURCES, ArrayList(o))
        val state = if (g0.e == Player.STATE_IDLE) Player.STATE_IDLE else Player.STATE_BUFFERING
        publish(
            g0.copy(
                a = PlaylistTimeline(o, J), b = MediaSource.MediaPeriodId(holder.uid), e = state,
                isLoading = state == Player.STATE_BUFFERING, positionUs = 0L, tracks = Tracks.EMPTY
            ),
            newPositionMs = 0L, transitionReason = Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED
        )
    }

    /** prepare: from idle, reads the playlist's sources. */
    fun W() {
        o0()
        if (g0.e != Player.STATE_IDLE) return
        val state = if (g0.a.q()) Player.STATE_ENDED else Player.STATE_BUFFERING
        firstFrameRendered = false
        publish(g0.copy(e = state, error = null, isLoading = state == Player.STATE_BUFFERING))
        k.send(ExoPlayerImplInternal.MSG_PREPARE)
    }

    /** getCurrentTimeline. */
    fun K(): Timeline = g0.a

    /** getCurrentMediaItemIndex. */
    fun G(): Int {
        val index = M(g0)
        return if (index == C.INDEX_UNSET) 0 else index
    }

    /** getPlayWhenReady. */
    fun O(): Boolean = g0.playWhenReady

    /** getPlaybackState. */
    fun P(): Int = g0.e

    /** isPlayingAd: the stand-in plays no ads. */
    fun S(): Boolean = false

    /** getCurrentPosition, in ms. */
    fun I(): Long = if (g0.a.q()) maskingWindowPositionMs else currentPositionMs()

    /** getDuration, in ms, or C.TIME_UNSET. */
    fun N(): Long = if (g0.a.q()) C.TIME_UNSET else g0.a.n(G(), a, 0L).durationMs

    /** seekTo: [positionMs] (C.TIME_UNSET for the default position) in the item [windowIndex]. */
    fun q(positionMs: Long, windowIndex: Int, isRepeatingCurrentItem: Boolean) {
        o0()
        val timeline = g0.a
        if (windowIndex < 0 || (!timeline.q() && windowIndex >= timeline.p())) return
        if (timeline.q()) {
            maskingWindowIndex = windowIndex
            maskingWindowPositionMs = if (positionMs == C.TIME_UNSET) 0L else positionMs
            return
        }
        val window = timeline.n(windowIndex, Timeline.Window(), 0L)
        var target = if (positionMs == C.TIME_UNSET) Util.a0(window.l) else positionMs
        if (window.durationMs != C.TIME_UNSET) target = minOf(target, window.durationMs)
        target = maxOf(target, 0L)
        val uid = timeline.getUidOfPeriod(window.firstPeriodIndex)
        var state = g0.e
        if (state == Player.STATE_ENDED) state = if (holderOf(uid)?.info != null) Player.STATE_READY else Player.STATE_BUFFERING
        publish(
            g0.copy(b = MediaSource.MediaPeriodId(uid), e = state, positionUs = Util.N(target)),
            newPositionMs = target, discontinuityReason = Player.DISCONTINUITY_REASON_SEEK,
            transitionReason = if (isRepeatingCurrentItem) Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT
            else Player.MEDIA_ITEM_TRANSITION_REASON_SEEK
        )
    }

    /** sendRendererMessage: kept per track type and message type (1, 2 is the audio volume). */
    fun a0(trackType: Int, messageType: Int, payload: Any?) {
        rendererMessages[kotlin.Pair(trackType, messageType)] = payload
    }

    /** verifyApplicationThread: warns when called off the player's looper. */
    fun o0() {
        if (Looper.myLooper() != applicationLooper) {
            Log.w(TAG, "Player is accessed on the wrong thread", IllegalStateException())
        }
    }

    /** Removes the first [count] playlist entries. */
    fun Y(count: Int) {
        val end = minOf(count, o.size)
        if (end <= 0) return
        o.subList(0, end).clear()
        J = J.cloneAndRemove(0, end)
    }

    /** The item index [info] points at, or the masking index for an empty timeline. */
    fun M(info: PlaybackInfo): Int {
        if (info.a.q()) return maskingWindowIndex
        val periodIndex = info.a.b(info.b.a)
        return if (periodIndex == C.INDEX_UNSET) 0 else info.a.getPeriod(periodIndex, n).windowIndex
    }

    /** The content position (ms) of [info]. */
    fun D(info: PlaybackInfo): Long = Util.a0(J(info))

    /** The position (us) of [info]. */
    fun J(info: PlaybackInfo): Long = when {
        info.a.q() -> Util.N(maskingWindowPositionMs)
        info === g0 -> Util.N(currentPositionMs())
        else -> info.positionUs
    }

    /**
     * The period uid and position of ([windowIndex], [windowPositionMs]) in [timeline]; for an
     * empty timeline, the pair is (null, C.TIME_UNSET) and the index and position become the
     * masking ones.
     */
    fun U(timeline: Timeline, windowIndex: Int, windowPositionMs: Long): Pair<Any, Long> {
        if (timeline.q()) {
            maskingWindowIndex = windowIndex
            maskingWindowPositionMs = if (windowPositionMs == C.TIME_UNSET) 0L else windowPositionMs
            @Suppress("UNCHECKED_CAST")
            return Pair.create(null as Any?, C.TIME_UNSET) as Pair<Any, Long>
        }
        var index = windowIndex
        var position = windowPositionMs
        if (index == C.INDEX_UNSET || index >= timeline.p()) {
            index = 0
            position = Util.a0(timeline.n(0, a, 0L).l)
        }
        return timeline.j(a, n, index, if (position == C.TIME_UNSET) C.TIME_UNSET else Util.N(position))
    }

    /** [info] moved onto [timeline] at the period and position of [pair]. */
    fun T(info: PlaybackInfo, timeline: Timeline, pair: Pair<Any, Long>): PlaybackInfo {
        if (timeline.q()) {
            return info.copy(
                a = timeline, b = MediaSource.MediaPeriodId(MediaSource.MediaPeriodId.PLACEHOLDER_UID),
                isLoading = false, positionUs = Util.N(maskingWindowPositionMs), tracks = Tracks.EMPTY
            )
        }
        val uid: Any = pair.first ?: return info.copy(a = timeline)
        val positionUs: Long = pair.second ?: 0L
        return info.copy(a = timeline, b = MediaSource.MediaPeriodId(uid), positionUs = maxOf(positionUs, 0L))
    }

    /** Publishes [info] (updatePlaybackInfo) and tells the listeners what changed. */
    fun l0(
        info: PlaybackInfo,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        oldMaskingMediaItemIndex: Int,
        repeatCurrentMediaItem: Boolean
    ) {
        val newPositionMs = Util.a0(J(info))
        publish(
            info, newPositionMs = newPositionMs,
            discontinuityReason = if (positionDiscontinuity) discontinuityReason else null,
            transitionReason = Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED
        )
    }

    /* ---------------- Player calls, real names ---------------- */

    override fun getCurrentPosition(): Long = I()

    override fun getDuration(): Long = N()

    override fun isPlaying(): Boolean = o()

    override fun getPlaybackState(): Int = P()

    override fun getPlayWhenReady(): Boolean = O()

    override fun setPlayWhenReady(playWhenReady: Boolean) = d0(playWhenReady)

    override fun play() = d0(true)

    override fun pause() = d0(false)

    override fun seekTo(positionMs: Long) = q(positionMs, G(), false)

    override fun stop() = h0()

    override fun release() {
        if (released) return
        h0()
        k.send(ExoPlayerImplInternal.MSG_RELEASE)
        appHandler.removeCallbacks(endCheck)
        trackSelector.release()
        analyticsCollector.release()
        l.release()
        released = true
    }

    override fun getVolume(): Float = Y

    /** Sets the volume (clamped to 0..1) and tells the audio renderer and the listeners. */
    override fun setVolume(volume: Float) {
        o0()
        val clamped = Util.i(volume, 0f, 1f)
        if (Y == clamped) return
        Y = clamped
        a0(C.TRACK_TYPE_AUDIO, 2, z.g * clamped)
        l.g(Player.EVENT_VOLUME_CHANGED, VolumeChangedEvent(clamped))
    }

    override fun getPlayerError(): PlaybackException? = g0.error

    override fun getCurrentTracks(): Tracks = g0.tracks

    override fun addListener(listener: Player.Listener) = l.a(listener)

    override fun removeListener(listener: Player.Listener) = l.b(listener)

    override fun getCurrentTimeline(): Timeline = K()

    override fun getCurrentMediaItemIndex(): Int = G()

    override fun getTrackSelectionParameters(): DefaultTrackSelector.Parameters = R()

    override fun setTrackSelectionParameters(parameters: DefaultTrackSelector.Parameters) = f0(parameters)

    override fun setMediaSource(mediaSource: MediaSource) = b0(mediaSource)

    override fun prepare() = W()

    /* ---------------- Internal state, real names (for the app's merged update handling) ---------------- */

    var pendingOperationAcks: Int
        get() = F
        set(value) {
            F = value
        }

    val playbackInfo: PlaybackInfo get() = g0

    val mediaSourceHolders: MutableList<MediaSourceHolderSnapshot> get() = o

    val period: Timeline.Period get() = n

    fun updatePlaybackInfo(
        info: PlaybackInfo,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        oldMaskingMediaItemIndex: Int,
        repeatCurrentMediaItem: Boolean
    ) = l0(
        info, timelineChangeReason, positionDiscontinuity, discontinuityReason,
        discontinuityWindowStartPositionUs, oldMaskingMediaItemIndex, repeatCurrentMediaItem
    )

    fun setVideoOutput(output: Any?) {
        videoOutput = output
    }

    /** A renderer drew its first frame on [output]. */
    internal fun onRenderedFirstFrame(output: Any?) {
        if (released || output == null || output != videoOutput) return
        l.g(Player.EVENT_RENDERED_FIRST_FRAME) { it.y() }
    }

    /* ---------------- Test hooks ---------------- */

    /** Makes the player fail now with [errorCode] (a PlaybackException.ERROR_CODE_* value). */
    @JvmOverloads
    fun failWith(errorCode: Int, message: String? = null) {
        o0()
        fail(ExoPlaybackException.createForCode(errorCode, message ?: "Failure asked for: $errorCode"))
    }

    /** Replaces the track groups the sources report (null gives the sources' own back). */
    fun setReportedTracks(groups: List<TrackGroup>?) {
        o0()
        reportedTracks = groups?.toList()
        refreshPreparedEntries()
    }

    /** Replaces the duration (ms) the sources report; C.TIME_UNSET gives the sources' own back. */
    fun setReportedDuration(durationMs: Long) {
        o0()
        reportedDurationMs = durationMs
        refreshPreparedEntries()
    }

    /* ---------------- From the internal player ---------------- */

    internal fun onInternalAck() {
        if (F > 0) F--
    }

    internal fun onSourcePrepared(holder: MediaSourceHolderSnapshot, info: MediaSource.SourceInfo) {
        if (released || holder !in o || g0.e == Player.STATE_IDLE) return
        holder.info = info
        refreshPreparedEntries()
    }

    internal fun onSourceError(e: IOException) {
        fail(ExoPlaybackException.createForSource(e, errorCodeOf(e)))
    }

    internal fun onSourceFailure(e: RuntimeException) {
        fail(ExoPlaybackException.createForUnexpected(e, PlaybackException.ERROR_CODE_UNSPECIFIED))
    }

    /* ---------------- Inner workings ---------------- */

    private fun fail(error: ExoPlaybackException) {
        if (released) return
        k.send(ExoPlayerImplInternal.MSG_STOP)
        publish(g0.copy(e = Player.STATE_IDLE, isLoading = false, error = error))
    }

    private fun holderOf(uid: Any): MediaSourceHolderSnapshot? = o.firstOrNull { it.uid == uid }

    /** Rebuilds the timelines and tracks of the prepared entries, and the state of the current one. */
    private fun refreshPreparedEntries() {
        if (released) return
        for (holder in o) {
            val info = holder.info ?: continue
            val durationUs = if (reportedDurationMs != C.TIME_UNSET) Util.N(reportedDurationMs) else info.durationUs
            val live = info.isLive && reportedDurationMs == C.TIME_UNSET
            holder.timeline = SinglePeriodTimeline(
                holder.mediaSource.getMediaItem(), durationUs,
                if (reportedDurationMs != C.TIME_UNSET) true else info.isSeekable, live, live, holder.uid
            )
        }
        val timeline = PlaylistTimeline(o, J)
        val current = holderOf(g0.b.a)
        var info = g0.copy(a = timeline)
        val currentInfo = current?.info
        if (currentInfo != null && g0.e != Player.STATE_IDLE) {
            val tracks = trackSelector.select(reportedTracks ?: currentInfo.trackGroups)
            info = info.copy(
                tracks = tracks, isLoading = false,
                e = if (g0.e == Player.STATE_BUFFERING) Player.STATE_READY else g0.e
            )
        }
        publish(info)
    }

    private fun onTrackSelectionInvalidated() {
        val currentInfo = holderOf(g0.b.a)?.info ?: return
        if (g0.e == Player.STATE_IDLE) return
        publish(g0.copy(tracks = trackSelector.select(reportedTracks ?: currentInfo.trackGroups)))
    }

    private fun isPlaying(info: PlaybackInfo): Boolean =
        info.e == Player.STATE_READY && info.playWhenReady && info.n == Player.PLAYBACK_SUPPRESSION_REASON_NONE

    private fun currentPositionMs(): Long {
        var position = positionMs
        if (isPlaying(g0)) position += SystemClock.elapsedRealtime() - anchorRealtimeMs
        val duration = if (g0.a.q()) C.TIME_UNSET else g0.a.n(G(), Timeline.Window(), 0L).durationMs
        if (duration != C.TIME_UNSET) position = minOf(position, duration)
        return maxOf(position, 0L)
    }

    private fun currentItem(info: PlaybackInfo): MediaItem? {
        if (info.a.q()) return null
        val index = M(info)
        return if (index == C.INDEX_UNSET) null else info.a.n(index, Timeline.Window(), 0L).c
    }

    private fun positionInfo(): Player.PositionInfo {
        val timeline = g0.a
        if (timeline.q()) {
            return Player.PositionInfo(null, G(), null, null, C.INDEX_UNSET, I(), I())
        }
        val window = timeline.n(G(), Timeline.Window(), 0L)
        val position = currentPositionMs()
        return Player.PositionInfo(window.uid, G(), window.c, g0.b.a, timeline.b(g0.b.a), position, position)
    }

    /**
     * Publishes [newInfo]: the position is frozen under the old state (or set to [newPositionMs])
     * and re-anchored, then the listeners hear of each change in the library's order.
     */
    private fun publish(
        newInfo: PlaybackInfo,
        newPositionMs: Long? = null,
        discontinuityReason: Int? = null,
        transitionReason: Int = Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED
    ) {
        val old = g0
        val oldPosition = if (discontinuityReason != null) positionInfo() else null
        val oldItem = currentItem(old)
        val wasPlaying = isPlaying(old)
        positionMs = newPositionMs ?: currentPositionMs()
        anchorRealtimeMs = SystemClock.elapsedRealtime()
        g0 = newInfo
        val newItem = currentItem(newInfo)
        if (newItem != null && (newItem != oldItem || transitionReason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT)) {
            if (newItem != oldItem || discontinuityReason != null) {
                l.g(Player.EVENT_MEDIA_ITEM_TRANSITION) { it.w(newItem, transitionReason) }
            }
        }
        if (oldPosition != null && discontinuityReason != null) {
            val newPosition = positionInfo()
            l.g(Player.EVENT_POSITION_DISCONTINUITY) { it.E(discontinuityReason, oldPosition, newPosition) }
        }
        val error = newInfo.error
        if (error != null && error !== old.error) {
            l.g(Player.EVENT_PLAYER_ERROR) { it.C(error) }
            l.g(Player.EVENT_PLAYER_ERROR) { it.D(error) }
        }
        if (newInfo.tracks != old.tracks) {
            l.g(Player.EVENT_TRACKS_CHANGED) { it.o(newInfo.tracks) }
            updateVideoSize(newInfo.tracks)
        }
        if (newInfo.isLoading != old.isLoading) {
            l.g(Player.EVENT_IS_LOADING_CHANGED) { it.M(newInfo.isLoading) }
        }
        if (newInfo.e != old.e) {
            l.g(Player.EVENT_PLAYBACK_STATE_CHANGED) { it.m(newInfo.e) }
        }
        val nowPlaying = isPlaying(newInfo)
        if (nowPlaying != wasPlaying) {
            l.g(Player.EVENT_IS_PLAYING_CHANGED) { it.i(nowPlaying) }
        }
        if (newInfo.e == Player.STATE_READY && !firstFrameRendered && newInfo.tracks.isTypeSelected(C.TRACK_TYPE_VIDEO)) {
            firstFrameRendered = true
            l.g(Player.EVENT_RENDERED_FIRST_FRAME) { it.y() }
        }
        scheduleEndCheck()
    }

    private fun updateVideoSize(tracks: Tracks) {
        val group = tracks.a.firstOrNull { it.type == C.TRACK_TYPE_VIDEO && it.isSelected } ?: return
        val format = group.b.d[group.e.indexOfFirst { it }]
        if (format.width <= 0 || format.height <= 0) return
        val size = VideoSize(format.width, format.height)
        if (size == videoSize) return
        videoSize = size
        l.g(Player.EVENT_VIDEO_SIZE_CHANGED) { it.I(size) }
    }

    private fun scheduleEndCheck() {
        appHandler.removeCallbacks(endCheck)
        if (released || !isPlaying(g0) || g0.a.q()) return
        val duration = N()
        if (duration == C.TIME_UNSET) return
        appHandler.postDelayed(endCheck, maxOf(duration - currentPositionMs(), 0L))
    }

    private fun onEndCheck() {
        if (released || !isPlaying(g0)) return
        val duration = N()
        if (duration == C.TIME_UNSET) return
        if (currentPositionMs() < duration) {
            scheduleEndCheck()
            return
        }
        if (D == Player.REPEAT_MODE_ONE || (D == Player.REPEAT_MODE_ALL && g0.a.p() == 1)) {
            publish(
                g0.copy(positionUs = 0L), newPositionMs = 0L,
                discontinuityReason = Player.DISCONTINUITY_REASON_AUTO_TRANSITION,
                transitionReason = Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT
            )
        } else {
            publish(g0.copy(e = Player.STATE_ENDED, positionUs = Util.N(duration)), newPositionMs = duration)
        }
    }

    private fun errorCodeOf(e: IOException): Int = when (e) {
        is DataSourceException -> e.reason
        is ParserException -> when {
            e.dataType == 4 && e.contentIsMalformed -> PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED
            e.dataType == 4 -> PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED
            e.contentIsMalformed -> PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED
            else -> PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED
        }
        is SocketTimeoutException -> PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
        is UnknownHostException, is ConnectException -> PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
        is FileNotFoundException -> PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
        else -> PlaybackException.ERROR_CODE_IO_UNSPECIFIED
    }

    private companion object {
        const val TAG = "ExoPlayerImpl"
    }
}

/** Receives what renderers and video surfaces report to the player. */
class ComponentListener(@JvmField val player: ExoPlayerImpl) {
    fun onRenderedFirstFrame(output: Any?, renderTimeMs: Long) = player.onRenderedFirstFrame(output)
}

/** The volume multiplier (g) audio focus applies: 1, as nothing else holds focus here. */
class AudioFocusManager {
    @JvmField var g: Float = 1f
}

/** Tells a listener the volume changed (the app's s2.q_2). */
class VolumeChangedEvent(private val volume: Float) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) = listener.l(volume)
}

/** How a decoder was reused for a new format (renamed player.DecoderReuseInfo). */
class DecoderReuseEvaluation(
    @JvmField val decoderName: String,
    @JvmField val oldFormat: androidx.media3.common.Format,
    @JvmField val newFormat: androidx.media3.common.Format,
    @JvmField val result: Int,
    @JvmField val discardReasons: Int
)
