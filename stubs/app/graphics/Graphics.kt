// Stand-in for Compose graphics under the renamed package "app.graphics": the brush types, packed
// colour helpers and the Rect conversion that the text-style and scroll-capture internals call.
package app.graphics

import android.graphics.Rect
import app.unit.Bounds

typealias Brush = androidx.compose.ui.graphics.Brush

/** A brush that paints through a shader. */
abstract class ShaderBrush : androidx.compose.ui.graphics.Brush()

/** Packed colours as the compiled code passes them (ARGB in the upper 32 bits, 16 = unspecified). */
object Colors {
    const val UNSPECIFIED: Long = 16L

    /** The alpha of a packed sRGB colour (colour space id 0 in the low 6 bits). */
    @JvmStatic
    fun alphaOf(value: Long): Float =
        if ((value and 0x3fL) == 0L) ((value ushr 56) and 0xffL) / 255f
        else halfToFloat(((value ushr 6) and 0xffffL).toInt())

    @JvmStatic
    fun valuesEqual(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun describe(value: Long): String =
        if (value == UNSPECIFIED) "Color.Unspecified"
        else "Color(%08X)".format((value ushr 32).toInt())

    private fun halfToFloat(bits: Int): Float {
        val sign = if (bits and 0x8000 != 0) -1f else 1f
        val exp = (bits ushr 10) and 0x1f
        val mant = bits and 0x3ff
        return sign * when (exp) {
            0 -> mant / 1024f * Math.pow(2.0, -14.0).toFloat()
            31 -> if (mant == 0) Float.POSITIVE_INFINITY else Float.NaN
            else -> (1 + mant / 1024f) * Math.pow(2.0, (exp - 15).toDouble()).toFloat()
        }
    }
}

fun Bounds.toAndroidRect(): Rect = Rect(left, top, right, bottom)
