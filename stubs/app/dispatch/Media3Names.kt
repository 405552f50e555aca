// media3 source event types and the progressive media period the app's merged dispatch code
// names in its own package. The downstream-format listener there is handed possibly-null load
// data, unlike MediaSourceEventListener (which the app's forwarding listener overrides with
// non-null data), so it is an interface of its own.
package app.dispatch

typealias MediaPeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
typealias MediaLoadData = androidx.media3.exoplayer.source.MediaLoadData

interface SourceEventListener {
    fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData?)
}

/**
 * A progressive media period as the merged seek-map callback updates it: ICY headers, seek map,
 * duration, live flag, length known, data type, prepared flag; once it has a seek map, finishing
 * preparation marks it prepared and reports the source info to its listener.
 */
class MediaPeriod(@JvmField val listener: Listener) {
    @JvmField var headers: Any? = null
    @JvmField var seekMap: androidx.media3.extractor.SeekMap? = null
    @JvmField var durationUs: Long = androidx.media3.common.C.TIME_UNSET
    @JvmField var isLive: Boolean = false
    @JvmField var isLengthKnown: Boolean = false
    @JvmField var dataType: Int = 1
    @JvmField var prepared: Boolean = false

    interface Listener {
        fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }

    fun maybeFinishPrepare() {
        val map = seekMap ?: return
        if (prepared) return
        prepared = true
        listener.onSourceInfoRefreshed(durationUs, map.isSeekable(), isLive)
    }
}
