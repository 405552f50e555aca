// Holders for Compose foundation.layout under the renamed root "layout": the arrangements, the
// Box, Row and Column measure policies and the Spacer as the compiled code names them.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val horizontalStart: Arrangement.Horizontal = Arrangement.Start
    @JvmField val end: Arrangement.Horizontal = Arrangement.End
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val bottom: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val spaceEvenly: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val spaceAround: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    /** spacedBy(space), the space in dp. */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}

object Boxes {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxMeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object Rows {
    /**
     * The composer and changed mask are ignored and a new policy is built on each call, unlike
     * foundation's rowMeasurePolicy, which remembers it in the composition.
     */
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): RowMeasurePolicy =
        RowMeasurePolicy(arrangement, alignment)
}

object Columns {
    /**
     * As with rows, nothing is remembered here, unlike foundation's columnMeasurePolicy.
     */
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnMeasurePolicy =
        ColumnMeasurePolicy(arrangement, alignment)
}

object Spacers {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = androidx.compose.foundation.layout.Spacer(composer, modifier)
}

fun Spacer(composer: Composer, modifier: Modifier) = androidx.compose.foundation.layout.Spacer(composer, modifier)

/**
 * Builds a new policy each call; foundation's rowMeasurePolicy remembers it instead.
 */
fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): RowMeasurePolicy =
    RowMeasurePolicy(arrangement, alignment)
