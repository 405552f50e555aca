// Stand-ins for Compose's pointer input under the renamed "input" names: a pointer change's id and
// whether it is pressed, and the comparison of pointer ids.
package input

class PointerSample(@JvmField val id: Long, @JvmField val pressed: Boolean)

object PointerIds {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}
