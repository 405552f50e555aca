// Firebase Realtime Database snapshot nodes under the renamed package "snapshot" (which also holds
// Compose's snapshot names): a child key, a path of them, a node (a leaf with a value, or children
// by key), an indexed node, and the builder of a node tree's compound hash with its child visitor.
package snapshot

class ChildKey(@JvmField val name: String) : Comparable<ChildKey> {
    override fun compareTo(other: ChildKey): Int = name.compareTo(other.name)

    override fun equals(other: Any?): Boolean = other is ChildKey && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name

    companion object {
        @JvmField
        val priorityKey = ChildKey(".priority")
    }
}

class Path(@JvmField val keys: List<ChildKey>) {
    fun isEmpty(): Boolean = keys.isEmpty()

    fun getBack(): ChildKey = keys.last()

    override fun toString(): String = keys.joinToString("/", prefix = "/")
}

interface Node {
    fun isLeafNode(): Boolean

    fun isEmpty(): Boolean

    /** The plain value: a leaf's value, or the children's values by key (null when empty). */
    fun getValue(): Any? = exportValue(false)

    /** The value, with the ".priority" entries when [withPriorities]. */
    fun exportValue(withPriorities: Boolean): Any? = when (this) {
        is LeafNode -> value
        is ChildrenNode -> if (children.isEmpty()) null else LinkedHashMap<String, Any?>().also { map ->
            for ((key, node) in children) {
                if (key != ChildKey.priorityKey || withPriorities) map[key.name] = node.exportValue(withPriorities)
            }
        }
        else -> null
    }
}

/** A leaf: its value, hashed as "type:value". */
class LeafNode(@JvmField val value: Any) : Node {
    override fun isLeafNode() = true

    override fun isEmpty() = false

    fun getHashRepresentation(version: Int): String = when (value) {
        is Boolean -> "boolean:$value"
        is Number -> "number:$value"
        else -> "string:$value"
    }
}

/** Children by key, visited in key order. */
class ChildrenNode(@JvmField val children: java.util.SortedMap<ChildKey, Node> = java.util.TreeMap()) : Node {
    override fun isLeafNode() = false

    override fun isEmpty() = children.isEmpty()

    fun forEachChild(visitor: HashingChildVisitor, includePriority: Boolean) {
        for ((key, node) in children) {
            if (key == ChildKey.priorityKey && !includePriority) continue
            visitor.visitChild(key, node)
        }
    }
}

class IndexedNode(@JvmField val node: Node)

/** When a range of the hash ends: once its text is longer than threshold. */
class SplitStrategy(@JvmField val threshold: Int)

class CompoundHashBuilder(@JvmField val splitStrategy: SplitStrategy = SplitStrategy(1000)) {
    @JvmField
    val hashBuilder = StringBuilder()

    @JvmField
    var currentDepth = 0

    @JvmField
    var lastLeafDepth = -1

    @JvmField
    var needsComma = true

    private val keys = ArrayList<ChildKey>()

    /** The finished ranges' paths and hashes. */
    val ranges = ArrayList<Pair<Path, String>>()

    private var inRange = false

    fun currentPath(depth: Int): Path = Path(keys.take(depth))

    fun ensureRange() {
        if (!inRange) {
            inRange = true
            hashBuilder.setLength(0)
        }
    }

    fun endRange() {
        ranges.add(currentPath(currentDepth) to hashBuilder.toString())
        hashBuilder.setLength(0)
        inRange = false
    }

    fun startChild(key: ChildKey) {
        ensureRange()
        if (needsComma) hashBuilder.append(',')
        hashBuilder.append(key.name).append(":(")
        if (keys.size == currentDepth) keys.add(key) else keys[currentDepth] = key
        currentDepth++
        needsComma = false
    }

    fun endChild() {
        currentDepth--
        if (inRange) hashBuilder.append(')')
        needsComma = true
    }
}

/** Visits each child: its key, then its node's hash (CategoryRequest.processNode). */
class HashingChildVisitor(private val builder: CompoundHashBuilder) {
    fun visitChild(key: ChildKey, node: Node) {
        builder.startChild(key)
        app.stream2.CategoryRequest.processNode(node, builder)
        builder.endChild()
    }
}
