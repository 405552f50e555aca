// Stand-in for Compose UI's layout modifiers: kept in the chain. Nothing is measured or
// positioned, so the measure blocks and position callbacks are never run.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.inert

fun Modifier.layoutId(layoutId: Any): Modifier = inert("layoutId", layoutId)

fun Modifier.onGloballyPositioned(onGloballyPositioned: Any): Modifier = inert("onGloballyPositioned", onGloballyPositioned)

fun Modifier.onSizeChanged(onSizeChanged: Any): Modifier = inert("onSizeChanged", onSizeChanged)

fun Modifier.layout(measure: Any): Modifier = inert("layout", measure)

/** The compiled forms: b is layout { }, c layoutId, d onGloballyPositioned. */
object a_2 {
    @JvmStatic fun b(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier = modifier.layout(measure)
    @JvmStatic fun c(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)
    @JvmStatic fun d(modifier: Modifier, onGloballyPositioned: Function1<*, *>): Modifier = modifier.onGloballyPositioned(onGloballyPositioned)
}
