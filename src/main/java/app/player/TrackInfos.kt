// The audio and video tracks the player reports, as PlayerEventListener lists them for the track
// pickers: each keeps its track group and its index in that group, which is what a track
// selection override needs.
package app.player

import androidx.media3.common.TrackGroup

/** An audio track: its label (or the default name) and whether the player selected it. */
class AudioTrackInfo(
    val name: String,
    val group: TrackGroup,
    val index: Int,
    var isSelected: Boolean,
)

/** A video track (a quality): its format id and size; selected when the video size matches it. */
class VideoTrackInfo(
    val id: String?,
    val width: Int,
    val height: Int,
    val group: TrackGroup,
    val index: Int,
    var isSelected: Boolean = false,
)

/** A track choice as the track lists offer it: the group and the tracks of it to play. */
class TrackOption(
    @JvmField val group: TrackGroup,
    @JvmField val tracks: List<Int>,
    @JvmField val label: String,
)

/** The player listener under the name PlayerController creates it by. */
typealias PlayerListener = PlayerEventListener
