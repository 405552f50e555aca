/*
 * Adapts a composable call that takes an action into a two-argument lambda for a composer to
 * invoke, with the variant choosing which screen or widget is drawn.
 */
package app.ui.screens

import app.executors.SharedComposables
import core.UnitValue
import data.ActionItem
import functions.Action
import functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerUtils
import widgets.ActionWidget

class ContentLambda(
    @JvmField val action: Action,
    @JvmField val flags: Int,
    @JvmField val variant: Int
) : Lambda<Any?>(2), Function2 {

    override fun invoke(o: Any?, o1: Any?): Any {
        val p = o as Composer
        val intValue = (o1 as Number).toInt()
        // The low bit is set before updating, so flags 6 become 7 and flags 1 stay 1.
        val a0 = ComposerUtils.updateChangedFlags(flags or 1)
        when (variant) {
            0 -> {
                SharedComposables.actionScreen(action, p, a0)
            }
            1 -> {
                // Variant 1 needs an ActionItem as the action, otherwise this cast throws.
                SharedComposables.itemScreen(action as ActionItem, p, a0)
            }
            else -> {
                ActionWidget.show(action, p, a0)
            }
        }
        return UnitValue.INSTANCE
    }
}
