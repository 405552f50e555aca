// Stand-in for media3's Player interface (the app's l2.M_2), its Listener (l2.K_2), PositionInfo
// (l2.L_2) and Commands. The listener's callbacks keep the short names the app overrides; the
// stand-in player (ExoPlayerImpl) calls the ones whose meaning its callers show: m playback state,
// M loading, i playing, D/C error, o tracks, I video size, l volume, w item transition,
// k metadata, E position discontinuity, y first frame.
package androidx.media3.common

import android.util.SparseBooleanArray

interface Player {

    interface Listener {
        fun J(p0: l2.X_2) {}
        /** The player error changed to [p0]. */
        fun C(p0: PlaybackException) {}
        /** The media metadata changed. */
        fun k(p0: MediaMetadata) {}
        fun F(p0: Int, p1: Int) {}
        /** The playback state changed (Player.STATE_*). */
        fun m(p0: Int) {}
        /** The first video frame was rendered. */
        fun y() {}
        fun v(p0: Int) {}
        fun f(p0: l2.H_2) {}
        /** The current media item changed, with a MEDIA_ITEM_TRANSITION_REASON_*. */
        fun w(mediaItem: MediaItem, reason: Int) {}
        /** The player failed with [error]. */
        fun D(error: PlaybackException) {}
        fun p(p0: l2.I_2) {}
        /** The size of the video changed. */
        fun I(videoSize: VideoSize) {}
        /** The volume changed. */
        fun l(volume: Float) {}
        fun g(p0: androidx.media3.common.text.CueGroup) {}
        fun z(p0: Boolean) {}
        /** The available and selected tracks changed. */
        fun o(p0: Tracks) {}
        fun B(p0: Int, p1: Boolean) {}
        fun j(p0: Int, p1: Boolean) {}
        fun x(p0: Int) {}
        fun A(p0: MutableList<Any?>) {}
        /** Whether the player is playing changed. */
        fun i(isPlaying: Boolean) {}
        /** Whether the player is loading changed. */
        fun M(loading: Boolean) {}
        fun r(p0: Boolean) {}
        fun b(p0: l2.F_2) {}
        fun q(p0: l2.J_2) {}
        /** The position jumped (reason, old position, new position). */
        fun E(p0: Int, p1: PositionInfo, p2: PositionInfo) {}
        fun a(p0: Int) {}

        /* The same callbacks under their real names, as the merged dispatch code calls them. */
        fun onMetadataChanged(mediaMetadata: MediaMetadata) = k(mediaMetadata)
        fun onTracksChanged(tracks: Tracks) = o(tracks)
        fun onCues(cueGroup: androidx.media3.common.text.CueGroup) = g(cueGroup)
        fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    }

    /** Where playback was or is: item, period and positions. */
    class PositionInfo(
        @JvmField val windowUid: Any?,
        @JvmField val mediaItemIndex: Int,
        @JvmField val mediaItem: MediaItem?,
        @JvmField val periodUid: Any?,
        @JvmField val periodIndex: Int,
        @JvmField val positionMs: Long,
        @JvmField val contentPositionMs: Long
    ) {
        override fun equals(other: Any?): Boolean =
            other is PositionInfo && windowUid == other.windowUid && mediaItemIndex == other.mediaItemIndex &&
                periodUid == other.periodUid && periodIndex == other.periodIndex &&
                positionMs == other.positionMs && contentPositionMs == other.contentPositionMs

        override fun hashCode(): Int = listOf(windowUid, mediaItemIndex, periodUid, positionMs).hashCode()

        override fun toString(): String = "PositionInfo($mediaItemIndex, ${positionMs}ms)"
    }

    /** A set of integer flags (a) read as a SparseBooleanArray. */
    class FlagSet(flags: IntArray) {
        @JvmField val a = SparseBooleanArray()

        init {
            for (flag in flags) a.put(flag, true)
        }

        fun contains(flag: Int): Boolean = a.get(flag)
    }

    /** The commands (COMMAND_* numbers) a player accepts, as the flag set a. */
    class Commands(@JvmField val a: FlagSet) {
        fun contains(command: Int): Boolean = a.contains(command)
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4

        const val REPEAT_MODE_OFF = 0
        const val REPEAT_MODE_ONE = 1
        const val REPEAT_MODE_ALL = 2

        const val PLAYBACK_SUPPRESSION_REASON_NONE = 0

        const val DISCONTINUITY_REASON_AUTO_TRANSITION = 0
        const val DISCONTINUITY_REASON_SEEK = 1
        const val DISCONTINUITY_REASON_REMOVE = 4

        const val MEDIA_ITEM_TRANSITION_REASON_REPEAT = 0
        const val MEDIA_ITEM_TRANSITION_REASON_AUTO = 1
        const val MEDIA_ITEM_TRANSITION_REASON_SEEK = 2
        const val MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3

        const val TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED = 0
        const val TIMELINE_CHANGE_REASON_SOURCE_UPDATE = 1

        const val EVENT_TIMELINE_CHANGED = 0
        const val EVENT_MEDIA_ITEM_TRANSITION = 1
        const val EVENT_TRACKS_CHANGED = 2
        const val EVENT_IS_LOADING_CHANGED = 3
        const val EVENT_PLAYBACK_STATE_CHANGED = 4
        const val EVENT_PLAY_WHEN_READY_CHANGED = 5
        const val EVENT_IS_PLAYING_CHANGED = 7
        const val EVENT_REPEAT_MODE_CHANGED = 8
        const val EVENT_PLAYER_ERROR = 10
        const val EVENT_POSITION_DISCONTINUITY = 11
        const val EVENT_MEDIA_METADATA_CHANGED = 14
        const val EVENT_TRACK_SELECTION_PARAMETERS_CHANGED = 19
        const val EVENT_VOLUME_CHANGED = 22
        const val EVENT_VIDEO_SIZE_CHANGED = 25
        const val EVENT_RENDERED_FIRST_FRAME = 26
    }
}
