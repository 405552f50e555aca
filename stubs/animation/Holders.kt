// Holders for Compose animation under the renamed root "animation": animateDpAsState as compiled
// code calls it (the target at once) and the enter/exit states.
package animation

import androidx.compose.animation.core.animateValueToTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

typealias EnterExitState = androidx.compose.animation.EnterExitState

object DpAnimations {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun animateDpAsState(targetValue: Float, animationSpec: Any?, label: String?, finishedListener: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int): State<Dp> =
        animateValueToTarget(Dp(targetValue), (finishedListener as Function1<Any?, Any?>?)?.let { l -> { v: Dp -> l(v); Unit } }, composer)
}
