/*
 * Waits 100 ms, then animates the scroll state with a spring toward the negated current offset. At
 * offset 0 the target is 0.
 */
package app.compose2

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedResetCoroutine(private val scrollState: ScrollState) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(100L)
        scrollState.animateScrollTo(0 - scrollState.value, spring())
    }
}
