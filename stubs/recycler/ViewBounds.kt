// Stand-ins for RecyclerView's ViewBoundsCheck under the renamed "recycler" names: the callback
// giving the parent's and the children's edges, and the bound flags (each 3-bit group compares one
// child edge with one parent edge: 1 greater, 2 equal, 4 less; a group with no bit set is not
// checked).
package recycler

import android.view.View

interface BoundsCallback {
    fun parentStart(): Int

    fun parentEnd(): Int

    fun childAt(index: Int): View

    fun childStart(view: View): Int

    fun childEnd(view: View): Int
}

class BoundFlags {
    @JvmField var flags: Int = 0
    @JvmField var parentStart: Int = 0
    @JvmField var parentEnd: Int = 0
    @JvmField var childStart: Int = 0
    @JvmField var childEnd: Int = 0

    private fun compare(x: Int, y: Int): Int = if (x > y) 1 else if (x == y) 2 else 4

    private fun group(shift: Int, x: Int, y: Int): Boolean =
        (flags and (7 shl shift)) == 0 || (flags and (compare(x, y) shl shift)) != 0

    fun matches(): Boolean =
        group(0, childStart, parentStart) && group(4, childStart, parentEnd) &&
            group(8, childEnd, parentStart) && group(12, childEnd, parentEnd)
}
