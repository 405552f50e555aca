// media3's CueGroup under the renamed "app.cues" name.
package app.cues

typealias CueGroup = androidx.media3.common.text.CueGroup
