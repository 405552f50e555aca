// Stand-in for Room's TransactionExecutor under the short name "androidx.room.t": runs the tasks
// given to it one after another on the executor it wraps. Each task calls d() (scheduleNext) when
// it ends, which starts the next one.
package androidx.room

import java.util.ArrayDeque
import java.util.concurrent.Executor

class t(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(Runnable {
            try {
                command.run()
            } finally {
                d()
            }
        })
        if (active == null) d()
    }

    /** Starts the next queued task, if any. */
    @Synchronized
    fun d() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
