// Stand-in for WorkManager's ConstraintTrackingWorker: its lock (d), whether its constraints became
// unmet (e) and the future of its result.
package androidx.work.impl.workers

import app.futures.SettableResult

class ConstraintTrackingWorker {
    @JvmField val d = Any()

    @JvmField
    @Volatile
    var e: Boolean = false

    @JvmField val future = SettableResult()
}
