// media3 source event types the app's merged dispatch code names in its own package.
package app.dispatch

typealias MediaPeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
typealias MediaLoadData = androidx.media3.exoplayer.source.MediaLoadData
typealias SourceEventListener = androidx.media3.exoplayer.source.MediaSourceEventListener
