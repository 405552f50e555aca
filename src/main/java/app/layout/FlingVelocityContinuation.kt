/*
 * Converts a fling velocity into the vertical component returned by the node's scroll-by-offset
 * action. When the axis range is reversed, the velocity is negated before the call and the result
 * is negated after it, so the caller sees values in unreversed direction.
 */
package app.layout

import app.config.ConfigLookup
import app.geometry.Vector2
import app.math.offsetOf
import app.semantics.AxisRange
import app.semantics.ScrollActions
import app.semantics.ScrollProperties
import app.util.Preconditions

class FlingVelocityContinuation(private val manager: FlingManager,
                                private val startVelocity: Float) {
    suspend operator fun invoke(): Float {
        // Fails the null check and throws when the node's config has no scroll-by-offset action.
        val flingDecayAnimationSpec =
            ConfigLookup.getOrNull(manager.node.config, ScrollActions.scrollByOffset)
                ?: Preconditions.failNullCheck("Required value was null.")
        val reversed = (manager.node.config.get(ScrollProperties.axisRange) as AxisRange).reverse
        val velocity: Float = if (reversed) -startVelocity else startVelocity
        val invoke: Vector2 =
            flingDecayAnimationSpec.invoke(offsetOf(0f, velocity))
        val requirePluginInitialized: Float = invoke.y
        // For example, a start velocity of 500 on a reversed axis sends (0, -500), and a returned
        // y of -120 becomes 120.
        val magnitude = if (reversed) -requirePluginInitialized else requirePluginInitialized
        return magnitude
    }
}
