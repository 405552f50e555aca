/*
 * Runs as a suspend block that, every 3000 ms, calls A_2.a with pagerState.d.b.f() plus one, or
 * with 0 once that value reaches the last index of itemsState's list.
 */
package app.gridcontent

import H.A_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoScrollCoroutine(
    val pagerState: A_2,
    val itemsState: MutableState<out List<*>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The loop has no exit of its own; it stops only when the running coroutine is cancelled
        // while suspended in delay.
        while (true) {
            delay(3000)
            // Advance to the next item, wrapping around to the first one
            if (pagerState.d.b.f() < itemsState.value.size - 1) {
                A_2.a(pagerState, pagerState.d.b.f() + 1)
            } else {
                A_2.a(pagerState, 0)
            }
        }
    }
}
