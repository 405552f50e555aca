// Compose animation core's Transition as the app's "app.compose" package names it (the enter/exit
// transition of animated content): its transition state (currentState()), its target as a state,
// the total duration (calculateValue) and animateTo. Nothing animates: moving to a target settles
// there at once, so every duration is 0.
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class StateHolder(initialState: Any?) {
    /** Where the transition is: currentState() is the state it has settled in. */
    class TransitionState(initialState: Any?) {
        internal val current: MutableState<Any?> = mutableStateOf(initialState)
        fun currentState(): Any? = current.value
    }

    val transitionState = TransitionState(initialState)

    val targetState: MutableState<Any?> = mutableStateOf(initialState)

    /** The total duration of the transition's animations, in nanoseconds. */
    fun calculateValue(): Long = 0L

    /** Moves to [target]; the transition settles there at once. */
    @Suppress("UNUSED_PARAMETER")
    fun animateTo(target: Any?, composer: Composer, changed: Int) {
        if (targetState.value != target) targetState.value = target
        if (transitionState.current.value != target) transitionState.current.value = target
    }
}
