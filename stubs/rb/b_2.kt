// Holder under the short name "rb.b_2" for a merged class of the compiled code: g is a composable
// of the app taking the context, whose body is not in the first commit; it records its node. y is
// a material icon getter (the vector named after its use, as the name does not tell the icon);
// d is foundation's LazyVerticalGrid and b the TV lazy grid under a slots function, in compiled
// form (every item composed, see LazyGrid.kt).
package rb

import android.content.Context
import androidx.compose.material.icons.namedIcon
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.lazyGrid
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmStatic
    fun g(context: Context, composer: Composer, changed: Int) {
        emitNode("rb.b_2.g", composer = composer) {}
    }

    /** The icon of the grid layout (what the toggle shows while the list is shown). */
    @JvmStatic
    fun y(): ImageVector = namedIcon("Filled", "GridView")

    /**
     * LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalArrangement, flingBehavior, userScrollEnabled, content).
     */
    @JvmStatic
    fun d(
        columns: GridCells, modifier: Modifier?, state: LazyGridState?, contentPadding: Any?, reverseLayout: Boolean,
        verticalArrangement: Any?, horizontalArrangement: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = lazyGrid("lazyVerticalGrid", modifier ?: Modifier, columns, state, content, composer, app.grid.h_2())

    /**
     * The TV lazy grid under its slots function (modifier, state, slots, contentPadding,
     * reverseLayout, isVertical, verticalArrangement, horizontalArrangement, pivotOffsets, content).
     * The slots are only known when measured, so the cells of a line are not known here.
     */
    @JvmStatic
    fun b(
        modifier: Modifier?, state: LazyGridState?, slots: Function2<*, *, *>, contentPadding: Any?, reverseLayout: Boolean,
        isVertical: Boolean, verticalArrangement: Any?, horizontalArrangement: Any?, pivotOffsets: Any?,
        content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = lazyGrid(if (isVertical) "tvLazyVerticalGrid" else "tvLazyHorizontalGrid", modifier ?: Modifier, null, state, content, composer, T3.g_2())
}
