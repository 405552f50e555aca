/*
 * Passes two actions to a composable through the two-argument lambda form. They are shown in a
 * dialog for variant 0 and in a list for any other variant.
 */
package app.ui.screens

import core.UnitValue
import dialogs.DialogHelper
import functions.Action
import functions.Function2
import kotlin.jvm.internal.Lambda
import lists.ListHelper
import runtime.Composer
import runtime.ComposerUtils

class PairLambda(
    @JvmField val first: Action,
    @JvmField val second: Action,
    @JvmField val flags: Int,
    @JvmField val variant: Int
) : Lambda<Any?>(2), Function2 {

    override fun invoke(o: Any?, o1: Any?): Any {
        val p = o as Composer
        val intValue = (o1 as Number).toInt()
        // Both branches get the same updated flags, built from flags with the low bit set; for
        // example, 2 becomes 3.
        val a0 = ComposerUtils.updateChangedFlags(flags or 1)
        when (variant) {
            0 -> {
                DialogHelper.show(first, second, p, a0)
            }
            else -> {
                ListHelper.show(first, second, p, a0)
            }
        }
        return UnitValue.INSTANCE
    }
}
