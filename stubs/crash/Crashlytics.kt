// Stand-ins for Crashlytics' internals under the renamed "crash" names: the controller (its
// background worker, which runs tasks one after another), the task that sends unsent reports
// (kind 0; no Crashlytics server is reached here, so the reports stay where they are), and the id
// manager (the installation ids, a Crashlytics install id made once per process).
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class CrashController {
    class Worker {
        private val executor = Executors.newSingleThreadExecutor()

        fun submitTask(callable: Callable<*>): Task<*> {
            val source = TaskCompletionSource<Any?>()
            executor.execute {
                try {
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            return source.task
        }
    }

    @JvmField val backgroundWorker = Worker()
}

class SendReportsTask(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val send: Boolean?) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        0 -> null
        else -> throw IllegalArgumentException("task kind $kind")
    }
}

class IdManager {
    class InstallIds(@JvmField val crashlyticsInstallId: String)

    private val ids by lazy { InstallIds(UUID.randomUUID().toString().replace("-", "")) }

    fun installIds(): InstallIds = ids
}
