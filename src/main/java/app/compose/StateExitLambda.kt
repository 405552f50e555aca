package app.compose

import animation.EnterExitState
import kotlin.jvm.internal.Lambda

class StateExitLambda(@JvmField val capture: StateHolder, @JvmField val kind: Int): Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kind 0 forwards to calculateValue. Every other kind performs the PostExit check.
     */
    override fun invoke(): Any? {
        return when(kind) {

            0 -> capture.calculateValue()

            // true once both the current and the target state are PostExit
            else -> {
                capture.transitionState.currentState() == EnterExitState.PostExit && capture.targetState.value == EnterExitState.PostExit
            }
        }
    }
}
