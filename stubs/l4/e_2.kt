// TV foundation's TvLazyVerticalGrid in compiled form under the short name "l4.e_2" (l4 also
// holds media3 names): columns, modifier, state, contentPadding, reverseLayout,
// verticalArrangement, horizontalArrangement, userScrollEnabled, pivotOffsets, content; bit i of
// the default mask set means parameter i takes its default.
package l4

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.lazyGrid
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object e_2 {
    @JvmStatic
    fun j(
        columns: GridCells, modifier: Modifier?, state: LazyGridState?, contentPadding: Any?, reverseLayout: Boolean,
        verticalArrangement: Any?, horizontalArrangement: Any?, userScrollEnabled: Boolean, pivotOffsets: Any?,
        content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = lazyGrid("tvLazyVerticalGrid", modifier ?: Modifier, columns, state, content, composer, T3.g_2())
}
