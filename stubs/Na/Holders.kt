// Holders for kotlinx.coroutines.internal under the short name "Na".
package Na

import Ia.D_2
import Ia.u0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Runnable
import kotlin.coroutines.CoroutineContext

/** The scope that CoroutineScope(context) makes. */
open class e_2(override val coroutineContext: CoroutineContext) : D_2

/** The main dispatcher loader: a is the main dispatcher, handing on to Dispatchers.Main. */
object m_2 {
    @JvmField
    val a: u0_2 = MainHolder
}

private object MainHolder : u0_2() {
    override val immediate: MainCoroutineDispatcher get() = Dispatchers.Main.immediate
    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Main.dispatch(context, block)
    override fun isDispatchNeeded(context: CoroutineContext) = Dispatchers.Main.isDispatchNeeded(context)
}
