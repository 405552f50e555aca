// Holders for Compose foundation under the short name "B": the scroll state, the initial-value
// lambda of rememberScrollState and the border stroke.
package B

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState

typealias L0_2 = ScrollState
typealias y_2 = BorderStroke

/** The lambda that makes rememberScrollState's first state (kind 0), scrolled to [initial]. */
class G0_2(private val kind: Int, private val initial: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> ScrollState(initial)
        else -> throw UnsupportedOperationException("G0_2 kind $kind")
    }
}
