// Stand-ins for a Compose snapshot transaction under the renamed "snapshot" names: a state object
// and its current record (SnapshotValue, ValueRecord), and the snapshot it was modified in (Snapshots:
// the snapshot of a value, whose modified map holds the records written in it).
package snapshot

import collection.OpenHashMap

open class ValueRecord(@JvmField val value: Any?)

class SnapshotValue(@JvmField var record: ValueRecord?)

class Snapshots private constructor() {
    @JvmField val modified = OpenHashMap()

    companion object {
        private val current = ThreadLocal.withInitial { Snapshots() }

        /** The snapshot [value] is being modified in: the current thread's. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun snapshotFor(value: SnapshotValue): Snapshots = current.get()
    }
}
