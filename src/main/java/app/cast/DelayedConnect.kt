/*
 * Waits two seconds, then starts device search on the main thread.
 */
package app.cast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun DelayedConnect() {
    delay(2000)
    withContext(Dispatchers.Main) {
        CastManager.startSearch()
    }
}
