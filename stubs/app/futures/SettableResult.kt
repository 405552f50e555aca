// Stand-in for Guava's SettableFuture under the renamed "app.futures" names (what WorkManager's
// futures are): a future completed once, by set (a value), setException, cancel, or setFrom
// (the outcome of another such future when it completes). [value] is its state: null while
// pending, then the value (NULL for a null value), a FailureState or a CancelledState. Listeners
// run on their executors once it completes; get waits for it.
package app.futures

import app.concurrent.PendingResult
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class CancelledState(@JvmField val interrupted: Boolean, @JvmField val cause: Throwable?)

class FailureState(@JvmField val exception: Throwable)

open class SettableResult : PendingResult(), Future<Any?> {
    @Volatile
    @JvmField
    var value: Any? = null

    private val lock = Object()
    private val listeners = ArrayList<Pair<Runnable, Executor>>()

    private fun complete(state: Any): Boolean {
        val toRun: List<Pair<Runnable, Executor>>
        synchronized(lock) {
            if (value != null) return false
            value = state
            lock.notifyAll()
            toRun = ArrayList(listeners)
            listeners.clear()
        }
        for ((runnable, executor) in toRun) executor.execute(runnable)
        return true
    }

    fun set(result: Any?): Boolean = complete(result ?: NULL)

    fun setException(throwable: Throwable): Boolean = complete(FailureState(throwable))

    /** Completes with [future]'s outcome once it has one (a SettableResult is the only kind made here). */
    fun setFrom(future: PendingResult): Boolean {
        val source = future as SettableResult
        source.addListener({ source.value?.let { complete(it) } }, Executor { it.run() })
        return true
    }

    fun addListener(listener: Runnable, executor: Executor) {
        synchronized(lock) {
            if (value == null) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = complete(CancelledState(mayInterruptIfRunning, null))

    override fun isCancelled(): Boolean = value is CancelledState

    override fun isDone(): Boolean = value != null

    override fun get(): Any? {
        synchronized(lock) {
            while (value == null) lock.wait()
        }
        return outcome()
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        val end = System.nanoTime() + unit.toNanos(timeout)
        synchronized(lock) {
            while (value == null) {
                val left = end - System.nanoTime()
                if (left <= 0) throw TimeoutException()
                TimeUnit.NANOSECONDS.timedWait(lock, left)
            }
        }
        return outcome()
    }

    private fun outcome(): Any? = when (val state = value) {
        is CancelledState -> throw CancellationException("Task was cancelled.").also { it.initCause(state.cause) }
        is FailureState -> throw ExecutionException(state.exception)
        NULL -> null
        else -> state
    }

    private companion object {
        val NULL = Any()
    }
}
