// Stand-in for the Realtime Database's IndexedNode under the renamed "snapshot" name (which also
// holds Compose states): a node of data, its value, and its value as exported (with priorities).
package snapshot

class IndexedNode(@JvmField val node: Node) {
    interface Node {
        fun getValue(): Any?

        fun exportValue(withPriorities: Boolean): Any?
    }
}
