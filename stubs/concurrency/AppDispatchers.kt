// Holder for kotlinx.coroutines' dispatchers under the renamed name concurrency.AppDispatchers (also
// app.cast.AppDispatchers): io for blocking work, dispatcher for the main thread.
package concurrency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    @JvmStatic
    val io: CoroutineDispatcher get() = Dispatchers.IO

    @JvmStatic
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Main
}
