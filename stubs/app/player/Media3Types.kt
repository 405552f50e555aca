// media3's Format and Timeline under the renamed "app.player" names.
package app.player

typealias Format = androidx.media3.common.Format
typealias Timeline = androidx.media3.common.Timeline
