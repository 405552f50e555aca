// Holder under the short name "v5.b_2": the static field where the compiled code caches the
// "Filled.Check" icon it builds itself, and e, foundation's LazyGrid (the layout under the lazy
// vertical and horizontal grids) in compiled form.
package v5

import androidx.compose.foundation.lazy.grid.lazyGrid
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmField
    var f: ImageVector? = null

    /**
     * LazyGrid(modifier, state, slots, contentPadding, reverseLayout, isVertical, flingBehavior,
     * userScrollEnabled, verticalArrangement, horizontalArrangement, content).
     */
    @JvmStatic
    fun e(
        modifier: Modifier?, state: app.grid.B_2, slots: app.grid.c_2, contentPadding: Any?, reverseLayout: Boolean,
        isVertical: Boolean, flingBehavior: Any?, userScrollEnabled: Boolean, verticalArrangement: Any?,
        horizontalArrangement: Any?, content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = lazyGrid(if (isVertical) "lazyVerticalGrid" else "lazyHorizontalGrid", modifier ?: Modifier, slots.cells, state, content, composer, app.grid.h_2())
}
