// Holder for Compose UI's focus transactions under the renamed name "ui.focus.d_2": B asks a
// focus target node for focus.
package ui.focus

import androidx.compose.ui.focus.FocusTargetNode

object d_2 {
    /** Requests focus for [node]; whether it took it. */
    @JvmStatic
    fun B(node: FocusTargetNode): Boolean = node.requestFocus()
}
