package app.ui6

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/**
 * One-argument lambdas for a horizontal slide between contents.
 *
 *   kind 0 — offset equal to the full width
 *   kind 1 — offset equal to the negated full width
 *   kind 2 — transition spec: the new content slides in from the right, the old one
 *            slides out to the left, 500 ms each
 */
class AnimatedContentTransform(private val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Used as the slide-in offset: a width of 1080 gives 1080, so the content starts one full
        // width to the right.
        0 -> (p1 as Number).toInt()
        // Used as the slide-out offset: a width of 1080 gives -1080, moving the content one full
        // width to the left.
        1 -> -(p1 as Number).toInt()
        else -> {
            // The offset lambdas are the shared companion instances, cast to the Int signature the
            // slide APIs expect.
            val enter = slideInHorizontally(tween(500), INT_IDENTITY as (Int) -> Int)
            val exit = slideOutHorizontally(tween(500), NEGATE_INT as (Int) -> Int)
            enter togetherWith exit
        }
    }

    companion object {
        @JvmField val INT_IDENTITY = AnimatedContentTransform(0)
        @JvmField val NEGATE_INT = AnimatedContentTransform(1)
        @JvmField val SLIDE_SPEC = AnimatedContentTransform(2)
    }
}
