// Holder for kotlinx.coroutines.scheduling's default scheduler (Dispatchers.Default) under the
// short name "Pa": it hands each task on to Dispatchers.Default.
package Pa

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Runnable
import kotlin.coroutines.CoroutineContext

open class d_2 : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Default.dispatch(context, block)

    companion object {
        @JvmField
        val INSTANCE = d_2()
    }
}
