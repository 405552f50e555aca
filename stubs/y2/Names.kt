// The media3 HLS classes under the short names "y2" the app uses.
package y2

typealias j_2 = androidx.media3.exoplayer.hls.HlsDataSourceFactory
typealias n_2 = androidx.media3.exoplayer.hls.HlsMediaSource
