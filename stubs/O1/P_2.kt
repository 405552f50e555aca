// Stand-in for datastore-core's handler of update messages that were never delivered to its
// writer (the write actor's onUndeliveredElement) under the short name "O1.P_2": the waiting
// acknowledgement fails with the cause.
package O1

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CancellationException

object P_2 {
    @JvmField
    val d: (Any?, Throwable?) -> Unit = { message, cause ->
        (message as? CompletableDeferred<*>)?.completeExceptionally(
            cause ?: CancellationException("The data store's scope ended before the update was written")
        )
    }
}
