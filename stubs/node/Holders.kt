// Holders for Compose UI's node API under the renamed package "node" of the compiled code: the
// ComposeUiNode constructor and setters (under the several names the reader gave them), the
// helper that closes three groups at once, and a provided value of a composition local.
package node

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.node.NodeSetter

typealias NodeConstructor = androidx.compose.ui.node.NodeConstructor
typealias KeyHashSetter = NodeSetter

object NodeSetters {
    @JvmField val Constructor: NodeConstructor = N0.j_2.b
    @JvmField val constructor: NodeConstructor = N0.j_2.b
    @JvmField val factory: NodeConstructor = N0.j_2.b
    @JvmField val SetModifier: NodeSetter = N0.j_2.d
    @JvmField val setModifier: NodeSetter = N0.j_2.d
    @JvmField val SetLocalMap: NodeSetter = N0.j_2.e
    @JvmField val setLocalMap: NodeSetter = N0.j_2.e
    @JvmField val SetMeasurePolicy: NodeSetter = N0.j_2.f
    @JvmField val setMeasurePolicy: NodeSetter = N0.j_2.f
    @JvmField val SetKeyHash: NodeSetter = N0.j_2.g
    @JvmField val setKeyHash: NodeSetter = N0.j_2.g
    @JvmField val setCompositeKeyHash: NodeSetter = N0.j_2.g
}

object NodeOps {
    @JvmField val constructor: NodeConstructor = N0.j_2.b
    @JvmField val setModifier: NodeSetter = N0.j_2.d
    @JvmField val setLocals: NodeSetter = N0.j_2.e
    @JvmField val setMeasurePolicy: NodeSetter = N0.j_2.f
    @JvmField val setCompositeKeyHash: NodeSetter = N0.j_2.g
}

object NodeGroups {
    /** Ends three groups in a row; each flag tells whether that one is a node. */
    @JvmStatic
    fun endNodes(composer: Composer, first: Boolean, second: Boolean, third: Boolean) = N0.x_2.x(composer, first, second, third)
}

/** [local] provides [value]. */
@Suppress("UNCHECKED_CAST")
fun provideValue(value: Any?, local: ProvidableCompositionLocal<*>): ProvidedValue<*> =
    (local as ProvidableCompositionLocal<Any?>) provides value
