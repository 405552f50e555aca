// Holder for kotlinx.coroutines' scope and launch builders in their compiled form, under the renamed
// name concurrency.Delay: scope(context) is CoroutineScope(context); launch(scope, context, start,
// block, mask) is launch with defaults, where bit 0 of mask leaves the context out and bit 1 the
// start.
package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object Delay {
    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Any?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val how = if (mask and 2 != 0 || start !is CoroutineStart) CoroutineStart.DEFAULT else start
        return scope.launch(ctx, how, block)
    }
}
