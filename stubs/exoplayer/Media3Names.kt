// The media3 player under the renamed package "exoplayer".
package exoplayer

typealias ExoPlayerImpl = androidx.media3.exoplayer.ExoPlayerImpl
