// Stand-in for media3's CueEncoder under the renamed "app.encoding" name: cues and their duration
// as bytes (the duration, the count, then each cue's text).
package app.encoding

import androidx.media3.common.text.Cue
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

object CueEncoding {
    @JvmStatic
    fun encode(durationUs: Long, cues: List<Cue>): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeLong(durationUs)
            out.writeInt(cues.size)
            for (cue in cues) out.writeUTF(cue.text?.toString() ?: "")
        }
        return bytes.toByteArray()
    }
}
