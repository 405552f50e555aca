// The media3 HLS playlist classes under the short names "z2" the app uses.
package z2

typealias c_2 = androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
typealias o_2 = androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
