// Holder for Compose animation's enter and exit transitions under the short name "z": fadeIn
// and fadeOut as compiled code calls them.
package z

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object x_2 {
    /** fadeIn(animationSpec) with bit 0 of [defaults] taking the default spec. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(animationSpec: FiniteAnimationSpec<*>?, defaults: Int): EnterTransition =
        if (defaults and 1 != 0 || animationSpec == null) fadeIn() else fadeIn(animationSpec as FiniteAnimationSpec<Float>)

    /** fadeOut(animationSpec) with bit 0 of [defaults] taking the default spec. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(animationSpec: FiniteAnimationSpec<*>?, defaults: Int): ExitTransition =
        if (defaults and 1 != 0 || animationSpec == null) fadeOut() else fadeOut(animationSpec as FiniteAnimationSpec<Float>)
}
