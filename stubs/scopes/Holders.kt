// Holder for the Row scope's weight modifier under the renamed root "scopes".
package scopes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object Weights {
    @JvmStatic fun weight(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }
}
