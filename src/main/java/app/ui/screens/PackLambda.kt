/*
 * Adapts a pack-rendering composable to the two-argument lambda form a composer calls. It draws
 * the pack as a slider item for variant 0 and as a list item for any other variant.
 */
package app.ui.screens

import cards.SliderHelper
import com.rallerel.model.Pack
import core.UnitValue
import functions.Function2
import kotlin.jvm.internal.Lambda
import lists.ListItemHelper
import runtime.Composer
import runtime.ComposerUtils

class PackLambda(
    @JvmField val pack: Pack,
    @JvmField val flags: Int,
    @JvmField val variant: Int
) : Lambda<Any?>(2), Function2 {

    override fun invoke(o: Any?, o1: Any?): Any {
        val p = o as Composer
        val intValue = (o1 as Number).toInt()
        // The low bit is set first, so flags 4 reach updateChangedFlags as 5.
        val a0 = ComposerUtils.updateChangedFlags(flags or 1)
        when (variant) {
            0 -> {
                SliderHelper.packItem(pack, p, a0)
            }
            else -> {
                ListItemHelper.show(pack, p, a0)
            }
        }
        return UnitValue.INSTANCE
    }
}
