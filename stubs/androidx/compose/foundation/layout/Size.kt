// Stand-in for Compose foundation's size, padding, offset, aspect-ratio and alignment modifiers.
// Nothing is laid out: each modifier is an element that keeps its name and arguments (dp as
// plain numbers), so a screen record can still say what size or padding a node asked for.
@file:JvmName("SizeModifiersKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A layout modifier of foundation: its [name] and its arguments. */
open class LayoutElement(val name: String, val args: List<Any?>) : Modifier.Element {
    override fun equals(other: Any?) = other is LayoutElement && other.javaClass == javaClass && other.name == name && other.args == args
    override fun hashCode() = name.hashCode() * 31 + args.hashCode()
    override fun toString() = "$name$args"
}

/** fillMaxWidth, fillMaxHeight or fillMaxSize with its fraction. */
class FillElement(val direction: String, val fraction: Float) : LayoutElement("fillMax$direction", listOf(fraction)) {
    companion object {
        fun width(fraction: Float) = FillElement("Width", fraction)
        fun height(fraction: Float) = FillElement("Height", fraction)
        fun size(fraction: Float) = FillElement("Size", fraction)
    }
}

/** A size in dp: minimum and maximum width and height (NaN where not given). */
class SizeElement(name: String, val minWidth: Float, val minHeight: Float, val maxWidth: Float, val maxHeight: Float) :
    LayoutElement(name, listOf(minWidth, minHeight, maxWidth, maxHeight))

class PaddingElement(val start: Float, val top: Float, val end: Float, val bottom: Float) :
    LayoutElement("padding", listOf(start, top, end, bottom)) {
    init {
        require((start >= 0f || start.isNaN()) && (top >= 0f || top.isNaN()) && (end >= 0f || end.isNaN()) && (bottom >= 0f || bottom.isNaN())) {
            "Padding must be non-negative"
        }
    }
}

class PaddingValuesElement(val paddingValues: PaddingValues) : LayoutElement("padding", listOf(paddingValues))

/**
 * rtlAware stays out of args, so here an offset and an absoluteOffset with equal x and y compare
 * equal, unlike Compose's offset element, which also compares rtlAware.
 */
class OffsetElement(val x: Float, val y: Float, val rtlAware: Boolean) : LayoutElement("offset", listOf(x, y))

class OffsetPxElement(val offset: Any?, val rtlAware: Boolean) : LayoutElement("offsetPx", listOf(offset))

/**
 * matchHeightConstraintsFirst stays out of args, so equality here and the record ignore it, while
 * Compose's aspect ratio element compares it.
 */
class AspectRatioElement(val aspectRatio: Float, val matchHeightConstraintsFirst: Boolean) :
    LayoutElement("aspectRatio", listOf(aspectRatio)) {
    init {
        require(aspectRatio > 0f) { "aspectRatio $aspectRatio must be > 0" }
    }
}

class WrapContentElement(val direction: String, val alignment: Any?, val unbounded: Boolean) :
    LayoutElement("wrapContent$direction", listOf(alignment, unbounded))

class HorizontalAlignElement(val horizontal: Alignment.Horizontal) : LayoutElement("align", listOf(horizontal))

class VerticalAlignElement(val vertical: Alignment.Vertical) : LayoutElement("align", listOf(vertical))

class IntrinsicSizeElement(val direction: String, val size: IntrinsicSize) : LayoutElement("intrinsic$direction", listOf(size))

enum class IntrinsicSize { Min, Max }

private const val UNSET = Float.NaN

// Sizes.
fun Modifier.width(width: Dp): Modifier = this then SizeElement("width", width.value, UNSET, width.value, UNSET)
fun Modifier.height(height: Dp): Modifier = this then SizeElement("height", UNSET, height.value, UNSET, height.value)
fun Modifier.size(size: Dp): Modifier = this then SizeElement("size", size.value, size.value, size.value, size.value)
fun Modifier.size(width: Dp, height: Dp): Modifier = this then SizeElement("size", width.value, height.value, width.value, height.value)
fun Modifier.size(size: androidx.compose.ui.unit.DpSize): Modifier = size(size.width, size.height)
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier =
    this then SizeElement("widthIn", min.value, UNSET, max.value, UNSET)
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier =
    this then SizeElement("heightIn", UNSET, min.value, UNSET, max.value)
fun Modifier.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified): Modifier =
    this then SizeElement("sizeIn", minWidth.value, minHeight.value, maxWidth.value, maxHeight.value)
fun Modifier.requiredWidth(width: Dp): Modifier = this then SizeElement("requiredWidth", width.value, UNSET, width.value, UNSET)
fun Modifier.requiredHeight(height: Dp): Modifier = this then SizeElement("requiredHeight", UNSET, height.value, UNSET, height.value)
fun Modifier.requiredSize(size: Dp): Modifier = this then SizeElement("requiredSize", size.value, size.value, size.value, size.value)
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier =
    this then SizeElement("defaultMinSize", minWidth.value, minHeight.value, UNSET, UNSET)
fun Modifier.width(intrinsicSize: IntrinsicSize): Modifier = this then IntrinsicSizeElement("Width", intrinsicSize)
fun Modifier.height(intrinsicSize: IntrinsicSize): Modifier = this then IntrinsicSizeElement("Height", intrinsicSize)

fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this then FillElement.width(fraction)
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this then FillElement.height(fraction)
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this then FillElement.size(fraction)

fun Modifier.wrapContentWidth(align: Alignment.Horizontal = Alignment.CenterHorizontally, unbounded: Boolean = false): Modifier =
    this then WrapContentElement("Width", align, unbounded)
fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically, unbounded: Boolean = false): Modifier =
    this then WrapContentElement("Height", align, unbounded)
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false): Modifier =
    this then WrapContentElement("Size", align, unbounded)

// Padding.
fun Modifier.padding(all: Dp): Modifier = this then PaddingElement(all.value, all.value, all.value, all.value)
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier =
    this then PaddingElement(horizontal.value, vertical.value, horizontal.value, vertical.value)
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    this then PaddingElement(start.value, top.value, end.value, bottom.value)
fun Modifier.padding(paddingValues: PaddingValues): Modifier = this then PaddingValuesElement(paddingValues)
/**
 * This gives the same padding element as padding(start, top, end, bottom), so the two are equal
 * and print alike here; Compose marks absolute padding as not mirrored in right-to-left layouts.
 */
fun Modifier.absolutePadding(left: Dp = Dp(0f), top: Dp = Dp(0f), right: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    this then PaddingElement(left.value, top.value, right.value, bottom.value)

// Offset and aspect ratio.
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = this then OffsetElement(x.value, y.value, true)
fun Modifier.absoluteOffset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = this then OffsetElement(x.value, y.value, false)
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier =
    this then AspectRatioElement(ratio, matchHeightConstraintsFirst)

/** SizeKt as compiled code names the file's functions: dp as plain numbers. */
object SizeKt {
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
}

/** PaddingKt as compiled code names the file's functions: dp as plain numbers. */
object PaddingKt {
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** padding$default: bit 0..3 of [defaults] leave start, top, end, bottom at zero. */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            Dp(if (defaults and 1 != 0) 0f else start),
            Dp(if (defaults and 2 != 0) 0f else top),
            Dp(if (defaults and 4 != 0) 0f else end),
            Dp(if (defaults and 8 != 0) 0f else bottom),
        )
}
