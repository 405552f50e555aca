// Stand-in for a Realtime Database reference under the renamed "database" name: its path (empty at
// the root; back() is its last key).
package database

class DatabaseRef(@JvmField val path: Path) {
    class ChildKey(@JvmField val key: String)

    class Path(@JvmField val segments: List<String>) {
        fun isEmpty(): Boolean = segments.isEmpty()

        fun back(): ChildKey = ChildKey(segments.last())
    }
}
