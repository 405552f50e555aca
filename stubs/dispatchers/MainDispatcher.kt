// Holder for kotlinx.coroutines' main dispatcher under the renamed name dispatchers.MainDispatcher.
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object MainDispatcher {
    @JvmStatic
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Main
}
