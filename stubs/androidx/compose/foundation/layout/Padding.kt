// Stand-in for Compose foundation's padding values: the four sides in dp, read by the code (a
// scaffold's inner padding, a list's content padding) and never applied to a layout.
@file:JvmName("PaddingValuesKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

interface PaddingValues {
    fun calculateLeftPadding(layoutDirection: Any?): Dp
    fun calculateTopPadding(): Dp
    fun calculateRightPadding(layoutDirection: Any?): Dp
    fun calculateBottomPadding(): Dp

    // The compiled code's names of the same members, with dp as plain numbers.
    fun a(): Float = calculateBottomPadding().value
    fun b(layoutDirection: Any?): Float = calculateLeftPadding(layoutDirection).value
    fun c(layoutDirection: Any?): Float = calculateRightPadding(layoutDirection).value
    fun d(): Float = calculateTopPadding().value
}

/** Padding given by its start, top, end and bottom sides, in dp. */
class PaddingValuesImpl(val start: Float, val top: Float, val end: Float, val bottom: Float) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: Any?) = Dp(if (isRtl(layoutDirection)) end else start)
    override fun calculateTopPadding() = Dp(top)
    override fun calculateRightPadding(layoutDirection: Any?) = Dp(if (isRtl(layoutDirection)) start else end)
    override fun calculateBottomPadding() = Dp(bottom)

    override fun equals(other: Any?) =
        other is PaddingValuesImpl && other.start == start && other.top == top && other.end == end && other.bottom == bottom

    override fun hashCode() = ((start.hashCode() * 31 + top.hashCode()) * 31 + end.hashCode()) * 31 + bottom.hashCode()
    override fun toString() = "PaddingValues(start=$start.dp, top=$top.dp, end=$end.dp, bottom=$bottom.dp)"
}

/** Whether [layoutDirection] (a LayoutDirection, by name or by ordinal) is right to left. */
internal fun isRtl(layoutDirection: Any?): Boolean = when (layoutDirection) {
    is Enum<*> -> layoutDirection.name == "Rtl"
    is Int -> layoutDirection == 1
    else -> layoutDirection?.toString() == "Rtl"
}

fun PaddingValues.calculateStartPadding(layoutDirection: Any?): Dp =
    if (isRtl(layoutDirection)) calculateRightPadding(layoutDirection) else calculateLeftPadding(layoutDirection)

fun PaddingValues.calculateEndPadding(layoutDirection: Any?): Dp =
    if (isRtl(layoutDirection)) calculateLeftPadding(layoutDirection) else calculateRightPadding(layoutDirection)

fun PaddingValues(all: Dp): PaddingValues = PaddingValuesImpl(all.value, all.value, all.value, all.value)

fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): PaddingValues =
    PaddingValuesImpl(horizontal.value, vertical.value, horizontal.value, vertical.value)

fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): PaddingValues =
    PaddingValuesImpl(start.value, top.value, end.value, bottom.value)
