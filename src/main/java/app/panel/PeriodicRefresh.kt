package app.panel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Wakes up once a second and, when more than five seconds have passed since the time held in
 * [clock], updates [statusFlow] on [Dispatchers.Main].
 */
suspend fun CoroutineScope.periodicRefresh(clock: b0.c0_2, statusFlow: MutableState<Boolean>) {
    // Never exits on its own; the loop only stops when the calling coroutine is cancelled, which
    // delay observes once a second.
    while (true) {
        delay(1000L)

        val elapsed = System.currentTimeMillis() - clock.f()
        // Strictly greater than 5000 ms, so exactly five seconds does not trigger; once past, true
        // is re-set every tick.
        if (elapsed > 5000L) {
            withContext(Dispatchers.Main) {
                statusFlow.value = true
            }
        }
    }
}
