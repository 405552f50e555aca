// Holder for kotlinx-coroutines' future integration under the short name "d6.m0_2": o makes a
// Deferred into a future (I5.o_2) that completes with it and cancels it when cancelled.
package d6

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.future.asCompletableFuture

object m0_2 {
    @JvmStatic
    fun o(deferred: Deferred<Any?>): I5.o_2 = deferred.asCompletableFuture()
}
