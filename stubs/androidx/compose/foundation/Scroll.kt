// Stand-in for Compose foundation's scroll state and scroll modifiers. Nothing is laid out, so
// the state keeps the position that the code sets and every scroll ends at once.
package androidx.compose.foundation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.inert

open class ScrollState(initial: Int) : ScrollableState {
    private val position = mutableIntStateOf(initial)

    /** The scroll position in pixels. */
    val value: Int get() = position.intValue

    /** The largest position; with nothing measured it has no bound. */
    var maxValue: Int = Int.MAX_VALUE
        internal set

    val interactionSource: MutableInteractionSource = MutableInteractionSource()

    override val isScrollInProgress: Boolean get() = false
    override val canScrollForward: Boolean get() = value < maxValue
    override val canScrollBackward: Boolean get() = value > 0

    suspend fun scrollTo(value: Int): Float {
        val old = this.value
        position.intValue = value.coerceIn(0, maxValue)
        return (this.value - old).toFloat()
    }

    suspend fun animateScrollTo(value: Int, animationSpec: AnimationSpec<Float>? = null) {
        scrollTo(value)
    }

    override fun dispatchRawDelta(delta: Float): Float {
        val old = value
        position.intValue = (value + delta.toInt()).coerceIn(0, maxValue)
        return (value - old).toFloat()
    }

    override suspend fun scrollBy(value: Float): Float = dispatchRawDelta(value)
}

fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

fun Modifier.verticalScroll(
    state: ScrollState,
    enabled: Boolean = true,
    flingBehavior: FlingBehavior? = null,
    reverseScrolling: Boolean = false,
): Modifier = inert("verticalScroll", state, enabled, reverseScrolling)

fun Modifier.horizontalScroll(
    state: ScrollState,
    enabled: Boolean = true,
    flingBehavior: FlingBehavior? = null,
    reverseScrolling: Boolean = false,
): Modifier = inert("horizontalScroll", state, enabled, reverseScrolling)
