// media3 player types under the renamed "app.player" names: media metadata, tracks
// and playback parameters.
package app.player

typealias PlayerMetadata = androidx.media3.common.MediaMetadata
typealias PlayerTracks = androidx.media3.common.Tracks
typealias PlaybackParams = androidx.media3.common.PlaybackParameters
