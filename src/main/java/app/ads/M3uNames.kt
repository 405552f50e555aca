// The names the M3U parser's playlist (app.ads.M3U) uses in its package: the parsed playlist
// itself as M3uPlaylist, its streams (app.model.Stream) and its groups (app.model.BadgeSpec).
package app.ads

typealias M3uPlaylist = M3U
typealias Stream = app.model.Stream
typealias Category = app.model.BadgeSpec

/** How the parser files an entry: a live channel, or a movie or serie file. */
enum class StreamType { STREAMING, VOD }
