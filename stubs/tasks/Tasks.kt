// Stand-ins under the renamed "tasks" names: CompletableTask (a task completed once, with a result
// or a failure, over Play services' TaskCompletionSource) and PriorityThreadFactory (the thread
// priority and StrictMode policy Firebase's executors run their tasks with).
package tasks

import android.os.StrictMode
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class CompletableTask {
    private val source = TaskCompletionSource<Any?>()

    val task: Task<Any?> get() = source.task

    fun complete(result: Any?) = source.setResult(result)

    fun fail(e: Exception) = source.setException(e)
}

class PriorityThreadFactory(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)
