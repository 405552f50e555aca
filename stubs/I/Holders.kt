// Holders for Compose foundation's lazy grids under the short name "I": the item provider, one
// interval and the item scope, handing on to the real-named stand-ins.
package I

import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.foundation.lazy.layout.IntervalListView
import androidx.compose.foundation.lazy.layout.LazyInterval
import androidx.compose.foundation.lazy.layout.LazyIntervals

/** The item provider of a lazy grid: b.h lists its intervals. */
class i_2(@JvmField val b: Content) {
    /** A grid's content: h is its intervals as an IntervalList. */
    class Content(intervals: LazyIntervals) {
        @JvmField val h = IntervalListView(intervals)
    }
}

/** One interval of a lazy grid: d is its item content. */
typealias f_2 = LazyInterval

/** The scope handed to each grid item. */
object j_2 {
    @JvmField val a = LazyGridItemScopeImpl
}
