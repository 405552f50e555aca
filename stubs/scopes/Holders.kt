// Holder for the Row scope's weight modifier under the renamed root "scopes".
package scopes

import androidx.compose.foundation.layout.LayoutElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object Weights {
    /** A weight of one without a scope: the node takes the space left in its row or column. */
    @JvmStatic fun remainingSpace(modifier: Modifier): Modifier = modifier then LayoutElement("weight", listOf(1f, true))

    @JvmStatic fun weight(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }
}
