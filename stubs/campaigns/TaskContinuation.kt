// Stand-in for a merged task continuation class under the renamed "campaigns" name (chosen by
// kind). Kind 4 hands a task's outcome to a completion source: its result or its failure.
package campaigns

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class TaskContinuation(@JvmField val kind: Int, @JvmField val target: Any?) : Continuation<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            4 -> {
                val source = target as TaskCompletionSource<Any?>
                if (task.isSuccessful) source.setResult(task.result) else source.setException(task.exception!!)
            }
            else -> throw IllegalArgumentException("continuation kind $kind")
        }
        return null
    }
}
