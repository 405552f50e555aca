// Stand-in for Google Play services tasks (com.google.android.gms.tasks): a Task that completes
// once with a result or an exception, and runs its listeners and continuations.
// Listeners without an executor are posted to the main thread, as the library does.
package com.google.android.gms.tasks

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

fun interface OnCompleteListener<in TResult> {
    fun onComplete(task: Task<TResult>)
}

fun interface OnSuccessListener<in TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface Continuation<in TResult, out TContinuationResult> {
    fun then(task: Task<TResult>): TContinuationResult
}

fun interface SuccessContinuation<in TResult, TContinuationResult> {
    fun then(result: TResult): Task<TContinuationResult>
}

/** Thrown by [Task.getResult] when the task failed; its cause is the task's exception. */
class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

/**
 * The outcome of an operation that may still be running. Covariant, so a Task<*> still takes
 * listeners and continuations of Any?.
 */
abstract class Task<out TResult> {
    abstract val isComplete: Boolean
    abstract val isSuccessful: Boolean

    /** The result; throws when the task is not complete or failed. */
    abstract val result: TResult

    /** The failure, or null while running or after success. */
    abstract val exception: Exception?

    abstract fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult>
    abstract fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<TResult>): Task<TResult>
    abstract fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult>
    abstract fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult>
    abstract fun addOnFailureListener(listener: OnFailureListener): Task<TResult>

    abstract fun <R> continueWith(continuation: Continuation<TResult, R>): Task<R>
    abstract fun <R> continueWith(executor: Executor, continuation: Continuation<TResult, R>): Task<R>
    abstract fun <R> continueWithTask(continuation: Continuation<TResult, Task<R>>): Task<R>
}

/** The executor that listeners use when none is given: a post to the main thread. */
internal object MainThreadExecutor : Executor {
    override fun execute(command: Runnable) {
        val main = runCatching { Looper.getMainLooper() }.getOrNull()
        if (main == null) command.run() else Handler(main).post(command)
    }
}

/** The one Task implementation; completed through [TaskCompletionSource] or [Tasks]. */
internal class TaskImpl<TResult> : Task<TResult>() {
    private val lock = Object()
    private var done = false
    private var value: TResult? = null
    private var failure: Exception? = null
    private val pending = ArrayList<Pair<Executor, (Task<TResult>) -> Unit>>()

    override val isComplete: Boolean get() = synchronized(lock) { done }
    override val isSuccessful: Boolean get() = synchronized(lock) { done && failure == null }

    @Suppress("UNCHECKED_CAST")
    override val result: TResult
        get() = synchronized(lock) {
            check(done) { "Task is not yet complete" }
            failure?.let { throw RuntimeExecutionException(it) }
            value as TResult
        }

    override val exception: Exception? get() = synchronized(lock) { failure }

    fun trySetResult(result: TResult): Boolean = complete { value = result }
    fun trySetException(e: Exception): Boolean = complete { failure = e }

    private fun complete(set: () -> Unit): Boolean {
        val toRun: List<Pair<Executor, (Task<TResult>) -> Unit>>
        synchronized(lock) {
            if (done) return false
            set()
            done = true
            toRun = ArrayList(pending)
            pending.clear()
        }
        toRun.forEach { (executor, action) -> executor.execute { action(this) } }
        return true
    }

    private fun listen(executor: Executor, action: (Task<TResult>) -> Unit): Task<TResult> {
        val now = synchronized(lock) {
            if (!done) pending.add(executor to action)
            done
        }
        if (now) executor.execute { action(this) }
        return this
    }

    override fun addOnCompleteListener(listener: OnCompleteListener<TResult>) =
        addOnCompleteListener(MainThreadExecutor, listener)

    override fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<TResult>) =
        addOnCompleteListener(MainThreadExecutor, listener)

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>) =
        listen(executor) { listener.onComplete(it) }

    override fun addOnSuccessListener(listener: OnSuccessListener<in TResult>) =
        listen(MainThreadExecutor) { if (it.isSuccessful) listener.onSuccess(it.result) }

    override fun addOnFailureListener(listener: OnFailureListener) =
        listen(MainThreadExecutor) { task -> task.exception?.let { listener.onFailure(it) } }

    override fun <R> continueWith(continuation: Continuation<TResult, R>) = continueWith(MainThreadExecutor, continuation)

    override fun <R> continueWith(executor: Executor, continuation: Continuation<TResult, R>): Task<R> {
        val next = TaskImpl<R>()
        listen(executor) { task -> next.settle { next.trySetResult(continuation.then(task)) } }
        return next
    }

    override fun <R> continueWithTask(continuation: Continuation<TResult, Task<R>>): Task<R> {
        val next = TaskImpl<R>()
        listen(MainThreadExecutor) { task -> next.settle { next.follow(continuation.then(task)) } }
        return next
    }

    /** Runs [block]; an exception it throws (a failed task's result unwrapped) fails this task. */
    private fun settle(block: () -> Unit) {
        try {
            block()
        } catch (e: RuntimeExecutionException) {
            trySetException((e.cause as? Exception) ?: e)
        } catch (e: Exception) {
            trySetException(e)
        }
    }

    /** Completes this task as [other] completes; a null task counts as an error. */
    private fun follow(other: Task<TResult>?) {
        if (other == null) {
            trySetException(NullPointerException("Continuation returned null"))
            return
        }
        other.addOnCompleteListener(Executor { it.run() }) { t ->
            if (t.isSuccessful) trySetResult(t.result) else trySetException(t.exception!!)
        }
    }
}

/** Produces a [Task] and completes it. */
class TaskCompletionSource<TResult>() {
    private val impl = TaskImpl<TResult>()

    val task: Task<TResult> get() = impl

    fun setResult(result: TResult) {
        check(impl.trySetResult(result)) { "Task is already complete" }
    }

    fun trySetResult(result: TResult): Boolean = impl.trySetResult(result)

    fun setException(e: Exception) {
        check(impl.trySetException(e)) { "Task is already complete" }
    }
}

/** Factories for tasks already complete. */
object Tasks {
    @JvmStatic
    fun <TResult> forResult(result: TResult): Task<TResult> = TaskImpl<TResult>().also { it.trySetResult(result) }

    @JvmStatic
    fun <TResult> forException(e: Exception): Task<TResult> = TaskImpl<TResult>().also { it.trySetException(e) }
}
