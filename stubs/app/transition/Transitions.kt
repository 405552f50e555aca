// Holders for Compose animation's navigation transitions under the renamed package
// "app.transition": the destination and transition scopes, enter/exit transitions and their data,
// the slide (TransitionSpec), fadeIn/fadeOut (TransitionFactory), the slide directions and the
// offset lambdas of slideIntoContainer/slideOutOfContainer (DirectionalLambda). They hand on to
// the animation stand-in in androidx.compose.animation; nothing animates.
package app.transition

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ChangeSize
import androidx.compose.animation.Fade
import androidx.compose.animation.Scale
import androidx.compose.animation.Slide
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** The receiver of a destination's content. */
typealias NavHostScope = AnimatedContentScope

/** The receiver of a destination's transition builders. */
typealias TransitionScope = AnimatedContentTransitionScope<*>

typealias EnterTransition = androidx.compose.animation.EnterTransition
typealias ExitTransition = androidx.compose.animation.ExitTransition

/**
 * TransitionData(fade, slide, changeSize, scale, hold, effects) with its default mask; hold and
 * effects are not kept, as nothing runs the transition.
 */
@Suppress("UNUSED_PARAMETER")
fun TransitionData(
    fade: Fade?,
    slide: Slide?,
    changeSize: ChangeSize?,
    scale: Scale?,
    hold: Boolean,
    effects: Map<*, *>?,
    defaults: Int,
): androidx.compose.animation.TransitionData = androidx.compose.animation.TransitionData(fade, slide, changeSize, scale)

/** A slide: the offset the content starts at (or ends at) for its size, and its spec. */
@Suppress("UNCHECKED_CAST")
fun TransitionSpec(slideOffset: (IntSize) -> IntOffset, animationSpec: FiniteAnimationSpec<*>): Slide =
    Slide(slideOffset, animationSpec as FiniteAnimationSpec<IntOffset>)

/** fadeIn and fadeOut as compiled code calls them: bit 1 of the mask takes the alpha's default, 0. */
object TransitionFactory {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun enterTransition(animationSpec: FiniteAnimationSpec<*>, defaults: Int): EnterTransition =
        fadeIn(animationSpec as FiniteAnimationSpec<Float>, 0f)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun exitTransition(animationSpec: FiniteAnimationSpec<*>, defaults: Int): ExitTransition =
        fadeOut(animationSpec as FiniteAnimationSpec<Float>, 0f)
}

/** AnimatedContentTransitionScope.SlideDirection's values. */
object SlideDirection {
    const val Left = 0
    const val Right = 1
    const val Up = 2
    const val Down = 3
    const val Start = 4
    const val End = 5
}

/**
 * The offset along the slide's axis, for the content's full length on that axis, that a slide
 * into the container starts at (kinds 0 to 3: towards left, right, up, down) or a slide out of
 * it ends at (kinds 4 to 7). Built as (direction, scope, kind) for entering and (scope,
 * direction, kind) for leaving.
 */
class DirectionalLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Int) -> Int {
    override fun invoke(fullLength: Int): Int = when (kind) {
        // Content moving left or up comes in from the far side and leaves by the near side.
        0, 2 -> fullLength
        1, 3 -> -fullLength
        4, 6 -> -fullLength
        else -> fullLength
    }
}
