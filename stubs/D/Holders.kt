// Holders for Compose foundation.gestures under the short name "D": fling behaviours and
// orientations.
package D

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation

typealias Z_2 = FlingBehavior
typealias c0_2 = Orientation

/**
 * A completion handler merged into this package (kind 10): when the job it is set on completes,
 * it calls [callback].
 */
class C_2(private val kind: Int, private val callback: () -> Unit) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) = when (kind) {
        10 -> callback()
        else -> throw UnsupportedOperationException("C_2 kind $kind")
    }
}
