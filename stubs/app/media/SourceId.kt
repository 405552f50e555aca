// Stand-in for media3's MediaPeriodId under the renamed "app.media" name: which period of which
// source (its uid) an event is about.
package app.media

data class SourceId(@JvmField val periodUid: Any?, @JvmField val windowSequenceNumber: Long)
