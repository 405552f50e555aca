// Holder for Compose animation's AnimatedVisibility file class under its short name "a_2":
// AnimatedVisibility as compiled code calls it.
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content): the content while visible. */
    @JvmStatic
    fun d(
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition?,
        exit: ExitTransition?,
        label: String?,
        content: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = animatedVisibility(visible, if (defaults and 2 != 0 || modifier == null) Modifier else modifier, content, composer)
}
