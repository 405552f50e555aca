// Compose foundation's NearestRangeKeyIndexMap under the short name "E2.B_2" (E2 also holds media3
// names): the keys of the items in a range, b the index of the first, d the keys.
package E2

import androidx.compose.foundation.lazy.layout.LazyIntervals
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap

class B_2(nearestRange: IntRange, intervals: LazyIntervals) : NearestRangeKeyIndexMap(nearestRange, intervals), J.C_2 {
    @JvmField val b: Int = keysStartIndex
    @JvmField val d: Array<Any?> = keys
}
