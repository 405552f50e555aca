/*
 * Adapts a Stream into a two-argument renderer that draws it through DropdownHelper. It draws a
 * full stream tile when kind is 0 and a compact tile for any other kind. The first argument is
 * passed as p and flags with bit 1 set.
 */
package app.ui.list

import app.model.Stream
import app.ui.util.DropdownHelper
import kotlin.jvm.internal.Lambda

class ItemRowLambda(
    val item: Stream,
    val flags: Int,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p = p1 as b0.p_2
        val u = (p2 as Number).toInt()
        return when (kind) {
            0 -> {
                val flags = b0.d_2.a0(this.flags or 1)
                DropdownHelper.streamTile(item, p, flags)
            }
            else -> {
                val flags = b0.d_2.a0(this.flags or 1)
                DropdownHelper.streamTileCompact(item, p, flags)
            }
        }
    }
}
