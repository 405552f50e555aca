// Stand-ins for media3's upstream pieces the app wires together: DefaultAllocator (the app's
// I2.f_2), ParsingLoadable.Parser (I2.q_2, renamed parsing.MediaLoader) and the load error
// handling policy. The stand-in player reads each manifest once and does not retry, so the policy
// only keeps its retry count.
package androidx.media3.exoplayer.upstream

import android.net.Uri
import androidx.media3.datasource.DataSourceInputStream

/** Hands out fixed-size buffers; the stand-in keeps its sizes only. */
class DefaultAllocator {
    @JvmField val individualAllocationSize: Int = 64 * 1024
    @JvmField val trimOnReset: Boolean = true
}

class ParsingLoadable {
    /** Turns the bytes read from [uri] into a manifest object. */
    interface Parser {
        fun parse(uri: Uri, stream: DataSourceInputStream): Any?
    }
}

interface LoadErrorHandlingPolicy {
    fun getMinimumLoadableRetryCount(dataType: Int): Int
}

open class DefaultLoadErrorHandlingPolicy(private val minimumLoadableRetryCount: Int = 3) : LoadErrorHandlingPolicy {
    override fun getMinimumLoadableRetryCount(dataType: Int): Int = minimumLoadableRetryCount
}
