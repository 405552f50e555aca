/*
 * Suspends for five seconds, then sets the given flag to false.
 */
package app.tracks

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ResetFlagAfterDelay(visible: MutableState<Boolean>) {
    delay(5000L)
    visible.value = false
}
