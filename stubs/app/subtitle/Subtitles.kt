// Stand-ins for media3's subtitle sample pipeline under the renamed "app.subtitle" names: cues with
// their start and duration (TimedCues, CuesWithTiming), an encoded cue sample, and the queue of
// samples (kept, and output from an output start time on).
package app.subtitle

import androidx.media3.common.text.Cue

class TimedCues(@JvmField val cues: List<Cue>, @JvmField val startTimeUs: Long, @JvmField val durationUs: Long)

class EncodedCueSample(@JvmField val data: ByteArray, @JvmField val timeUs: Long)

class CueSampleQueue(private val sink: (EncodedCueSample) -> Unit) {
    @JvmField val samples = ArrayList<EncodedCueSample>()

    @JvmField var outputStartTimeUs: Long = -9223372036854775807L

    fun output(sample: EncodedCueSample) = sink(sample)
}
