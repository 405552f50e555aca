// Stand-ins for WorkManager's stored work model (androidx.work.impl.model): a work spec's id and
// generation, and the pair of them.
package androidx.work.impl.model

class WorkSpec(@JvmField val id: String, @JvmField val generation: Int = 0)

data class WorkGenerationalId(val workSpecId: String, val generation: Int)
