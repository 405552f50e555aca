// The media3 exoplayer classes under the short names "s2" the app uses.
package s2

typealias B_2 = androidx.media3.exoplayer.ExoPlayerImpl
typealias G_2 = androidx.media3.exoplayer.ExoPlayerImplInternal
typealias c0_2 = androidx.media3.exoplayer.PlaylistTimeline
typealias i_2 = androidx.media3.exoplayer.DefaultLoadControl
typealias m_2 = androidx.media3.exoplayer.ExoPlayer.Builder
typealias q_2 = androidx.media3.exoplayer.VolumeChangedEvent
