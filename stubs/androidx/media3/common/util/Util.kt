// Stand-ins for media3's util helpers: Util (the app's o2.v_2, renamed util.Util / util.Platform),
// Assertions (o2.a_2, renamed util.Checks) and Consumer.
package androidx.media3.common.util

import android.os.Build
import androidx.media3.common.C

object Util {
    /** The device's SDK level. */
    @JvmField val SDK_INT: Int = Build.VERSION.SDK_INT

    /** SDK_INT as the app reads it. */
    @JvmField val a_4: Int = SDK_INT

    /** Microseconds to milliseconds, keeping C.TIME_UNSET and C.TIME_END_OF_SOURCE (usToMs). */
    @JvmStatic
    fun a0(timeUs: Long): Long =
        if (timeUs == C.TIME_UNSET || timeUs == C.TIME_END_OF_SOURCE) timeUs else timeUs / 1000

    /** Milliseconds to microseconds, keeping C.TIME_UNSET and C.TIME_END_OF_SOURCE (msToUs). */
    @JvmStatic
    fun N(timeMs: Long): Long =
        if (timeMs == C.TIME_UNSET || timeMs == C.TIME_END_OF_SOURCE) timeMs else timeMs * 1000

    /** [value] clamped to [min]..[max] (constrainValue). */
    @JvmStatic
    fun i(value: Float, min: Float, max: Float): Float = maxOf(min, minOf(value, max))
}

object Assertions {
    /** Throws IllegalStateException unless [expression] holds (checkState). */
    @JvmStatic
    fun i(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun checkState(expression: Boolean) = i(expression)

    @JvmStatic
    fun <T> checkStateNotNull(reference: T?): T = reference ?: throw IllegalStateException()

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}

fun interface Consumer<T> {
    fun accept(t: T)
}
