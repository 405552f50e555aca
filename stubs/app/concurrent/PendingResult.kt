// The app's settable future (app.concurrent.PendingResult, Guava's AbstractFuture as the shrinker
// left it) with its listener and waiter records, missing from the tree: the types the atomic helper
// of PlayerComposables updates, no more.
package app.concurrent

abstract class PendingResult

/** A listener waiting on a pending result; next links the list. */
class ResultListener(@JvmField val task: Runnable?, @JvmField val executor: java.util.concurrent.Executor?) {
    @JvmField
    var next: ResultListener? = null
}

/** A thread waiting on a pending result; next links the list. */
class ResultWaiter {
    @JvmField
    @Volatile
    var thread: Thread? = null

    @JvmField
    @Volatile
    var next: ResultWaiter? = null
}
