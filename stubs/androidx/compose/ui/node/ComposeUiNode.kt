// Stand-in for Compose UI's ComposeUiNode: the node that layouts (Box, Row, Column, Layout...)
// emit through the composer. Here the composer records a UiNode instead; the setters that the
// emitting code hands to Updater.set / Composer.apply act on that recorded node: the modifier
// marks it (clickable, toggleable...), the other values are only kept by the layout code.
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.UiNode
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.applyModifier
import androidx.compose.ui.layout.MeasurePolicy

interface ComposeUiNode {
    companion object {
        val Constructor: () -> ComposeUiNode = NodeConstructor()
        val VirtualConstructor: () -> ComposeUiNode = NodeConstructor()

        @Suppress("UNCHECKED_CAST")
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = NodeSetter.Modifier as ComposeUiNode.(Modifier) -> Unit

        @Suppress("UNCHECKED_CAST")
        val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit =
            NodeSetter.MeasurePolicy as ComposeUiNode.(MeasurePolicy) -> Unit

        @Suppress("UNCHECKED_CAST")
        val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit =
            NodeSetter.Locals as ComposeUiNode.(CompositionLocalMap) -> Unit

        @Suppress("UNCHECKED_CAST")
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = NodeSetter.KeyHash as ComposeUiNode.(Int) -> Unit

        @Suppress("UNCHECKED_CAST")
        val SetDensity: ComposeUiNode.(Any?) -> Unit = NodeSetter.Other as ComposeUiNode.(Any?) -> Unit

        @Suppress("UNCHECKED_CAST")
        val SetLayoutDirection: ComposeUiNode.(Any?) -> Unit = NodeSetter.Other as ComposeUiNode.(Any?) -> Unit
    }
}

/** A layout node made by the constructor the composer is given; the UiNode holds what it shows. */
class LayoutNode : ComposeUiNode

class NodeConstructor : () -> ComposeUiNode {
    override fun invoke(): ComposeUiNode = LayoutNode()
}

/**
 * A setter of a node's value. It takes the node untyped: the composer hands it the UiNode it is
 * recording (or nothing, and then the node the current composer records is meant).
 */
class NodeSetter private constructor(private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(node: Any?, value: Any?) {
        val target = node as? UiNode ?: currentComposer.parentNode()
        if (kind == MODIFIER) applyModifier(target, value as Modifier)
    }

    companion object {
        private const val MODIFIER = 0
        val Modifier = NodeSetter(MODIFIER)
        val MeasurePolicy = NodeSetter(1)
        val Locals = NodeSetter(2)
        val KeyHash = NodeSetter(3)
        val Other = NodeSetter(4)
    }
}
