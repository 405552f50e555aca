// Stand-ins for Compose UI's DepthSortedSet pieces under the renamed "layout" names: a layout node
// as the set sees it (TreeNode: attached or not, its depth), the comparator (kind 1: by depth, then
// by identity), the initializer of the depth map, the sorted set itself; and Checks.inspect, a
// value read and not used.
package layout

interface TreeNode {
    fun isAttached(): Boolean

    val depth: Int
}

class DepthComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        1 -> {
            val byDepth = Integer.compare((a as TreeNode).depth, (b as TreeNode).depth)
            if (byDepth != 0) byDepth else Integer.compare(System.identityHashCode(a), System.identityHashCode(b))
        }
        else -> throw IllegalArgumentException("comparator kind $kind")
    }
}

object DepthMapInitializer {
    @JvmField
    val instance: () -> Any? = { LinkedHashMap<Any?, Any?>() }
}

typealias SortedNodeSet = java.util.TreeSet<Any?>

object Checks {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun inspect(value: Any?) = Unit
}
