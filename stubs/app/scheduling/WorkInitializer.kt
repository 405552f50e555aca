// Stand-ins for Firebase datatransport's WorkInitializer and WorkScheduler under the renamed
// "app.scheduling" names: the store and the scheduler that schedules the upload of a transport
// context's events.
package app.scheduling

import app.transport.TransportContext

fun interface WorkScheduler {
    fun schedule(context: TransportContext, attemptNumber: Int, force: Boolean)
}

class WorkInitializer(@JvmField val store: Any?, @JvmField val scheduler: WorkScheduler)
