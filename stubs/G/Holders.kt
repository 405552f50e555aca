// Holders for Compose foundation.layout under the short name "G": the Spacer, the Box, Row and
// Column measure policies, the arrangements, padding values, scopes and the layout nodes and
// modifier factories of the compiled code. They hand on to the real-named stand-ins; dp values
// come as plain numbers.
package G

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

typealias P_2 = PaddingValues
typealias Q_2 = PaddingValuesImpl
typealias Y_2 = RowScope
typealias w_2 = ColumnScope
typealias X_2 = RowMeasurePolicy
typealias v_2 = ColumnMeasurePolicy
typealias e_2 = Arrangement.Horizontal
typealias g_2 = Arrangement.Vertical

/** Spacer(modifier) as compiled code calls it. */
object c_2 {
    @JvmStatic fun a(composer: Composer, modifier: Modifier) = Spacer(composer, modifier)
}

/** The Box measure policy. */
object p_2 {
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean): BoxMeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** rowMeasurePolicy(arrangement, alignment) on the composer. */
object V {
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): RowMeasurePolicy =
        RowMeasurePolicy(arrangement, alignment)
}

/** columnMeasurePolicy(arrangement, alignment) on the composer. */
object t {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnMeasurePolicy =
        ColumnMeasurePolicy(arrangement, alignment)
}

/** Arrangement's members by their compiled names. */
object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    /** spacedBy(space), the space in dp. */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
    @JvmStatic fun g(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space.toFloat()))
}

/** The offset node of offset(x, y): x and y in dp, p when it follows the layout direction. */
class M_2(@JvmField var n: Float, @JvmField var o: Float, @JvmField var p: Boolean)

/** The offset node of offset { }: n gives the offset in pixels, o when it follows the layout direction. */
class N_2(@JvmField var n: Function1<*, *>, @JvmField var o: Boolean)

/** The padding node: start (n), top (o), end (p) and bottom (q) in dp, r when it follows the layout direction. */
class O_2(@JvmField var n: Float, @JvmField var o: Float, @JvmField var p: Float, @JvmField var q: Float, @JvmField var r: Boolean)

/** The node of padding(paddingValues). */
class S_2(@JvmField var n: PaddingValues)

/**
 * Modifier factories of foundation.layout that compiled code hands to a composed modifier (window
 * inset paddings and the like), told apart by [kind]. With nothing laid out, each adds an element
 * that keeps its kind and argument.
 */
class i0_2(private val kind: Int, private val argument: Int) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier then LayoutElement("insetsPadding", listOf(kind, argument))
}

/** A composed layout modifier built from [captured] (a tab position and the like), told apart by [kind]. */
class g0_2(private val captured: Any?, private val kind: Int) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier then LayoutElement("layout", listOf(captured, kind))
}
