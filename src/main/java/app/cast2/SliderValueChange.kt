/*
 * One function object serves as a slider or grid callback, depending on kind. Kinds 0 to 2 store a
 * numeric argument into the shared sliderState. Any other kind reads that value back as a
 * GridItemSpan.
 */
package app.cast2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Lambda

class SliderValueChange(
    val sliderState: MutableIntState,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Converting through Float truncates toward zero, so 3.9 stores 3. A non-Number
                // argument throws ClassCastException.
                val i = (p1 as Number).toFloat().toInt()
                sliderState.intValue = i
                return Unit
            }
            1 -> {
                // Kinds 1 and 2 behave the same, and Number.toInt also truncates a fractional
                // value.
                val intValue = (p1 as Number).toInt()
                sliderState.intValue = intValue
                return Unit
            }
            2 -> {
                val intValue = (p1 as Number).toInt()
                sliderState.intValue = intValue
                return Unit
            }
            else -> {
                val c = sliderState.intValue
                // The span equals the stored integer, so a stored 3 makes the grid item cover
                // three columns.
                return GridItemSpan(c)
            }
        }
    }
}
