// Stand-in for Compose foundation's toggleable modifier: it marks the node as a toggle.
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.ToggleableElement

fun Modifier.toggleable(value: Boolean, enabled: Boolean = true, role: Any? = null, onValueChange: (Boolean) -> Unit): Modifier =
    this then ToggleableElement(value, enabled, onValueChange)
