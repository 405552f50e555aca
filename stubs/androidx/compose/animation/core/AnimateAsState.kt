// Stand-in for Compose animation.core's animate*AsState and transitions: with no frames to run,
// a value animation ends at once, so each returns its target value (and tells the finished
// listener when the target changes), and a transition is always at its target state.
package androidx.compose.animation.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

/** Keeps the last target; a new one replaces it at once and is reported as finished. */
internal class TargetHolder<T>(initial: T) {
    val state: MutableState<T> = mutableStateOf(initial)
}

/** animate*AsState for any value, on [composer]: the state holds the target at once. */
@Suppress("UNCHECKED_CAST")
fun <T> animateValueToTarget(targetValue: T, finishedListener: ((T) -> Unit)?, composer: Composer): State<T> {
    composer.startGroup(-1_017_020_301)
    var holder = composer.rememberedValue()
    if (holder !is TargetHolder<*>) {
        holder = TargetHolder(targetValue)
        composer.updateRememberedValue(holder)
    }
    holder as TargetHolder<T>
    if (holder.state.value != targetValue) {
        holder.state.value = targetValue
        if (finishedListener != null) composer.recordSideEffect { finishedListener(targetValue) }
    }
    composer.endGroup()
    return holder.state
}

fun animateFloatAsState(
    targetValue: Float,
    animationSpec: AnimationSpec<Float> = spring(),
    visibilityThreshold: Float = 0.01f,
    label: String = "FloatAnimation",
    finishedListener: ((Float) -> Unit)? = null,
): State<Float> = animateValueToTarget(targetValue, finishedListener, currentComposer)

fun animateDpAsState(
    targetValue: Dp,
    animationSpec: AnimationSpec<Dp> = spring(),
    label: String = "DpAnimation",
    finishedListener: ((Dp) -> Unit)? = null,
): State<Dp> = animateValueToTarget(targetValue, finishedListener, currentComposer)

fun animateIntAsState(
    targetValue: Int,
    animationSpec: AnimationSpec<Int> = spring(),
    label: String = "IntAnimation",
    finishedListener: ((Int) -> Unit)? = null,
): State<Int> = animateValueToTarget(targetValue, finishedListener, currentComposer)

/** A transition between states of type [S]; here it is always settled at its target. */
class Transition<S>(initialState: S, val label: String? = null) {
    private val current = mutableStateOf(initialState)
    private val target = mutableStateOf(initialState)

    val currentState: S get() = current.value
    val targetState: S get() = target.value
    val isRunning: Boolean get() = false

    /** Moves to [state] at once. */
    fun animateTo(state: S) {
        target.value = state
        current.value = state
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> updateTransition(targetState: T, label: String? = null): Transition<T> {
    val composer = currentComposer
    composer.startGroup(-1_017_020_302)
    var transition = composer.rememberedValue()
    if (transition !is Transition<*>) {
        transition = Transition(targetState, label)
        composer.updateRememberedValue(transition)
    }
    transition as Transition<T>
    if (transition.targetState != targetState) transition.animateTo(targetState)
    composer.endGroup()
    return transition
}
