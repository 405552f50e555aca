// Stand-in for WorkManager's WorkerWrapper under the renamed "jobs" name: the future of the work's
// result.
package jobs

import app.futures.SettableResult

class WorkerRunner(@JvmField val resultFuture: SettableResult)
