/*
 * Holds every argument of one grid call and, when invoked with a composer and an int, forwards
 * them to v5.b_2.e in the order they were stored. The int is cast to Number and dropped, so a
 * second argument that is not a Number throws before anything is forwarded.
 */
package app.grid

import D.Z_2
import G.P_2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes the grid composable with the captured arguments.
 */
class GridContentCallback(
    @JvmField val modifier: o0.q_2,
    @JvmField val state: B_2,
    @JvmField val slots: c_2,
    @JvmField val contentPadding: P_2,
    @JvmField val reverseLayout: Boolean,
    @JvmField val isVertical: Boolean,
    @JvmField val flingBehavior: Z_2,
    @JvmField val userScrollEnabled: Boolean,
    @JvmField val verticalArrangement: G.g_2,
    @JvmField val horizontalArrangement: G.e_2,
    @JvmField val content: Function1<*, *>,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as b0.p_2
        (p2 as Number).toInt()
        // Bit 1 is forced on before b0.d_2.a0, so captured flags of 6 go in as 7; defaults goes
        // through b0.d_2.a0 without that extra bit.
        val updatedChanged = b0.d_2.a0(changed or 1)
        val updatedDefaults = b0.d_2.a0(defaults)
        val scrollEnabled = userScrollEnabled
        val vertical = verticalArrangement
        v5.b_2.e(
            modifier,
            state,
            slots,
            contentPadding,
            reverseLayout,
            isVertical,
            flingBehavior,
            scrollEnabled,
            vertical,
            horizontalArrangement,
            content,
            composer,
            updatedChanged,
            updatedDefaults
        )
        return Unit
    }
}
