// Stand-in for Compose material3's Slider: it records a slider node showing its value; setting the
// node's progress calls onValueChange and then onValueChangeFinished, as a finished drag does.
// The thumb and the track are composed with the slider's state; they record nothing themselves.
package androidx.compose.material3

import androidx.compose.material3.internal.invokeContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize

@ExperimentalMaterial3Api
class SliderState(
    value: Float = 0f,
    val steps: Int = 0,
    val onValueChangeFinished: (() -> Unit)? = null,
    val valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
) {
    var onValueChange: ((Float) -> Unit)? = null

    var value: Float = value.coerceIn(valueRange.start, valueRange.endInclusive)
        set(newValue) {
            field = snap(newValue.coerceIn(valueRange.start, valueRange.endInclusive))
        }

    /** The value as a fraction of the range. */
    val coercedValueAsFraction: Float
        get() {
            val span = valueRange.endInclusive - valueRange.start
            return if (span == 0f) 0f else ((value - valueRange.start) / span).coerceIn(0f, 1f)
        }

    /** A slider with steps only rests on them. */
    private fun snap(v: Float): Float {
        if (steps <= 0) return v
        val span = valueRange.endInclusive - valueRange.start
        val step = span / (steps + 1)
        return valueRange.start + Math.round((v - valueRange.start) / step) * step
    }

    /** Moves the slider as the user would: the new value is reported, then the drag finishes. */
    fun moveTo(newValue: Float) {
        value = newValue
        val report = onValueChange
        if (report != null) report(value)
        onValueChangeFinished?.invoke()
    }
}

class SliderColors(
    val thumbColor: Color,
    val activeTrackColor: Color,
    val activeTickColor: Color,
    val inactiveTrackColor: Color,
    val inactiveTickColor: Color,
    val disabledThumbColor: Color,
    val disabledActiveTrackColor: Color,
    val disabledActiveTickColor: Color,
    val disabledInactiveTrackColor: Color,
    val disabledInactiveTickColor: Color,
)

object SliderDefaults {
    @Composable
    fun colors(
        thumbColor: Color = MaterialTheme.colorScheme.primary,
        activeTrackColor: Color = MaterialTheme.colorScheme.primary,
        activeTickColor: Color = MaterialTheme.colorScheme.onPrimary,
        inactiveTrackColor: Color = MaterialTheme.colorScheme.surfaceVariant,
        inactiveTickColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledThumbColor: Color = MaterialTheme.colorScheme.onSurface,
        disabledActiveTrackColor: Color = MaterialTheme.colorScheme.onSurface,
        disabledActiveTickColor: Color = MaterialTheme.colorScheme.onSurface,
        disabledInactiveTrackColor: Color = MaterialTheme.colorScheme.onSurface,
        disabledInactiveTickColor: Color = MaterialTheme.colorScheme.onSurface,
    ): SliderColors = SliderColors(
        thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor, disabledThumbColor,
        disabledActiveTrackColor, disabledActiveTickColor, disabledInactiveTrackColor, disabledInactiveTickColor,
    )

    /** The thumb: drawn by the library, nothing to record here. */
    @Composable
    fun Thumb(
        interactionSource: Any?,
        modifier: Modifier = Modifier,
        colors: SliderColors? = null,
        enabled: Boolean = true,
        thumbSize: DpSize? = null,
    ) {}

    /** The track: drawn by the library, nothing to record here. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Track(
        sliderState: SliderState,
        modifier: Modifier = Modifier,
        colors: SliderColors? = null,
        enabled: Boolean = true,
    ) {}
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onValueChangeFinished: (() -> Unit)? = null,
    colors: SliderColors? = null,
    interactionSource: Any? = null,
    steps: Int = 0,
    thumb: @Composable (SliderState) -> Unit = {},
    track: @Composable (SliderState) -> Unit = {},
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
) {
    val state = SliderState(value, steps, onValueChangeFinished, valueRange)
    state.onValueChange = onValueChange
    showSlider(state, modifier, enabled, thumb, track, currentComposer)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Slider(
    state: SliderState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SliderColors? = null,
    interactionSource: Any? = null,
    thumb: @Composable (SliderState) -> Unit = {},
    track: @Composable (SliderState) -> Unit = {},
) = showSlider(state, modifier, enabled, thumb, track, currentComposer)

/**
 * The compiled form of the value slider: value, onValueChange, modifier, enabled,
 * onValueChangeFinished, colors, interactionSource, steps, thumb, track, valueRange, the composer,
 * two changed words and the defaults mask.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
fun Slider(
    value: Float,
    onValueChange: Any?,
    modifier: Modifier?,
    enabled: Boolean,
    onValueChangeFinished: Any?,
    colors: Any?,
    interactionSource: Any?,
    steps: Int,
    thumb: Any?,
    track: Any?,
    valueRange: ClosedFloatingPointRange<Float>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    val finished = if (default and 16 != 0) null else onValueChangeFinished as (() -> Unit)?
    val range = if (default and 1024 != 0 || valueRange == null) 0f..1f else valueRange
    val state = SliderState(value, if (default and 128 != 0) 0 else steps, finished, range)
    state.onValueChange = { v -> (onValueChange as Function1<Any?, Any?>).invoke(v) }
    showSlider(state, if (default and 4 != 0) null else modifier, default and 8 != 0 || enabled,
        if (default and 256 != 0) null else thumb, if (default and 512 != 0) null else track, composer)
}

/** Records the slider and composes its thumb and track with its state. */
@OptIn(ExperimentalMaterial3Api::class)
fun showSlider(state: SliderState, modifier: Modifier?, enabled: Boolean, thumb: Any?, track: Any?, composer: Composer) {
    emitNode("slider", modifier ?: Modifier, composer, configure = {
        progress = state.value
        onProgressChange = { state.moveTo(it) }
        this.enabled = this.enabled && enabled
    }) {
        invokeContent(thumb, composer, state)
        invokeContent(track, composer, state)
    }
}
