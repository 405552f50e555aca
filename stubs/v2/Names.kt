// The media3 DASH media source under the short name "v2.g_2" the app uses.
package v2

typealias g_2 = androidx.media3.exoplayer.dash.DashMediaSource
