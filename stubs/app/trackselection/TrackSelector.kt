// media3's track selector under the renamed "app.trackselection" name.
package app.trackselection

typealias TrackSelector = androidx.media3.exoplayer.trackselection.DefaultTrackSelector
