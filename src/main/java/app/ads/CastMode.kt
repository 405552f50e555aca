// The kinds of content an interstitial is shown before (missing from the first commit, written from
// AdManager and CastOrPlayAction): an M3U link, a video on demand, a cast.
package app.ads

enum class CastMode { M3U, VOD, CAST }
