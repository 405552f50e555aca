// Stand-in for kotlinx-coroutines-play-services' Task.await (its jar needs the Play services task
// classes, which are stand-ins here): suspends until the task completes, then returns its result
// or throws its exception.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T {
    if (isComplete) return outcome()
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(Executor { it.run() }) { task ->
            if (task.isSuccessful) cont.resume(task.result) else cont.resumeWithException(task.exception!!)
        }
    }
}

private fun <T> Task<T>.outcome(): T = exception?.let { throw it } ?: result
