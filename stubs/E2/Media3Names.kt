// The media3 source classes under the short names "E2" the app uses (E2 also holds other code).
package E2

typealias L_2 = androidx.media3.exoplayer.source.ProgressiveMediaSource
typealias h_2 = androidx.media3.exoplayer.source.DefaultMediaSourceFactory
