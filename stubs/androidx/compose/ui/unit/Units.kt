// Stand-in for Compose's units: dp and sp sizes, kept as numbers (nothing is laid out).
package androidx.compose.ui.unit

import androidx.compose.ui.geometry.Offset

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun unaryMinus() = Dp(-value)
    /**
     * Dp.Unspecified prints as "NaN.dp" here, where Compose prints "Dp.Unspecified".
     */
    override fun toString() = "$value.dp"

    companion object {
        val Hairline = Dp(0f)
        val Unspecified = Dp(Float.NaN)
        val Infinity = Dp(Float.POSITIVE_INFINITY)
    }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())

@JvmInline
value class TextUnit(val value: Float) {
    companion object {
        val Unspecified = TextUnit(Float.NaN)
    }
}

val Int.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
val Double.sp: TextUnit get() = TextUnit(toFloat())

@JvmInline
value class IntOffset(val packedValue: Long) {
    val x: Int get() = (packedValue shr 32).toInt()
    val y: Int get() = packedValue.toInt()

    companion object {
        val Zero = IntOffset(0L)
    }
}

fun IntOffset(x: Int, y: Int) = IntOffset((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))

@JvmInline
value class IntSize(val packedValue: Long) {
    val width: Int get() = (packedValue shr 32).toInt()
    val height: Int get() = packedValue.toInt()
}

fun IntSize(width: Int, height: Int) = IntSize((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))

data class DpSize(val width: Dp, val height: Dp)

/** A measurement limit, as Compose's packed Constraints; kept as four numbers here. */
data class Constraints(
    val minWidth: Int = 0,
    val maxWidth: Int = Infinity,
    val minHeight: Int = 0,
    val maxHeight: Int = Infinity,
) {
    val hasBoundedWidth: Boolean get() = maxWidth != Infinity
    val hasBoundedHeight: Boolean get() = maxHeight != Infinity

    companion object {
        const val Infinity = Int.MAX_VALUE
        /**
         * Accepts any width and height, negative ones included; Compose's Constraints.fixed
         * requires them to be non-negative.
         */
        fun fixed(width: Int, height: Int) = Constraints(width, width, height, height)
    }
}

interface Density {
    val density: Float
    val fontScale: Float

    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = Math.round(toPx())
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    fun TextUnit.toPx(): Float = value * fontScale * density

    /** The compiled names: c0 is roundToPx of a dp value, U toPx of a dp value or toDp of pixels. */
    fun c0(dp: Float): Int = Math.round(dp * density)
    fun U(dp: Float): Float = dp * density
    fun U(px: Int): Float = px / density
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}

enum class LayoutDirection { Ltr, Rtl }

fun Offset.round(): IntOffset = IntOffset(Math.round(x), Math.round(y))
