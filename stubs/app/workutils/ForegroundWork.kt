// Stand-in for WorkManager's WorkForegroundRunnable under the renamed "app.workutils" name: the
// future of the work and the worker asked for its foreground info.
package app.workutils

import app.concurrent.PendingResult
import app.futures.SettableResult

interface ForegroundWorker {
    fun getForegroundInfoAsync(): PendingResult
}

class ForegroundWork(@JvmField val future: SettableResult, @JvmField val worker: ForegroundWorker)
