// Stand-in for a merged callable class under the renamed "app.util.BackgroundTask" (chosen by
// kind). Kind 6 runs a function (WorkManager's id generator in a database transaction) and gives
// its value.
package app.util

import java.util.concurrent.Callable

class BackgroundTask(@JvmField val task: Any?, @JvmField val kind: Int) : Callable<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any = when (kind) {
        6 -> (task as () -> Any).invoke()
        else -> throw IllegalArgumentException("task kind $kind")
    }
}
