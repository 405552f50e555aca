// A suspend runner under the renamed "runtime.SuspendRunner", named only by app.core.ResumableAction:
// runForever runs a suspend block (in compiled form) against its context again and again, in the
// caller's coroutine, and so never completes normally; it ends when the block throws (cancellation).
package runtime

import app.core.ActionContext
import app.core.SuspendBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object SuspendRunner {
    @JvmStatic
    fun runForever(context: ActionContext, block: SuspendBlock, continuation: Continuation<Any?>): Any? {
        val loop: suspend () -> Any? = {
            while (true) {
                suspendCoroutineUninterceptedOrReturn<Any?> { c -> block.invoke(context, c) }
            }
        }
        return loop.startCoroutineUninterceptedOrReturn(continuation)
    }
}
