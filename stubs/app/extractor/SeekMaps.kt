// Names that the merged class app.net.NetworkUtils uses, missing from the first commit and named
// only there (smallest versions): a data spec, a seek map, and the seek map of media that cannot be
// sought, with its duration in microseconds.
package app.extractor

class DataSpec(val uri: String)

interface SeekMap {
    val isSeekable: Boolean
    val durationUs: Long
}

class UnseekableSeekMap(override val durationUs: Long) : SeekMap {
    override val isSeekable: Boolean get() = false
}
