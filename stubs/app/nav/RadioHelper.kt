// Holder under the name "app.nav.RadioHelper" for a merged class of the compiled code. The member
// this build calls is TV foundation's LazyList (the layout under TvLazyColumn and TvLazyRow) in
// compiled form, as PagedSliderRow; every item is composed (see the TV lazy list stand-in).
package app.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.tv.foundation.PivotOffsets
import androidx.tv.foundation.lazy.list.TvLazyListState
import androidx.tv.foundation.lazy.list.tvLazyList

object RadioHelper {
    /**
     * (modifier, state, contentPadding, reverseLayout, isVertical, userScrollEnabled,
     * beyondBoundsItemCount, pivotOffsets, horizontalAlignment, verticalArrangement,
     * verticalAlignment, horizontalArrangement, content).
     */
    @JvmStatic
    fun PagedSliderRow(
        modifier: Modifier, state: TvLazyListState, contentPadding: PaddingValues, reverseLayout: Boolean, isVertical: Boolean,
        userScrollEnabled: Boolean, beyondBoundsItemCount: Int, pivotOffsets: PivotOffsets,
        horizontalAlignment: Alignment.Horizontal?, verticalArrangement: Arrangement.Vertical?,
        verticalAlignment: Alignment.Vertical?, horizontalArrangement: Arrangement.Horizontal?,
        content: Function1<*, *>, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = tvLazyList(if (isVertical) "tvLazyColumn" else "tvLazyRow", modifier, state, content, composer)
}
