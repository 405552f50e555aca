// Stand-ins for media3's SubtitleParser (with its OutputOptions: from which time to output cues
// and whether to wrap round to the earlier ones) and CuesWithTiming (cues with their start time
// and duration, in us).
package androidx.media3.extractor.text

import androidx.media3.common.C
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Consumer

class CuesWithTiming(
    @JvmField val cues: List<Cue>,
    @JvmField val startTimeUs: Long,
    @JvmField val durationUs: Long
) {
    @JvmField val endTimeUs: Long =
        if (startTimeUs == C.TIME_UNSET || durationUs == C.TIME_UNSET) C.TIME_UNSET else startTimeUs + durationUs
}

interface SubtitleParser {

    /** Parses [length] bytes of [data] from [offset], giving each piece of cues to [output]. */
    fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: OutputOptions, output: Consumer<CuesWithTiming>)

    class OutputOptions private constructor(@JvmField val startTimeUs: Long, @JvmField val outputAllCues: Boolean) {
        companion object {
            @JvmStatic
            fun allCues(): OutputOptions = OutputOptions(C.TIME_UNSET, false)

            @JvmStatic
            fun onlyCuesAfter(startTimeUs: Long): OutputOptions = OutputOptions(startTimeUs, false)

            @JvmStatic
            fun cuesAfterThenRemainingCuesBefore(startTimeUs: Long): OutputOptions = OutputOptions(startTimeUs, true)
        }
    }
}
