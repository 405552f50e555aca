// Pieces of Compose animation that the shrinker left in the app's "app.compose" package: tween
// as compiled code calls it (CachePolicies), the easings the navigation transitions name, and the
// lambda that turns an offset along one axis into a slide offset (TransitionLambda).
package app.compose

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** tween(durationMillis, delayMillis, easing) with bits 0..2 of [defaults] taking 300, 0 and FastOutSlowInEasing. */
object CachePolicies {
    @JvmStatic
    fun createPolicy(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): CachePolicy = CachePolicy(
        if (defaults and 1 != 0) 300 else durationMillis,
        if (defaults and 2 != 0) 0 else delayMillis,
        if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )
}

/** The standard easing (the fades of the navigation transitions). */
object PolicyVariant {
    @JvmField val standard: Easing = FastOutSlowInEasing
}

/** The easings of the slides: decelerating into the container, accelerating out of it. */
object ScoreFunction {
    @JvmField val enterFunction: Easing = LinearOutSlowInEasing
    @JvmField val exitFunction: Easing = FastOutLinearInEasing
}

/**
 * A slide's offset for the content's size, from [offset] (an offset along one axis for the full
 * length on that axis): kinds 19 and 21 slide horizontally, 20 and 22 vertically.
 */
class TransitionLambda(@JvmField val kind: Int, @JvmField val offset: (Int) -> Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = when (kind) {
        19, 21 -> IntOffset(offset(size.width), 0)
        else -> IntOffset(0, offset(size.height))
    }
}
