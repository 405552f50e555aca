// Stand-in for Compose's snapshot globals under the renamed "app.snapshot" name: the global lock and
// the registered apply observers (replaced as a whole on each change).
package app.snapshot

object SnapshotRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    @Volatile
    var applyObservers: List<Any?> = emptyList()
}
