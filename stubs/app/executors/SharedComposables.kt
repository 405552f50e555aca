// Holder under the renamed name "app.executors.SharedComposables" for the material icon getters the
// compiled code names there; each hands on to the getter that stands for the same icon elsewhere:
// buttonIcon, the icon beside the e-mail label (L5.b_2.r), and activeIcon, a toggle's icon while it
// is on (glyphs.ToggleIcons.activeIcon).
package app.executors

import androidx.compose.ui.graphics.vector.ImageVector

object SharedComposables {
    /** The icon beside the e-mail label. */
    @JvmStatic
    fun buttonIcon(): ImageVector = L5.b_2.r()

    /** A toggle's icon while it is on. */
    @JvmStatic
    fun activeIcon(): ImageVector = glyphs.ToggleIcons.activeIcon()
}
