// Stand-ins for media3's extractor outputs (renamed extractor.*): SeekMap with its unseekable
// kind, ExtractorOutput that hands out a TrackOutput per track, and TrackOutput, which is given
// the track's format.
package androidx.media3.extractor

import androidx.media3.common.Format

interface SeekMap {
    fun isSeekable(): Boolean
    fun getDurationUs(): Long

    /** A seek map of a source that cannot be seeked, with a known or unknown duration. */
    class Unseekable(private val durationUs: Long) : SeekMap {
        override fun isSeekable(): Boolean = false
        override fun getDurationUs(): Long = durationUs
    }
}

interface TrackOutput {
    fun format(format: Format)
}

interface ExtractorOutput {
    fun track(id: Int, type: Int): TrackOutput
    fun endTracks() {}
    fun seekMap(seekMap: SeekMap) {}
}
