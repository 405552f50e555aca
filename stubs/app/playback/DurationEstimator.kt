// The interfaces that the merged class app.net.NetworkUtils implements, missing from the first
// commit and named only there (smallest versions, the members it overrides): a source that reads a
// data spec and gives a seek map.
package app.playback

import app.extractor.DataSpec
import app.extractor.SeekMap

interface DurationEstimator {
    fun read(dataSpec: DataSpec): Long
    fun createSeekMap(): SeekMap
    fun startSeek(targetPosition: Long)
}
