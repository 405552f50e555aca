// WorkManager's ids under the renamed "app.stream2" names: a work spec's generational id
// (WorkSpecId) and the system id (alarm or job id) stored for it (SystemIdInfo).
package app.stream2

typealias WorkSpecId = androidx.work.impl.model.WorkGenerationalId

class SystemIdInfo(@JvmField val workSpecId: String, @JvmField val generation: Int, @JvmField val systemId: Int)
