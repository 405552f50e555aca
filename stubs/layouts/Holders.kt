// Holders for Compose foundation.layout under the renamed root "layouts": arrangements, the
// column measure policy and the column scope.
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

typealias RowColumnPolicy = RowColumnMeasurePolicy
typealias SheetColumnScope = ColumnScope

object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
}

object ColumnPolicies {
    /**
     * Ignores the composer and changed mask and builds a new policy each call; foundation's
     * columnMeasurePolicy remembers it.
     */
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnMeasurePolicy =
        ColumnMeasurePolicy(arrangement, alignment)
}
