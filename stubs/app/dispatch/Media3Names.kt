// media3 source event types the app's merged dispatch code names in its own package. The
// downstream-format listener there is handed possibly-null load data, unlike
// MediaSourceEventListener (which the app's forwarding listener overrides with non-null data), so
// it is an interface of its own.
package app.dispatch

typealias MediaPeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
typealias MediaLoadData = androidx.media3.exoplayer.source.MediaLoadData

interface SourceEventListener {
    fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData?)
}
