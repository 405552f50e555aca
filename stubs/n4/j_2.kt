// Stand-in for WorkManager's SettableFuture (its impl.utils.futures) under the short name "n4.j_2":
// a future completed by its owner; j(error) fails it (setException).
package n4

import java.util.concurrent.CompletableFuture

open class j_2 : CompletableFuture<Any?>() {
    fun j(error: Throwable): Boolean = completeExceptionally(error)
}
