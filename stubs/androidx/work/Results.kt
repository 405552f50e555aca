// Stand-ins for WorkManager pieces under short names (androidx.work).
package androidx.work

/** A future that follows a coroutine job (JobListenableFuture), "n_2": a is the future itself. */
class n_2(@JvmField val a: n4.j_2)

/** The result of work that asks to run again later (ListenableWorker.Result.Retry), "p_2". */
class p_2 {
    override fun equals(other: Any?): Boolean = other is p_2

    override fun hashCode(): Int = p_2::class.java.name.hashCode()

    override fun toString(): String = "Retry"
}
