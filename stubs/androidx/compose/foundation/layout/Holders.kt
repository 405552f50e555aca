// Holders for Compose foundation.layout's file classes under their short names "a_2" (aspect
// ratio, offset and padding), "b_2" (the Box scope) and "c_2" (sizes): the compiled code's
// members, with dp as plain numbers, handing on to the modifiers of Size.kt.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object a_2 {
    @JvmStatic fun d(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
    @JvmStatic fun e(padding: PaddingValues, layoutDirection: Any?): Float = padding.calculateEndPadding(layoutDirection).value
    @JvmStatic fun f(padding: PaddingValues, layoutDirection: Any?): Float = padding.calculateStartPadding(layoutDirection).value

    /** offset { ... }: the lambda gives the offset in pixels. */
    @JvmStatic fun h(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier then OffsetPxElement(offset, true)
    @JvmStatic fun i(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(Dp(x), Dp(y))
    @JvmStatic fun j(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
    @JvmStatic fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    /** padding(horizontal, vertical) with bits 0 and 1 of [defaults] leaving a side at zero. */
    @JvmStatic fun m(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(Dp(if (defaults and 1 != 0) 0f else horizontal), Dp(if (defaults and 2 != 0) 0f else vertical))

    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** padding(start, top, end, bottom) with bits 0..3 of [defaults] leaving a side at zero. */
    @JvmStatic fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        PaddingKt.padding(modifier, start, top, end, bottom, defaults)

    /** A layout modifier taking one number, kept as it is. */
    @JvmStatic fun p(modifier: Modifier, value: Int): Modifier = modifier then LayoutElement("layout", listOf(value))
}

typealias b_2 = BoxScope

object c_2 {
    /** fillMaxWidth(), fillMaxHeight() and fillMaxSize() with nothing before them. */
    @JvmField val a: FillElement = FillElement.width(1f)
    @JvmField val b: FillElement = FillElement.height(1f)
    @JvmField val c: FillElement = FillElement.size(1f)

    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    @JvmStatic fun f(modifier: Modifier, height: Int): Modifier = modifier.height(Dp(height.toFloat()))
    @JvmStatic fun m(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    @JvmStatic fun m(modifier: Modifier, size: Int): Modifier = modifier.size(Dp(size.toFloat()))
    @JvmStatic fun n(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))
    @JvmStatic fun q(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
    @JvmStatic fun q(modifier: Modifier, width: Int): Modifier = modifier.width(Dp(width.toFloat()))
    @JvmStatic fun s(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** wrapContentSize(align) with bit 0 of [defaults] taking the centre and bit 1 bounded. */
    @JvmStatic fun t(modifier: Modifier, align: Alignment?, defaults: Int): Modifier =
        modifier.wrapContentSize(if (defaults and 1 != 0 || align == null) Alignment.Center else align)

    @JvmStatic fun u(modifier: Modifier): Modifier = modifier.wrapContentWidth()
}
