// The media3 track selection classes under the short names "H2" the app uses.
package H2

typealias i_2 = androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters.Builder
typealias j_2 = androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters
typealias p_2 = androidx.media3.exoplayer.trackselection.DefaultTrackSelector
