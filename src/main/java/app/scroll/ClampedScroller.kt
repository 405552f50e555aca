/*
 * Computes a score that is zero unless reverse is set; when reversed, it subtracts a
 * velocity-based offset from threshold.
 */
package app.scroll

import app.compose.Lifecycle
import app.ui.support.ScoreFunction
import kotlin.math.abs

data class ClampedScroller(val params: ScrollParams, val reverse: Boolean) : ScoreFunction {
    override fun score(threshold: Float, velocity: Float, containerSize: Float): Float {
        if (!reverse) return 0f
        val absSum = abs(velocity + threshold - threshold)
        val withinThreshold = absSum <= containerSize
        val clampedDecay = (params.scale * containerSize) - (absSum * params.decay)
        // For example, with scale 1, decay 0.5, size 100 and velocity 40, clampedDecay is 80.
        // Since 100 - 80 < 40, threshold - 60 is returned.
        return threshold - (if (withinThreshold && containerSize - clampedDecay < absSum) containerSize - absSum else clampedDecay)
    }

    override fun getLifecycle(): Lifecycle = ScoreFunction.lifecycle
}
