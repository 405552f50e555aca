/*
 * Draws a button's content from one shared state. Variant 0 shows an icon that switches with a
 * Boolean state, and any other variant shows text taken from a String state. Both branches use the
 * same skip test before drawing.
 */
package app.ui.screens

import app.executors.SharedComposables
import com.rallerel.MainActivity
import core.UnitValue
import functions.Function3
import icons.AppIcons
import kotlin.jvm.internal.Lambda
import app.ui4.ButtonScope
import material.IconViews
import app.dispatch3.Button
import runtime.Composer
import runtime.MutableState

class IconButtonLambda(
    @JvmField val variant: Int,
    @JvmField val state: MutableState<*>
) : Lambda<Any?>(3), Function3 {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val a = UnitValue.INSTANCE
        val e = state
        when (variant) {
            0 -> {
                val scope = o as androidx.compose.foundation.layout.b_2
                val p = o1 as Composer
                val intValue = (o2 as Number).toInt()
                // Masking with 0x51 and comparing to 16 means intValue 16 allows skipping, while
                // 17 gives 17 and always draws.
                if (!((intValue and 0x51) == 16 && p.isSkipping())) {
                    IconViews.icon(
                        if ((e.value as Boolean)) SharedComposables.activeIcon() else AppIcons.inactiveIcon(),
                        null,
                        null,
                        0L,
                        p,
                        48,
                        12
                    )
                } else {
                    p.skipToGroupEnd()
                }
            }
            else -> {
                val y = o as ButtonScope
                val p = o1 as Composer
                val intValue = (o2 as Number).toInt()
                if (!((intValue and 0x51) == 16 && p.isSkipping())) {
                    val launcher = MainActivity.launcher
                    // A null state shows the literal Ok instead of the state's text.
                    val value: String = if (e.value as String? != null) e.value as String else
                        "Ok"
                    Button.text(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p, 0, 0, 131070)
                } else {
                    p.skipToGroupEnd()
                }
            }
        }
        return a
    }
}
