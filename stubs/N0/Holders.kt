// Holders for Compose UI's node API under the short package "N0" of the compiled code: j_2 is
// ComposeUiNode's companion (b Constructor, d SetModifier, e SetResolvedCompositionLocals,
// f SetMeasurePolicy, g SetCompositeKeyHash), h_2 the setter class, i_2 the constructor class;
// x_2 gathers small helpers the shrinker merged there (closing several groups or nodes at once,
// a string join, an empty lifecycle callback); H_2 is a layout node's draw scope over a canvas draw
// scope (a), whose a() draws the content (nothing is drawn here).
package N0

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.NodeConstructor
import androidx.compose.ui.node.NodeSetter

typealias h_2 = NodeSetter
typealias i_2 = NodeConstructor

object j_2 {
    @JvmField val b: NodeConstructor = ComposeUiNode.Constructor as NodeConstructor
    @JvmField val d: NodeSetter = NodeSetter.Modifier
    @JvmField val e: NodeSetter = NodeSetter.Locals
    @JvmField val f: NodeSetter = NodeSetter.MeasurePolicy
    @JvmField val g: NodeSetter = NodeSetter.KeyHash
}

object x_2 {
    /** Ends three groups in a row; each flag tells whether that one is a node. */
    @JvmStatic
    fun x(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
    }

    /** Joins three strings. */
    @JvmStatic
    fun t(first: String?, second: String?, third: String?): String = first + second + third

    /** A lifecycle observer's default callback: does nothing. */
    @JvmStatic
    fun e(owner: Any?) {}
}

open class H_2(@JvmField val a: CanvasDrawScope = CanvasDrawScope()) : ContentDrawScope {
    override val density: Float get() = a.density
    override val fontScale: Float get() = a.fontScale
    override val layoutDirection: LayoutDirection get() = a.layoutDirection
    override val drawContext: DrawContext get() = a.drawContext

    override fun drawContent() {}

    /** The compiled name of [drawContent]. */
    fun a() = drawContent()
}
