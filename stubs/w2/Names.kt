// The media3 DASH manifest parser under the short name "w2.e_2" the app uses.
package w2

typealias e_2 = androidx.media3.exoplayer.dash.manifest.DashManifestParser
