// Holders for Compose foundation's file classes under their short names "a_2" (background,
// clickable and combinedClickable as compiled code calls them, colours as ARGB longs) and "h_2"
// (the composed scroll modifier factory).
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** background(brush, shape, alpha) with bit 1 of [defaults] taking the rectangle shape. */
    @JvmStatic fun a(modifier: Modifier, brush: Brush, shape: Shape?, defaults: Int): Modifier =
        modifier.background(brush, if (defaults and 2 != 0 || shape == null) RectangleShape else shape)

    @JvmStatic fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** clickable(enabled, onClickLabel, onClick) with bits 0 and 1 of [defaults] taking enabled and no label. */
    @JvmStatic fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(
            enabled = defaults and 1 != 0 || enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
        ) { onClick.invoke() }

    /** combinedClickable(onLongClick, onClick); the label argument is kept only when given. */
    @JvmStatic fun f(modifier: Modifier, onClickLabel: String?, onLongClick: Function0<*>?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.combinedClickable(
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            onLongClick = onLongClick?.let { { it.invoke(); Unit } },
        ) { onClick.invoke() }
}

/** The composed scroll modifier: [state] scrolled vertically or horizontally. */
class h_2(
    private val state: ScrollState,
    private val reverseScrolling: Boolean,
    private val flingBehavior: Any?,
    private val isScrollable: Boolean,
    private val isVertical: Boolean,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        if (isVertical) modifier.verticalScroll(state, isScrollable, null, reverseScrolling)
        else modifier.horizontalScroll(state, isScrollable, null, reverseScrolling)
}
