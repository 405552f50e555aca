// Stand-ins for media3's Cue (one subtitle cue's text) and CueGroup (the app's n2.c_2: the cues
// shown at one time).
package androidx.media3.common.text

class Cue(@JvmField val text: CharSequence?) {
    override fun toString(): String = "Cue($text)"
}

class CueGroup(@JvmField val cues: List<Cue>, @JvmField val presentationTimeUs: Long) {
    companion object {
        @JvmField val EMPTY_TIME_ZERO = CueGroup(emptyList(), 0L)
    }
}
