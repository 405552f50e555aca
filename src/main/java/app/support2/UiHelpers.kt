package app.support2

import A.U0_2
import B.G0_2
import B.L0_2
import B0.e_2
import B0.f_2
import B0.j_2
import B0.n_2
import B0.z_2
import D.C0_2
import Ea.c_2
import G.V
import Ga.q_2
import I8.C_2
import I8.G_2
import I8.J_2
import I8.M_2
import I8.N_2
import O0.c1_2
import O0.q0_2
import O9.g_2
import V8.K_2
import V8.V0_2
import V8.p0_2
import W0.I_2
import W3.F0_2
import W3.H0_2
import W3.Q_2
import W3.Y_2
import W3.c0_2
import Wa.E_2
import Wa.S_2
import Wa.b0_2
import Wa.i0_2
import Wa.j0_2
import Wa.s0_2
import Y.O_2
import Y.X0_2
import Y.u3
import Y.x3_2
import Z7.s_2
import ab.w_2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import android.widget.PopupWindow
import androidx.compose.foundation.h_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import b0.W
import com.google.android.gms.internal.firebase_auth_api.zzafj
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import app.ui.compose3.m0_2
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import app.cast.ui2.d_2
import j0.b_2
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.RoundingMode
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.jvm.internal.B_2
import kotlin.jvm.internal.l_2
import la.p_2
import app.support3.A_2
import app.support3.o_2
import q.x_2
import s0.i_2
import v0.L_2
import v0.T
import v0.u_2

/**
 * Abstract holder whose companion carries every static helper below; only signInWithRecaptcha
 * needs an instance, because it calls the abstract requestProviderToken. The unchecked-cast
 * suppression covers the many casts of stored slot values, vararg arrays and serializer lists to
 * concrete types.
 */
@Suppress("UNCHECKED_CAST")
abstract class UiHelpers {

    companion object {

        /**
         * Reflective handle for PopupWindow.setWindowLayoutType, used only below API 23; stays
         * null when the lookup failed.
         */
        @JvmField
        var windowLayoutTypeMethod: Method? = null

        /**
         * Set to true after the first lookup attempt whether or not it succeeded, so a failed
         * lookup is not retried and later calls simply skip the invoke.
         */
        @JvmField
        var windowLayoutTypeResolved: Boolean = false

        /**
         * Reflective handle for PopupWindow's private mOverlapAnchor field, used only below API
         * 23; null when the lookup failed.
         */
        @JvmField
        var overlapAnchorField: Field? = null

        /**
         * Set to true after the first field lookup, successful or not, so the lookup runs at most
         * once.
         */
        @JvmField
        var overlapAnchorResolved: Boolean = false

        @JvmField
        var auxIcon: f_2? = null

        @JvmField
        var spareIcon: f_2? = null

        /**
         * Filled by createPlayArrowIcon on its first call; from then on that method returns this
         * same object.
         */
        @JvmField
        var cachedIcon: f_2? = null

        /**
         * Filled by createWarningAmberIcon on its first call and returned by it afterwards.
         */
        @JvmField
        var cachedIconExtra: f_2? = null

        /**
         * Up-arrow toggle icon for StreamDetailScreen, built the first time the description is
         * shown expanded and reused by every later pass.
         */
        @JvmField
        var arrowCircleUpIcon: f_2? = null

        @JvmField
        var reserveIcon: f_2? = null

        /**
         * Replaces each "%s" in template, left to right, with the next argument's string form, and
         * appends any leftover arguments in brackets. For example, ("a=%s b=%s", 1) gives "a=1
         * b=%s" and ("%s", 1, 2) gives "1 [2]". A null template becomes the text "null" through
         * Kotlin's nullable toString, and other specifiers such as "%d" are copied unchanged
         * because only "%s" is searched for.
         */
        @JvmStatic
        fun formatMessage(template: String?, vararg args: Any?): String {
            val messagePattern = template.toString()
            // Arguments are turned into strings in place in the vararg array before any text is
            // built, so each argument's toString runs exactly once and a failure is handled right
            // there.
            val arguments = args as Array<Any?>
            for (index in arguments.indices) {
                val arg = arguments[index]
                // A null argument prints as the word null instead of raising an exception.
                if (arg == null) {
                    arguments[index] = "null"
                } else {
                    try {
                        arguments[index] = arg.toString()
                    } catch (e: Exception) {
                        // When toString throws, the argument is described by class name and
                        // identity hash, e.g. "<com.x.Foo@1b6d3586 threw
                        // java.lang.IllegalStateException>", and a warning with the exception is
                        // logged, so a bad argument never makes the formatting fail.
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        arguments[index] = "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // Capacity is only an estimate of 16 characters per argument plus the template; the
            // builder grows if that is too small.
            val builder = StringBuilder(arguments.size * 16 + messagePattern.length)
            var argIndex = 0
            var startIndex = 0
            // The loop ends when the arguments run out or no "%s" remains after startIndex; after
            // each substitution startIndex moves past the two placeholder characters so the same
            // placeholder is never matched twice.
            while (argIndex < arguments.size) {
                val placeholderIndex = messagePattern.indexOf("%s", startIndex)
                if (placeholderIndex == -1) {
                    break
                }
                builder.append(messagePattern, startIndex, placeholderIndex)
                builder.append(arguments[argIndex])
                startIndex = placeholderIndex + 2
                argIndex++
            }
            // Copies the template tail after the last substituted placeholder, including any "%s"
            // left over because there were fewer arguments than placeholders.
            builder.append(messagePattern, startIndex, messagePattern.length)
            // Arguments beyond the placeholders are not dropped but listed after the text,
            // separated by ", " inside " [" and "]".
            if (argIndex < arguments.size) {
                builder.append(" [")
                builder.append(arguments[argIndex])
                for (i in argIndex + 1 until arguments.size) {
                    builder.append(", ")
                    builder.append(arguments[i])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Binary GCD of two non-negative values
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            // Both inputs go to m0_2.q with their names before any arithmetic.
            m0_2.q(a, "a")
            m0_2.q(b, "b")
            // gcd(0, b) is b and gcd(a, 0) is a, so gcd(0, 0) is 0. These early returns also keep
            // countTrailingZeroBits away from a zero input, which would report 64.
            if (a == 0L) {
                return b
            }
            if (b == 0L) {
                return a
            }
            // The powers of two are split off both values; the common part is restored at the end
            // as the smaller of the two shift counts.
            val aTwos = a.countTrailingZeroBits()
            var ai = a shr aTwos
            val bTwos = b.countTrailingZeroBits()
            var bi = b shr bTwos
            // Loop invariant: ai and bi are both odd. Each pass keeps the smaller value in bi and
            // replaces ai by the odd part of the difference. Trace gcd(12, 18): ai=3, bi=9;
            // delta=-6, so bi becomes 3 and ai becomes 6 with one trailing zero removed, i.e. 3;
            // the loop ends, and 3 shl min(2, 1) gives 6.
            while (ai != bi) {
                val delta = ai - bi
                // This takes the minimum without a branch: delta shr 63 is all ones for a negative
                // delta and zero otherwise, so minDeltaOrZero is delta when ai < bi and 0
                // otherwise. absDelta then equals |delta|, and bi += minDeltaOrZero turns bi into
                // min(ai, bi).
                val minDeltaOrZero = (delta shr 63) and delta
                val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                bi += minDeltaOrZero
                ai = absDelta shr absDelta.countTrailingZeroBits()
            }
            return ai shl Math.min(aTwos, bTwos)
        }

        /**
         * Multiplies two longs and returns Long.MAX_VALUE or Long.MIN_VALUE, matching the sign of
         * the true product, when that product does not fit, instead of letting it wrap.
         */
        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            // Counts the redundant sign bits of both operands. A sum above 65 means the two
            // magnitudes together need few enough bits that the plain product cannot overflow. For
            // 3 * 5, each operand contributes 62 + 0, the sum is 124, and 15 is returned directly.
            val leadingZeros = a.countLeadingZeroBits() + a.inv().countLeadingZeroBits() +
                b.countLeadingZeroBits() + b.inv().countLeadingZeroBits()
            if (leadingZeros > 65) {
                return a * b
            }
            // Long.MAX_VALUE for a positive result, Long.MIN_VALUE for a negative one
            val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
            // A sum below 64 means the product is certainly too large; for example 2^32 * 2^32
            // gives 31 + 0 twice, i.e. 62, and returns Long.MAX_VALUE. MIN_VALUE times a negative
            // number is also caught here, because its true result is positive and beyond
            // MAX_VALUE.
            if ((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L))) {
                return limit
            }
            val result = a * b
            // The borderline sums of 64 and 65 are settled by dividing back; a mismatch means the
            // multiplication wrapped. When a is 0 the division is skipped and the product 0 is
            // returned.
            return if (a != 0L && result / a != b) limit else result
        }

        /**
         * Adds two longs and throws ArithmeticException instead of wrapping when the sum does not
         * fit.
         */
        @JvmStatic
        fun checkedAdd(a: Long, b: Long): Long {
            val result = a + b
            // Overflow is only possible when a and b have the same sign and the result's sign
            // differs from a. Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE; a xor b is
            // non-negative and a xor result is negative, so this throws.
            if (!(((a xor b) < 0L) or ((a xor result) >= 0L))) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result
        }

        /**
         * Divides p by q with the given rounding mode, starting from the truncated quotient and
         * remainder. q == 0 throws ArithmeticException from the division itself, before any mode
         * is looked at.
         */
        @JvmStatic
        fun divideRounded(p: Long, q: Long, mode: RoundingMode): Long {
            val div = p / q
            val rem = p - q * div
            // An exact division returns the quotient at once for every mode, UNNECESSARY included.
            if (rem == 0L) {
                return div
            }
            // signum is 1 when p and q have the same sign (a positive exact quotient) and -1
            // otherwise: (p xor q) shr 63 is 0 or -1, and "or 1" maps those to 1 and -1. Every
            // mode that rounds moves div one step away from zero in this direction.
            val signum = ((p xor q) shr 63).toInt() or 1
            return when (mode) {
                // This branch is reached only with a nonzero remainder, so it always throws.
                RoundingMode.UNNECESSARY -> {
                    if (rem != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    div
                }

                RoundingMode.DOWN -> div
                RoundingMode.UP -> div + signum
                // FLOOR moves only negative quotients. For -7 / 2, div is -3, rem is -1 and signum
                // is -1, giving -4; for 7 / 2 the result stays 3. CEILING is the mirror case.
                RoundingMode.FLOOR -> if (signum < 0) div + signum else div
                RoundingMode.CEILING -> if (signum > 0) div + signum else div
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN ->
                {
                    // step equals 2*|rem| - |q| without forming 2*|rem|: a positive step means the
                    // remainder is past half of q, and zero means exactly half.
                    val absRem = Math.abs(rem)
                    val step = absRem - (Math.abs(q) - absRem)
                    // At an exact half (step 0), HALF_UP always rounds away from zero, HALF_EVEN
                    // does so only when div is odd, and HALF_DOWN keeps div. Example 7 / 2 with
                    // HALF_EVEN: div 3, rem 1, step 1 - 1 = 0, div is odd, so the result is 4; 5 /
                    // 2 gives 2.
                    if (if (step == 0L) mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (div and 1L) != 0L else step > 0L) {
                        div + signum
                    } else {
                        div
                    }
                }
            }
        }

        @JvmStatic
        fun areEqual(i0: Int, i1: Int): Boolean {
            return i0 == i1
        }

        @JvmStatic
        fun identity(source: g_2): g_2 {
            return source
        }

        /**
         * Routes an error with nowhere else to go. A null becomes a NullPointerException with a
         * fixed message. Anything other than the six listed RxJava and JVM exception types is
         * wrapped in UndeliverableException; the listed types pass through as they are.
         */
        @JvmStatic
        fun reportError(e: Throwable?) {
            var throwable: Throwable
            if (e == null) {
                throwable = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            } else {
                throwable = e
                if (throwable !is OnErrorNotImplementedException &&
                    throwable !is MissingBackpressureException &&
                    throwable !is IllegalStateException &&
                    throwable !is NullPointerException &&
                    throwable !is IllegalArgumentException &&
                    throwable !is CompositeException
                ) {
                    throwable = UndeliverableException(throwable)
                }
            }
            // The stack trace is printed first, then the throwable goes to the current thread's
            // uncaught-exception handler; this method itself does not rethrow.
            throwable.printStackTrace()
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, throwable)
        }

        /**
         * Calls the callable, runs U9.b_2.a on the result with the given message, and returns it
         * cast to O9.n_2. Anything thrown by the call, that check or the cast goes through
         * ga.d_2.c, and whatever that returns is thrown.
         */
        @JvmStatic
        fun requireSchedulerResult(callable: Callable<*>): O9.n_2 {
            try {
                val result = callable.call()
                U9.b_2.a(result, "Scheduler Callable result can't be null")
                return result as O9.n_2
            } catch (t: Throwable) {
                throw ga.d_2.c(t)
            }
        }

        /**
         * Throws NullPointerException with message when value is null; otherwise it does nothing.
         */
        @JvmStatic
        fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Picks a wrapper built from the already resolved argument serializers by matching clazz
         * against B_2.a of known Java collection classes. The integer passed alongside picks a
         * variant: 0, 1 or 2 for lists, hash sets and other sets, and 0 or 1 for hash maps and
         * other maps. serializers must hold as many entries as the chosen wrapper reads: one for
         * collections and arrays, two for maps and entries, three for p_2. A shorter list throws
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun createSerializer(
            clazz: c_2,
            serializers: ArrayList<*>,
            elementClassProvider: ya.a_2,
        ): Sa.a_2? {
            // The when tests its branches from top to bottom, so a class that matches an earlier
            // key never reaches a later branch.
            var kserializer: Sa.a_2? = when (clazz) {
                B_2.a(MutableCollection::class.java), B_2.a(List::class.java), B_2.a(MutableList::class.java), B_2.a(ArrayList::class.java) ->
                    Wa.c_2(serializers[0] as Sa.a_2, 0)
                B_2.a(HashSet::class.java) -> Wa.c_2(serializers[0] as Sa.a_2, 1)
                B_2.a(Set::class.java), B_2.a(MutableSet::class.java), B_2.a(LinkedHashSet::class.java) ->
                    Wa.c_2(serializers[0] as Sa.a_2, 2)
                B_2.a(HashMap::class.java) -> E_2(serializers[0] as Sa.a_2, serializers[1] as Sa.a_2, 0)
                B_2.a(Map::class.java), B_2.a(MutableMap::class.java), B_2.a(LinkedHashMap::class.java) ->
                    E_2(serializers[0] as Sa.a_2, serializers[1] as Sa.a_2, 1)
                B_2.a(Map.Entry::class.java) ->
                    S_2(serializers[0] as Sa.a_2, serializers[1] as Sa.a_2, 0)
                B_2.a(la.j_2::class.java) -> S_2(serializers[0] as Sa.a_2, serializers[1] as Sa.a_2, 1)
                B_2.a(p_2::class.java) -> s0_2(serializers[0] as Sa.a_2, serializers[1] as Sa.a_2, serializers[2] as Sa.a_2)
                else -> {
                    // Only array classes call elementClassProvider, which supplies their element
                    // class; every other branch leaves it uncalled.
                    if (A_2.l(clazz).isArray) {
                        j0_2(elementClassProvider.invoke() as c_2, serializers[0] as Sa.a_2)
                    } else {
                        null
                    }
                }
            }
            // Classes that match nothing fall back to b0_2.d, with the argument serializers spread
            // as varargs; its result is returned even when it is null.
            if (kserializer == null) {
                val array = (serializers as ArrayList<Sa.a_2>).toTypedArray()
                kserializer = b0_2.d(clazz, *array)
            }
            return kserializer
        }

        /**
         * Throws IndexOutOfBoundsException unless 0 <= index < list.size. An empty list rejects
         * every index, 0 included.
         */
        @JvmStatic
        fun checkIndex(index: Int, list: List<*>) {
            val size: Int = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        /**
         * Checks a half-open range [fromIndex, toIndex) against list: toIndex may equal the size,
         * and fromIndex == toIndex is a valid empty range. Order is checked first, so (5, 3)
         * throws IllegalArgumentException even when both indices are out of bounds, while (-1, 2)
         * throws IndexOutOfBoundsException for fromIndex.
         */
        @JvmStatic
        fun checkFromToIndices(fromIndex: Int, toIndex: Int, list: List<*>) {
            val size: Int = list.size
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        /**
         * Returns a new array two slots longer than edit, with key at index and value at index +
         * 1; the other slots are filled by the two ma.l_2 copy calls, which take edit as their
         * source.
         */
        @JvmStatic
        fun insertPair(edit: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val newMap = arrayOfNulls<Any>(edit.size + 2)
            ma.l_2.w(edit, 0, newMap, index, 6)
            ma.l_2.u(edit, index + 2, newMap, index, edit.size)
            newMap[index] = key
            newMap[index + 1] = value
            return newMap
        }

        /**
         * Returns a new array two slots shorter than edit, filled only by the two ma.l_2 copy
         * calls. An edit with fewer than two elements makes arrayOfNulls throw
         * NegativeArraySizeException.
         */
        @JvmStatic
        fun removePair(index: Int, edit: Array<Any?>): Array<Any?> {
            val newMap = arrayOfNulls<Any>(edit.size - 2)
            ma.l_2.w(edit, 0, newMap, index, 6)
            ma.l_2.u(edit, index, newMap, index + 2, edit.size)
            return newMap
        }

        /**
         * Single-slot counterpart of removePair: the result is one element shorter, and an empty
         * edit throws NegativeArraySizeException.
         */
        @JvmStatic
        fun removeAt(index: Int, edit: Array<Any?>): Array<Any?> {
            val newArray = arrayOfNulls<Any>(edit.size - 1)
            ma.l_2.w(edit, 0, newArray, index, 6)
            ma.l_2.u(edit, index, newArray, index + 1, edit.size)
            return newArray
        }

        /**
         * Looks the type up with m0_2.E, passing true as the third argument. When that gives null,
         * the class from b0_2.g is passed to b0_2.h before the result is returned.
         */
        @JvmStatic
        fun serializerForType(module: U9.a_2, type: Ea.p_2): Sa.a_2 {
            val serializer = m0_2.E(module, type, true)
            if (serializer == null) {
                val clazz = b0_2.g(type)
                b0_2.h(clazz)
            }
            return serializer
        }

        /**
         * Resolves one serializer per type argument, in order. With the flag false, a single
         * missing serializer makes the whole result null rather than a shorter list. With the flag
         * true, every type goes through serializerForType instead. An empty typeArguments gives an
         * empty list in both modes.
         */
        @JvmStatic
        fun typeSerializers(module: U9.a_2, typeArguments: List<Ea.p_2>, failOnMissingTypeArgSerializer: Boolean): ArrayList<Sa.a_2>? {
            if (!failOnMissingTypeArgSerializer) {
                val result = ArrayList<Sa.a_2>(o_2.A(typeArguments, 10))
                for (type in typeArguments) {
                    val serializer = m0_2.E(module, type, false) ?: return null
                    result.add(serializer)
                }
                return result
            }
            val result = ArrayList<Sa.a_2>(o_2.A(typeArguments, 10))
            for (type in typeArguments) {
                result.add(serializerForType(module, type))
            }
            return result
        }

        /**
         * Tries b0_2.d first and checks the i0_2.a map only when that gives null; a miss in both
         * returns null.
         */
        @JvmStatic
        fun serializerOrNull(clazz: c_2): Sa.a_2? {
            val serializer = b0_2.d(clazz)
            return serializer ?: i0_2.a.get(clazz) as Sa.a_2?
        }

        /**
         * Inclusive bounds test: true when d.a <= f0 <= d.c and d.b <= f1 <= d.d, so points on any
         * edge count as inside. With a=0, b=0, c=10 and d=5, the point (10, 5) is inside and
         * (10.1, 5) is not.
         */
        @JvmStatic
        fun rectContains(d: u0.d_2, f0: Float, f1: Float): Boolean {
            val f2: Float = d.a
            return f0 <= d.c && f2 <= f0 && f1 <= d.d && d.b <= f1
        }

        /**
         * Applies overlapAnchor to the popup: from API 23 through m_2.c, and below that by writing
         * PopupWindow's private mOverlapAnchor field through reflection.
         */
        @JvmStatic
        fun setOverlapAnchor(window: x_2, overlapAnchor: Boolean) {
            if (Build.VERSION.SDK_INT >= 23) {
                m_2.c(window, overlapAnchor)
            } else {
                // The field lookup runs only once. After a failed lookup overlapAnchorField stays
                // null, and every later call on an old platform returns without any effect.
                if (!overlapAnchorResolved) {
                    try {
                        overlapAnchorField = PopupWindow::class.java.getDeclaredField("mOverlapAnchor")
                        overlapAnchorField!!.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                        // field missing on this platform version
                    }
                    overlapAnchorResolved = true
                }
                val field = overlapAnchorField
                if (field != null) {
                    try {
                        // Only IllegalAccessException is caught here; any other exception from the
                        // write reaches the caller.
                        field.set(window, overlapAnchor)
                    } catch (e: IllegalAccessException) {
                        // ignored
                    }
                }
            }
        }

        /**
         * Same pattern as setOverlapAnchor but for the window layout type, except that any
         * Exception from the lookup or the invoke is swallowed, so the reflective path never
         * throws to the caller.
         */
        @JvmStatic
        fun setWindowLayoutType(window: PopupWindow, layoutType: Int) {
            if (Build.VERSION.SDK_INT >= 23) {
                m_2.d(window, layoutType)
            } else {
                if (!windowLayoutTypeResolved) {
                    try {
                        // Int::class.javaPrimitiveType selects the overload that takes a primitive
                        // int rather than a boxed Integer.
                        windowLayoutTypeMethod = PopupWindow::class.java.getDeclaredMethod("setWindowLayoutType", Int::class.javaPrimitiveType)
                        windowLayoutTypeMethod!!.isAccessible = true
                    } catch (e: Exception) {
                        // method missing on this platform version
                    }
                    windowLayoutTypeResolved = true
                }
                val method = windowLayoutTypeMethod
                if (method != null) {
                    try {
                        method.invoke(window, layoutType)
                    } catch (e: Exception) {
                        // ignored
                    }
                }
            }
        }

        /**
         * Parses a media type with the two patterns held on w_2: w_2.d must match at the start of
         * the text, and w_2.e must then match each parameter in turn up to the end of the string.
         * The result keeps the input text, the lowercased type, and a flat array of alternating
         * names and values. Input whose start does not match throws IllegalArgumentException.
         */
        @JvmStatic
        fun parseMediaType(mediaType: String): w_2 {
            val mimeTypeMatcher = w_2.d.matcher(mediaType)
            // lookingAt anchors the match at the start but, unlike matches, allows text after it,
            // which the parameter loop then consumes.
            if (mimeTypeMatcher.lookingAt()) {
                val type: String = mimeTypeMatcher.group(1).lowercase(Locale.US)
                // the lowercased subtype is not stored
                val subtype: String = mimeTypeMatcher.group(2).lowercase(Locale.US)
                val parameters = ArrayList<String?>()
                val parameterMatcher = w_2.e.matcher(mediaType)
                // s marks the first unparsed character. Each successful match moves it to the
                // match end; a position where w_2.e does not match aborts with an
                // IllegalArgumentException that quotes the rest of the text.
                var s = mimeTypeMatcher.end()
                while (s < mediaType.length) {
                    parameterMatcher.region(s, mediaType.length)
                    if (!parameterMatcher.lookingAt()) {
                        throw IllegalArgumentException("Parameter is not formatted correctly: \"" + mediaType.substring(s) + "\" for: \"" + mediaType + '"')
                    }
                    val name = parameterMatcher.group(1)
                    // A match without a name group adds no parameter and only advances s.
                    if (name == null) {
                        s = parameterMatcher.end()
                    } else {
                        val token: String? = parameterMatcher.group(2)
                        // The value comes from group 2, or from group 3 when group 2 is absent. A
                        // group-2 token that passes both q_2 checks against a single quote and is
                        // longer than two characters loses its first and last characters; a
                        // two-character token is kept as it is.
                        val value = if (token == null) {
                            parameterMatcher.group(3)
                        } else if (q_2.h0(token, "'", false) && q_2.a0(token, "'", false) && token.length > 2) {
                            token.substring(1, token.length - 1)
                        } else {
                            token
                        }
                        // Name and value are added as neighbours, so parameters always has even
                        // length with names at even indices. The value may be null when neither
                        // group 2 nor group 3 matched.
                        parameters.add(name)
                        parameters.add(value)
                        s = parameterMatcher.end()
                    }
                }
                return w_2(mediaType, type, parameters.toTypedArray())
            } else {
                throw IllegalArgumentException("No subtype found for: \"$mediaType\"")
            }
        }

        /**
         * Returns null for any input that parseMediaType rejects with IllegalArgumentException;
         * other exceptions still propagate.
         */
        @JvmStatic
        fun parseMediaTypeOrNull(mediaType: String): w_2? {
            return try {
                parseMediaType(mediaType)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /**
         * Builds the initializer G0_2(0, 0) and passes it to p.k0 only when p.e(0) is true or
         * p.P() returns the b0.l_2.a sentinel; otherwise it reuses the object p.P() returned.
         * d_2.r then gets empty inputs, L0_2.i as saver and that initializer, and its result is
         * cast to L0_2.
         */
        @JvmStatic
        fun rememberScrollState(p: b0.p_2): L0_2 {
            val inputs = arrayOfNulls<Any>(0)
            val saver: l4.j_2 = L0_2.i
            val invalid = p.e(0)
            var init = p.P()
            if (invalid || init === b0.l_2.a) {
                init = G0_2(0, 0)
                p.k0(init)
            }
            return d_2.r(inputs, saver, init as ya.a_2, p, 0, 4) as L0_2
        }

        /**
         * Combines modifier with an h_2 built from scrollState through o0.a_2.b. The only
         * difference from applyScrollModifierReversed is the last h_2 flag: false here, true
         * there.
         */
        @JvmStatic
        fun applyScrollModifier(modifier: o0.q_2, scrollState: L0_2): o0.q_2 {
            return o0.a_2.b(modifier, h_2(scrollState, false, null, true, false))
        }

        @JvmStatic
        fun applyScrollModifierReversed(modifier: o0.q_2, scrollState: L0_2): o0.q_2 {
            return o0.a_2.b(modifier, h_2(scrollState, false, null, true, true))
        }

        /**
         * Returns the five bits starting at bitIndex, as a number from 0 to 31. Example: value 108
         * (binary 1101100) with bitIndex 2 gives 11011, i.e. 27. The JVM shift uses only the low
         * five bits of bitIndex, so 34 behaves like 2.
         */
        @JvmStatic
        fun extractBits(value: Int, bitIndex: Int): Int {
            return (value shr bitIndex) and 0x1f
        }

        @JvmStatic
        fun updateState(state: W<Boolean>, value: Boolean) {
            state.value = value
        }

        /**
         * Builds the icon from one filled path the first time and keeps it in cachedIcon; every
         * later call returns that same object without rebuilding it.
         */
        @JvmStatic
        fun createPlayArrowIcon(): f_2 {
            val cached = cachedIcon
            if (cached != null) {
                return cached
            }
            val builder = e_2("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = T(u_2.b)
            // The path nodes are listed in drawing order and closed by j_2.c; the builder gets
            // them as one filled group.
            val pathData = arrayListOf(n_2(8.0f, 5.0f), z_2(14.0f), B0.u_2(11.0f, -7.0f), j_2.c)
            e_2.a(builder, pathData, 0, fill)
            val icon = builder.b()
            cachedIcon = icon
            return icon
        }

        /**
         * Builds a three-part icon, each part filled separately in the same color: a closed
         * outline first, then a small square, then a taller bar, added to the builder in that
         * order. The result is kept in cachedIconExtra and returned on later calls.
         */
        @JvmStatic
        fun createWarningAmberIcon(): f_2 {
            val cached = cachedIconExtra
            if (cached != null) {
                return cached
            }
            val builder = e_2("Filled.WarningAmber", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val color = u_2.b
            val outlineFill = T(color)
            // U0_2(1) collects the outline commands in outline.b, which goes to the builder once
            // o() has ended the subpath.
            val outline = U0_2(1)
            outline.A(12.0f, 5.99f)
            outline.y(19.53f, 19.0f)
            outline.w(4.47f)
            outline.y(12.0f, 5.99f)
            outline.A(12.0f, 2.0f)
            outline.y(1.0f, 21.0f)
            outline.x(22.0f)
            outline.y(12.0f, 2.0f)
            outline.y(12.0f, 2.0f)
            outline.o()
            e_2.a(builder, outline.b, 0, outlineFill)
            val dotFill = T(color)
            // The same j_2.c object ends both the dot path and the bar path.
            val close = j_2.c
            val dotPath = arrayListOf(n_2(13.0f, 16.0f), B0.u_2(-2.0f, 0.0f), B0.u_2(0.0f, 2.0f), B0.u_2(2.0f, 0.0f), close)
            e_2.a(builder, dotPath, 0, dotFill)
            val barFill = T(color)
            val barPath = arrayListOf(n_2(13.0f, 10.0f), B0.u_2(-2.0f, 0.0f), B0.u_2(0.0f, 5.0f), B0.u_2(2.0f, 0.0f), close)
            e_2.a(builder, barPath, 0, barFill)
            val icon = builder.b()
            cachedIconExtra = icon
            return icon
        }

        /**
         * Looks for an installed provider of the emoji font, reads its signing certificates and
         * wraps a request for it in a T1.q_2. Returns null when no provider qualifies or its
         * package cannot be read.
         */
        @JvmStatic
        fun createEmojiFontConfig(context: Context): T1.q_2? {
            // From API 28 signatures are read through T1.c_2, earlier through N9.c_2. Both are
            // built with 24, and only y(packageManager, packageName) is called on the result.
            val signatureHelper: N9.c_2 = if (Build.VERSION.SDK_INT >= 28) {
                T1.c_2(24)
            } else {
                N9.c_2(24)
            }
            val packageManager: PackageManager = context.packageManager
            requireNonNull(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // Scans providers that answer the LOAD_EMOJI_FONT action in the order the package
            // manager returns them, and stops at the first whose application has flag bit 1 set;
            // entries without providerInfo are skipped.
            val it = packageManager.queryIntentContentProviders(intent, 0).iterator()
            var providerInfo: ProviderInfo?
            while (true) {
                if (!it.hasNext()) {
                    // Set to null here so that a non-qualifying provider from the last pass is not
                    // treated as a match after the loop.
                    providerInfo = null
                    break
                }
                providerInfo = it.next().providerInfo
                if (providerInfo == null) {
                    continue
                }
                val applicationInfo = providerInfo.applicationInfo
                // only system providers are accepted
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    break
                }
            }
            val fontRequest: A1.g_2?
            if (providerInfo != null) {
                fontRequest = try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    // Each signature becomes one byte array; the whole list is wrapped in a
                    // singleton list, so the request carries exactly one certificate set.
                    val signatures = signatureHelper.y(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    A1.g_2(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                fontRequest = null
            }
            return if (fontRequest != null) T1.q_2(T1.p_2(context, fontRequest)) else null
        }

        /**
         * Draws a mask for radius into a bitmap shared through m0_2 and returns that shared
         * bitmap, so a later call can draw over it. The side length is ceil(radius) * 2 pixels:
         * radius 10.3 gives 22.
         */
        @JvmStatic
        fun obtainMaskBitmap(cacheScope: s0.c_2, radius: Float): v0.g_2 {
            val size = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
            var bitmap = m0_2.a_4
            var canvas = m0_2.b
            var canvasDrawScope = m0_2.c
            // reuse the shared bitmap while it is large enough
            if (bitmap == null || canvas == null || size > bitmap.a.width || size > bitmap.a.height) {
                bitmap = L_2.g(size, size, 1)
                m0_2.a_4 = bitmap
                canvas = L_2.a(bitmap)
                m0_2.b = canvas
            }
            // The draw scope is created once and reused whatever the size.
            if (canvasDrawScope == null) {
                canvasDrawScope = x0.b_2()
                m0_2.c = canvasDrawScope
            }
            val layoutDirection = cacheScope.a.layoutDirection
            val image = bitmap.a
            val bitmapSize = d_2.e(image.width.toFloat(), image.height.toFloat())
            val drawParams = canvasDrawScope.a
            // The scope's four draw parameters are saved, pointed at this cacheScope, its layout
            // direction, the shared canvas and the full bitmap size for the three draws, and then
            // restored, so another user of the scope finds its earlier settings again.
            val previousDensity = drawParams.a
            val previousLayoutDirection = drawParams.b
            val previousCanvas = drawParams.c
            val previousSize = drawParams.d
            drawParams.a = cacheScope
            drawParams.b = layoutDirection
            drawParams.c = canvas
            drawParams.d = bitmapSize
            // canvas.f() and canvas.q() bracket the three draw calls. The first covers
            // canvasDrawScope.h() in u_2.b; the other two use one fixed color with the radius as
            // their size.
            canvas.f()
            x0.d_2.i(canvasDrawScope, u_2.b, 0L, canvasDrawScope.h(), 0.0f, 58)
            x0.d_2.i(canvasDrawScope, L_2.e(4278190080L), 0L, d_2.e(radius, radius), 0.0f, 120)
            x0.d_2.b(canvasDrawScope, L_2.e(4278190080L), radius, i8.e_2.h(radius, radius), 120)
            canvas.q()
            drawParams.a = previousDensity
            drawParams.b = previousLayoutDirection
            drawParams.c = previousCanvas
            drawParams.d = previousSize
            return bitmap
        }

        /**
         * Button showing text. Each parameter owns a slot in i and in dirty: bits 0-3 for text,
         * 4-6 for modifier, 7-9 for onClick. A slot the caller left at 0 is filled from the p.g or
         * p.i result: 4, 32 or 256 when it is true, otherwise 2, 16 or 128.
         */
        @JvmStatic
        fun LabelButton(text: String, modifier: o0.q_2, onClick: ya.a_2, p: b0.p_2, i: Int) {
            p.c0(-1119390513)
            var dirty: Int
            if ((i and 0xe) == 0) {
                dirty = (if (p.g(text)) 4 else 2) or i
            } else {
                dirty = i
            }
            if ((i and 0x70) == 0) {
                dirty = dirty or (if (p.g(modifier)) 32 else 16)
            }
            if ((i and 0x380) == 0) {
                dirty = dirty or (if (p.i(onClick)) 256 else 128)
            }
            // 0x2db keeps the low two bits of each slot. 146 equals 2 + 16 + 128, the value when
            // all three slots took the false branch above, and only then, with p.F() true, does
            // p.U() replace the body.
            if ((dirty and 0x2db) == 146 && p.F()) {
                p.U()
            } else {
                val colorScheme = W3.T.a
                val colors = W3.f_2.a((p.l(colorScheme) as Q_2).h(), (p.l(colorScheme) as Q_2).m(), (p.l(colorScheme) as Q_2).m(), p, 244)
                // The click handler E8.c_2(12, onClick) is rebuilt only when p.g(onClick) is true
                // or p.P() returns the b0.l_2.a sentinel; otherwise the earlier object is reused.
                val clickChanged = p.g(onClick)
                var clickHandler = p.P()
                if (clickChanged || clickHandler === b0.l_2.a) {
                    clickHandler = E8.c_2(12, onClick)
                    p.k0(clickHandler)
                }
                // Only the modifier slot bits of dirty are passed on to A7.m_2.a; the text goes
                // into the content lambda through K8.g_2 together with the full dirty value.
                A7.m_2.a(clickHandler as ya.a_2, modifier, null, null, colors, null, b_2.b(-398746945, p, K8.g_2(text, dirty, 0)), p, dirty and 0x70,
                    3964)
            }
            // Whether the body ran or was skipped, the object p.v() returns, if any, gets in its d
            // field an A8.g_2 built from the same four inputs. The same closing step ends every
            // composable here.
            val restartScope = p.v()
            if (restartScope != null) {
                restartScope.d = A8.g_2(text, modifier, onClick, i, 4)
            }
        }

        /**
         * Detail screen for one item of a K_2 model. It resolves the model when needed, reads
         * three of its sources, and shows only a loading box until the first has a value. After
         * that it lays out a backdrop image, a scrim, and a scrolling column holding a header
         * (title, chips, overview, poster), action content, entries, an expand toggle and a
         * related row.
         */
        @JvmStatic
        fun StreamDetailScreen(viewModel: K_2?, p: b0.p_2, i: Int) {
            p.c0(131752277)
            val restartModel: K_2?
            if (((if ((i and 0xe) == 0) i or 2 else i) and 0xb) == 2 && p.F()) {
                // Reached when the viewModel slot, counted as 2 if the caller left it at 0, masks
                // with 0xb to 2 and p.F() is true.
                p.U()
                restartModel = viewModel
            } else {
                p.W()
                val model: K_2?
                if ((i and 1) != 0 && !p.D()) {
                    // Taken when bit 0 of i is set and p.D() is false: the passed viewModel is
                    // used as it is.
                    p.U()
                    model = viewModel
                } else {
                    // Otherwise a K_2 is obtained from the nearest owner and the argument is
                    // ignored, even when it is not null; a missing owner throws
                    // IllegalStateException.
                    p.b0(1890788296)
                    val owner = e2.b_2.a(p)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = A7.m_2.m(owner, p)
                    p.b0(1729797275)
                    // Owners of type androidx.lifecycle.j_2 supply their own creation extras; any
                    // other owner gets d2.a_2.b.
                    val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else d2.a_2.b
                    val created = rb.b_2.J(K_2::class.java, owner, factory, extras, p)
                    // These two p.r(false) calls close the two p.b0 groups above, innermost first.
                    p.r(false)
                    p.r(false)
                    model = created as K_2
                }
                p.s()
                // Three sources of the model are read: g and i start as null, and k starts as the
                // empty list ma.u_2.a.
                val show = i1.q_2.q(model!!.g, null, p, 56)
                val details = i1.q_2.q(model.i, null, p, 56)
                val emptyList = ma.u_2.a
                val related = i1.q_2.q(model.k, emptyList, p, 56)
                val navigator = p.l(U7.w_2.a) as x3.A_2
                val screenHeight = (p.l(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp.toFloat()
                p.b0(282116914)
                val currentShow = show.value as Z7.j_2?
                val root = o0.n_2.b
                val rectangle = L_2.a
                val applier = p.a
                // While the show value is null, a single box with background color a() and
                // jb.l_2.e inside is emitted, its restart object is set with variant 0, and the
                // method returns. Later code can therefore treat show.value as non-null during
                // this pass.
                if (currentShow == null) {
                    val loadingModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
                        (p.l(W3.T.a) as Q_2).a(), rectangle)
                    val loadingPolicy = G.p_2.e(o0.b_2.e, false)
                    val loadingHash = p.P
                    val loadingLocals = p.n()
                    val loadingBoxModifier = o0.a_2.d(p, loadingModifier)
                    val loadingFactory = N0.j_2.b
                    if (applier !is b0.e_2) {
                        b0.d_2.J()
                    }
                    p.e0()
                    if (p.O) {
                        p.m(loadingFactory)
                    } else {
                        p.n0()
                    }
                    b0.d_2.W(p, loadingPolicy, N0.j_2.f)
                    b0.d_2.W(p, loadingLocals, N0.j_2.e)
                    val loadingSetHash = N0.j_2.g
                    // The hash is written when p.O is true or the stored value differs. This
                    // four-step sequence of measure policy, locals, hash and modifier follows
                    // every node opening in this file.
                    if (p.O || !l_2.a(p.P(), loadingHash)) {
                        i_2.q(loadingHash, p, loadingHash, loadingSetHash)
                    }
                    b0.d_2.W(p, loadingBoxModifier, N0.j_2.d)
                    jb.l_2.e(0L, p, 0, 1)
                    p.r(true)
                    p.r(false)
                    val loadingScope = p.v()
                    if (loadingScope != null) {
                        loadingScope.d = H8.c_2(model, i, 0)
                    }
                    return
                }
                // Closes the group opened by p.b0(282116914) on the non-loading path.
                p.r(false)
                val rememberedScope = p.P()
                val empty = b0.l_2.a
                // A coroutine scope holder is created through e.j_2.j only when p.P() returns the
                // sentinel; otherwise the stored holder's scope is used.
                val coroutineScope = ((if (rememberedScope === empty) e.j_2.j(b0.d_2.B(p), p) else rememberedScope) as b0.w_2).a
                val scrollState = rememberScrollState(p)
                var rememberedExpanded = p.P()
                // descriptionExpanded starts as false and is created only once; later passes get
                // the stored state object.
                if (rememberedExpanded === empty) {
                    rememberedExpanded = b0.d_2.P(false, b0.Q_2.f)
                    p.k0(rememberedExpanded)
                }
                val descriptionExpanded = rememberedExpanded as W<Boolean>
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val topStart = o0.b_2.a
                val rootPolicy = G.p_2.e(topStart, false)
                val rootHash = p.P
                val rootLocals = p.n()
                val rootModifier = o0.a_2.d(p, fillMaxSize)
                val nodeFactory = N0.j_2.b
                if (applier !is b0.e_2) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                val setMeasurePolicy = N0.j_2.f
                b0.d_2.W(p, rootPolicy, setMeasurePolicy)
                val setLocals = N0.j_2.e
                b0.d_2.W(p, rootLocals, setLocals)
                val setHash = N0.j_2.g
                if (p.O || !l_2.a(p.P(), rootHash)) {
                    i_2.q(rootHash, p, rootHash, setHash)
                }
                val setModifier = N0.j_2.d
                b0.d_2.W(p, rootModifier, setModifier)
                val backdropShow = show.value as Z7.j_2?
                val backdropPath = backdropShow!!.d
                // The first "/w<digits>/" segment in the backdrop path is replaced by "/w1280/",
                // so "/img/w300/a.jpg" becomes "/img/w1280/a.jpg"; a path without such a segment
                // is used unchanged.
                val pattern = Pattern.compile("/w\\d+/")
                val backdropUrl = pattern.matcher(backdropPath).replaceFirst("/w1280/")
                r4.v_2.c(backdropUrl, null, fillMaxSize, L0.k.a, null, p, 1573296, 4024)
                // The scrim box has no children and is closed right away, so the scrolling column
                // opened next is its sibling inside the root box, not its child.
                val scrimModifier = androidx.compose.foundation.a_2.b(fillMaxSize, u_2.b(u_2.b, 0.65f), rectangle)
                val scrimPolicy = G.p_2.e(topStart, false)
                val scrimHash = p.P
                val scrimLocals = p.n()
                val scrimBoxModifier = o0.a_2.d(p, scrimModifier)
                if (applier !is b0.e_2) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                b0.d_2.W(p, scrimPolicy, setMeasurePolicy)
                b0.d_2.W(p, scrimLocals, setLocals)
                if (p.O || !l_2.a(p.P(), scrimHash)) {
                    i_2.q(scrimHash, p, scrimHash, setHash)
                }
                b0.d_2.W(p, scrimBoxModifier, setModifier)
                p.r(true)
                // The column scrolls with the reversed flag set, unlike applyScrollModifier.
                val scrollModifier = applyScrollModifierReversed(fillMaxSize, scrollState)
                val top = G.i_2.c
                val start = o0.b_2.m
                val scrollPolicy = G.t.a(top, start, p, 0)
                val scrollHash = p.P
                val scrollLocals = p.n()
                val scrollColumnModifier = o0.a_2.d(p, scrollModifier)
                if (applier !is b0.e_2) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                b0.d_2.W(p, scrollPolicy, setMeasurePolicy)
                b0.d_2.W(p, scrollLocals, setLocals)
                if (p.O || !l_2.a(p.P(), scrollHash)) {
                    i_2.q(scrollHash, p, scrollHash, setHash)
                }
                b0.d_2.W(p, scrollColumnModifier, setModifier)
                // The header column is sized from screenHeight, the screenHeightDp of the current
                // Configuration, and padded with 48 and 24.
                val headerSize = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(root, 1.0f),
                    screenHeight)
                val verticalPadding = 24f
                val horizontalPadding = 48f
                val headerModifier = androidx.compose.foundation.layout.a_2.l(headerSize, horizontalPadding, verticalPadding)
                val headerPolicy = G.t.a(top, start, p, 0)
                val headerHash = p.P
                val headerLocals = p.n()
                val headerColumnModifier = o0.a_2.d(p, headerModifier)
                if (applier !is b0.e_2) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                b0.d_2.W(p, headerPolicy, setMeasurePolicy)
                b0.d_2.W(p, headerLocals, setLocals)
                if (p.O || !l_2.a(p.P(), headerHash)) {
                    i_2.q(headerHash, p, headerHash, setHash)
                }
                b0.d_2.W(p, headerColumnModifier, setModifier)
                val startArrangement = G.i_2.a
                val headerRowPolicy = V.a(startArrangement, o0.b_2.j, p, 0)
                val headerRowHash = p.P
                val headerRowLocals = p.n()
                val headerRowModifier = o0.a_2.d(p, root)
                if (applier !is b0.e_2) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                b0.d_2.W(p, headerRowPolicy, setMeasurePolicy)
                b0.d_2.W(p, headerRowLocals, setLocals)
                if (p.O || !l_2.a(p.P(), headerRowHash)) {
                    i_2.q(headerRowHash, p, headerRowHash, setHash)
                }
                b0.d_2.W(p, headerRowModifier, setModifier)
                // The info column takes 0.85 as its fraction argument; the poster follows it in
                // the same header row.
                val infoModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.s(root), 0.85f)
                val infoPolicy = G.t.a(top, start, p, 0)
                val infoHash = p.P
                val infoLocals = p.n()
                val infoColumnModifier = o0.a_2.d(p, infoModifier)
                if (applier !is b0.e_2) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                b0.d_2.W(p, infoPolicy, setMeasurePolicy)
                b0.d_2.W(p, infoLocals, setLocals)
                if (p.O || !l_2.a(p.P(), infoHash)) {
                    i_2.q(infoHash, p, infoHash, setHash)
                }
                b0.d_2.W(p, infoColumnModifier, setModifier)
                val titleShow = show.value as Z7.j_2?
                val title = titleShow!!.b
                val typography = H0_2.a
                val titleStyle = (p.l(typography) as W3.G0_2).d
                val white = u_2.e
                F0_2.b(title, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, p, 384, 0, 65530)
                val smallSpacing = 8f
                G.c_2.a(p, androidx.compose.foundation.layout.c_2.f(root, smallSpacing))
                val chipRowPolicy = V.a(G.i_2.g(v5.b_2.G(p)), o0.b_2.k, p, 48)
                val chipRowHash = p.P
                val chipRowLocals = p.n()
                val chipRowModifier = o0.a_2.d(p, root)
                if (applier !is b0.e_2) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                b0.d_2.W(p, chipRowPolicy, setMeasurePolicy)
                b0.d_2.W(p, chipRowLocals, setLocals)
                if (p.O || !l_2.a(p.P(), chipRowHash)) {
                    i_2.q(chipRowHash, p, chipRowHash, setHash)
                }
                b0.d_2.W(p, chipRowModifier, setModifier)
                val labelDetails = details.value as Z7.q_2?
                val detailLabel = labelDetails?.d
                // Each optional chip has its own p.b0 and p.r(false) pair, which runs whether or
                // not the chip is shown.
                p.b0(-186507376)
                if (detailLabel != null) {
                    Y.z_2.a(null, (p.l(W3.T.a) as Q_2).k(), 0L, b_2.b(858395536, p, H8.d_2(detailLabel, 0)), p, 3072)
                }
                p.r(false)
                val countDetails = details.value as Z7.q_2?
                val detailCount = countDetails?.h
                p.b0(-186506475)
                if (detailCount != null) {
                    val count = detailCount.toInt()
                    Y.z_2.a(null, (p.l(W3.T.a) as Q_2).k(), 0L, b_2.b(1188095543, p, A8.c_2(count, 1)), p, 3072)
                }
                p.r(false)
                val scoreDetails = details.value as Z7.q_2?
                val score = scoreDetails?.i
                p.b0(673095802)
                if (score != null) {
                    // The score is halved before display: 8.4 is passed on as 4.2.
                    rb.b_2.e(score.toFloat() / 2, p, 0)
                }
                p.r(false)
                p.r(true)
                G.c_2.a(p, androidx.compose.foundation.layout.c_2.f(root, 16f))
                // The overview text prefers the details value c and falls back to the show's j
                // when details or c is null.
                val overviewDetails = details.value as Z7.q_2?
                val overview = overviewDetails?.c ?: (show.value as Z7.j_2?)!!.j
                F0_2.b(overview, null, white, 0L, null, null, null, 0L, null, null, 0L, 2, false, 6, 0, null,
                    I_2.b((p.l(typography) as W3.G0_2).j, 0L, 0L, b1.k.c, null, 0L, null, 0, 0L, null, null, 16777211), p, 384,
                    3120, 55290)
                p.r(true)
                G.c_2.a(p, androidx.compose.foundation.layout.c_2.q(root, verticalPadding))
                val posterShow = show.value as Z7.j_2?
                val posterPath = posterShow!!.c
                val posterPattern = Pattern.compile("/w\\d+/")
                // The poster uses the same segment replacement, with "/w780/" instead.
                val posterUrl = posterPattern.matcher(posterPath).replaceFirst("/w780/")
                r4.v_2.c(posterUrl, null, i8.e_2.k(androidx.compose.foundation.layout.c_2.d(root, 1.0f), N.f_2.c(12f)), null, null,
                    p, 48, 4088)
                p.r(true)
                G.c_2.a(p, androidx.compose.foundation.layout.c_2.f(root, v5.b_2.G(p)))
                // restartModel is set here, so the restart object built after the body gets the
                // resolved model rather than the argument.
                restartModel = model
                jb.l_2.i(A.f_2(3, coroutineScope, scrollState), B.p_2(model, navigator, show, 4), p, 0, 0)
                val entriesDetails = details.value as Z7.q_2?
                val entries = entriesDetails?.f
                // Entries are shown only when details.f is non-null; the !! re-read inside relies
                // on details not changing between the check and the read during this pass.
                p.b0(1599020574)
                if (entries != null) {
                    G.c_2.a(p, androidx.compose.foundation.layout.c_2.f(root, v5.b_2.E(p)))
                    G.c_2.a(p, androidx.compose.foundation.layout.c_2.f(root, v5.b_2.G(p)))
                    val shownDetails = details.value as Z7.q_2?
                    val shownEntries = shownDetails!!.f!!
                    Z3.a_2.d(shownEntries, p, 8)
                }
                p.r(false)
                val toggleModifier = androidx.compose.foundation.layout.c_2.d(A1.d_2.D(root), 1.0f)
                val togglePolicy = V.a(startArrangement, o0.b_2.l, p, 48)
                val toggleHash = p.P
                val toggleLocals = p.n()
                val toggleRowModifier = o0.a_2.d(p, toggleModifier)
                if (applier !is b0.e_2) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                b0.d_2.W(p, togglePolicy, setMeasurePolicy)
                b0.d_2.W(p, toggleLocals, setLocals)
                if (p.O || !l_2.a(p.P(), toggleHash)) {
                    i_2.q(toggleHash, p, toggleHash, setHash)
                }
                b0.d_2.W(p, toggleRowModifier, setModifier)
                // The toggle icon follows descriptionExpanded. The up arrow is kept in
                // arrowCircleUpIcon and the down arrow in Z3.a_2.e_3, each built the first time it
                // is needed.
                var toggleIcon: f_2?
                if (descriptionExpanded.value) {
                    toggleIcon = arrowCircleUpIcon
                    if (toggleIcon == null) {
                        val builder = e_2("Outlined.ArrowCircleUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = T(u_2.b)
                        val path = U0_2(1)
                        path.A(12.0f, 20.0f)
                        path.q(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                        path.C(3.59f, -8.0f, 8.0f, -8.0f)
                        path.C(8.0f, 3.59f, 8.0f, 8.0f)
                        path.B(16.41f, 20.0f, 12.0f, 20.0f)
                        path.A(12.0f, 22.0f)
                        path.q(5.52f, 0.0f, 10.0f, -4.48f, 10.0f, -10.0f)
                        path.q(0.0f, -5.52f, -4.48f, -10.0f, -10.0f, -10.0f)
                        path.p(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.p(2.0f, 17.52f, 6.48f, 22.0f, 12.0f, 22.0f)
                        path.y(12.0f, 22.0f)
                        path.o()
                        path.A(11.0f, 12.0f)
                        path.z(0.0f, 4.0f)
                        path.x(2.0f)
                        path.z(0.0f, -4.0f)
                        path.x(3.0f)
                        path.z(-4.0f, -4.0f)
                        path.z(-4.0f, 4.0f)
                        path.w(11.0f)
                        path.o()
                        e_2.a(builder, path.b, 0, fill)
                        toggleIcon = builder.b()
                        arrowCircleUpIcon = toggleIcon
                    }
                } else {
                    toggleIcon = Z3.a_2.e_3
                    if (toggleIcon == null) {
                        val builder = e_2("Outlined.ArrowCircleDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = T(u_2.b)
                        val path = U0_2(1)
                        path.A(12.0f, 4.0f)
                        path.q(4.41f, 0.0f, 8.0f, 3.59f, 8.0f, 8.0f)
                        path.C(-3.59f, 8.0f, -8.0f, 8.0f)
                        path.C(-8.0f, -3.59f, -8.0f, -8.0f)
                        path.B(7.59f, 4.0f, 12.0f, 4.0f)
                        path.A(12.0f, 2.0f)
                        path.p(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.q(0.0f, 5.52f, 4.48f, 10.0f, 10.0f, 10.0f)
                        path.q(5.52f, 0.0f, 10.0f, -4.48f, 10.0f, -10.0f)
                        path.p(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f)
                        path.y(12.0f, 2.0f)
                        path.o()
                        path.A(13.0f, 12.0f)
                        path.z(0.0f, -4.0f)
                        path.x(-2.0f)
                        path.z(0.0f, 4.0f)
                        path.w(8.0f)
                        path.z(4.0f, 4.0f)
                        path.z(4.0f, -4.0f)
                        path.w(13.0f)
                        path.o()
                        e_2.a(builder, path.b, 0, fill)
                        toggleIcon = builder.b()
                        Z3.a_2.e_3 = toggleIcon
                    }
                }
                val iconSize = 20f
                c0_2.a(toggleIcon, null, androidx.compose.foundation.layout.c_2.m(root, iconSize), 0L, p, 432, 8)
                G.c_2.a(p, androidx.compose.foundation.layout.c_2.q(root, smallSpacing))
                p.b0(-1881949624)
                val toggleLabel: String
                // When expanded, the label is the item title; when collapsed, it is string
                // resource 2131820959.
                if (descriptionExpanded.value) {
                    val expandedShow = show.value as Z7.j_2?
                    toggleLabel = expandedShow!!.b
                } else {
                    toggleLabel = I5.k.l0(2131820959, p)
                }
                p.r(false)
                F0_2.b(toggleLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (p.l(typography) as W3.G0_2).j,
                    p, 0, 0, 65534)
                p.r(true)
                p.r(true)
                // The related section gets the same height source and padding as the header
                // column.
                val relatedModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(root,
                    1.0f), screenHeight), horizontalPadding, verticalPadding)
                val relatedPolicy = G.t.a(top, start, p, 0)
                val relatedHash = p.P
                val relatedLocals = p.n()
                val relatedColumnModifier = o0.a_2.d(p, relatedModifier)
                if (applier !is b0.e_2) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                b0.d_2.W(p, relatedPolicy, setMeasurePolicy)
                b0.d_2.W(p, relatedLocals, setLocals)
                if (p.O || !l_2.a(p.P(), relatedHash)) {
                    i_2.q(relatedHash, p, relatedHash, setHash)
                }
                b0.d_2.W(p, relatedColumnModifier, setModifier)
                F0_2.b(I5.k.l0(2131820821, p), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (p.l(typography) as W3.G0_2).f, p, 0, 0, 65534)
                G.c_2.a(p, androidx.compose.foundation.layout.c_2.f(root, v5.b_2.E(p)))
                val rowWidth = androidx.compose.foundation.layout.c_2.d(root, 1.0f)
                // The related row's focus handler E8.a_2(2, descriptionExpanded) is tied to the
                // expand state and rebuilt only when p.g reports a change of that state object or
                // no handler is stored yet.
                val expandedChanged = p.g(descriptionExpanded)
                var focusHandler = p.P()
                if (expandedChanged || focusHandler === empty) {
                    focusHandler = E8.a_2(2, descriptionExpanded)
                    p.k0(focusHandler)
                }
                val relatedRowModifier = androidx.compose.ui.focus.a_2.d(rowWidth, focusHandler as ya.c_2)
                val itemSpacing = G.i_2.g(iconSize)
                // The row content C0_2 is built from the related value holder and kept until
                // p.g(related) is true.
                val relatedChanged = p.g(related)
                var rowContent = p.P()
                if (relatedChanged || rowContent === empty) {
                    rowContent = C0_2(related, 1)
                    p.k0(rowContent)
                }
                rb.b_2.l(relatedRowModifier, null, null, false, itemSpacing, null, false, null, rowContent as ya.c_2, p, 24576, 238)
                G.c_2.a(p, A1.d_2.D(androidx.compose.foundation.layout.c_2.d(root, 1.0f)))
                // These three p.r(true) calls close the related column, the scrolling column and
                // the root box, in that order.
                p.r(true)
                p.r(true)
                p.r(true)
            }
            val restartScope = p.v()
            if (restartScope != null) {
                // The normal path's restart object uses variant 1 and the resolved model, unlike
                // the loading path's variant 0.
                restartScope.d = H8.c_2(restartModel, i, 1)
            }
        }

        /**
         * Rounded panel with a title row (icon plus string 2131820897), body text from e.j_2.q,
         * and a centered row of buttons from rb.b_2.g. The body is skipped entirely only when i is
         * 0 and p.F() is true.
         */
        @JvmStatic
        fun EmptyStatePanel(i: Int, p: b0.p_2) {
            p.c0(-994738133)
            if (i == 0 && p.F()) {
                p.U()
            } else {
                val root = o0.n_2.b
                val clipped = i8.e_2.k(androidx.compose.foundation.layout.c_2.d(root, 1.0f), N.f_2.a(10f))
                val colorScheme = W3.T.a
                val background = androidx.compose.foundation.a_2.b(clipped, (p.l(colorScheme) as Q_2).m(), L_2.a)
                val padding = 24f
                val padded = androidx.compose.foundation.layout.a_2.k(background, padding)
                val columnPolicy = G.t.a(G.i_2.c, o0.b_2.m, p, 0)
                val columnHash = p.P
                val columnLocals = p.n()
                val columnModifier = o0.a_2.d(p, padded)
                val nodeFactory = N0.j_2.b
                // The applier type is checked once and the result reused for all three node
                // openings.
                val hasApplier = p.a is b0.e_2
                if (!hasApplier) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                val setMeasurePolicy = N0.j_2.f
                b0.d_2.W(p, columnPolicy, setMeasurePolicy)
                val setLocals = N0.j_2.e
                b0.d_2.W(p, columnLocals, setLocals)
                val setHash = N0.j_2.g
                if (p.O || !l_2.a(p.P(), columnHash)) {
                    i_2.q(columnHash, p, columnHash, setHash)
                }
                val setModifier = N0.j_2.d
                b0.d_2.W(p, columnModifier, setModifier)
                val context = p.l(AndroidCompositionLocals_androidKt.b) as Context
                val centerVertically = o0.b_2.k
                val titleRowPolicy = V.a(G.i_2.a, centerVertically, p, 48)
                val titleRowHash = p.P
                val titleRowLocals = p.n()
                val titleRowModifier = o0.a_2.d(p, root)
                if (!hasApplier) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                b0.d_2.W(p, titleRowPolicy, setMeasurePolicy)
                b0.d_2.W(p, titleRowLocals, setLocals)
                if (p.O || !l_2.a(p.P(), titleRowHash)) {
                    i_2.q(titleRowHash, p, titleRowHash, setHash)
                }
                b0.d_2.W(p, titleRowModifier, setModifier)
                c0_2.a(Z3.a_2.O(), null, null, u_2.f, p, 3120, 4)
                G.c_2.a(p, androidx.compose.foundation.layout.c_2.q(root, 8f))
                val title = I5.k.l0(2131820897, p)
                val titleStyle = (p.l(H0_2.a) as W3.G0_2).g
                F0_2.b(title, null, (p.l(colorScheme) as Q_2).o(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    p, 0, 0, 65530)
                // Closes the title row; the body text that follows belongs to the outer column.
                p.r(true)
                F0_2.b(e.j_2.q(root, 16f, p, 2131820898, p), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, p, 0, 0, 131070)
                G.c_2.a(p, androidx.compose.foundation.layout.c_2.f(root, padding))
                val wrapWidth = androidx.compose.foundation.layout.c_2.u(root)
                val centerHorizontally = o0.b_2.o
                // The button row is wrapped to its content width, given a horizontal alignment
                // element from o0.b_2.o, and spaces its children 12 apart.
                val buttonRowAlign = wrapWidth.h(HorizontalAlignElement(centerHorizontally))
                val buttonRowPolicy = V.a(G.i_2.g(12f), o0.b_2.j, p, 6)
                val buttonRowHash = p.P
                val buttonRowLocals = p.n()
                val buttonRowModifier = o0.a_2.d(p, buttonRowAlign)
                if (!hasApplier) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                b0.d_2.W(p, buttonRowPolicy, setMeasurePolicy)
                b0.d_2.W(p, buttonRowLocals, setLocals)
                if (p.O || !l_2.a(p.P(), buttonRowHash)) {
                    i_2.q(buttonRowHash, p, buttonRowHash, setHash)
                }
                b0.d_2.W(p, buttonRowModifier, setModifier)
                rb.b_2.g(context, p, 8)
                // Closes the button row and then the panel column.
                p.r(true)
                p.r(true)
            }
            val restartScope = p.v()
            if (restartScope != null) {
                restartScope.d = E8.j_2(i, 2)
            }
        }

        /**
         * Lays out items through l4.e_2.j with T3.u_2(6) and the content B8.a_2(items, 26). There
         * is no skip check, so the body runs on every call, and the restart object carries items
         * and i.
         */
        @JvmStatic
        fun ItemGrid(items: ArrayList<*>, p: b0.p_2, i: Int) {
            p.c0(64718716)
            l4.e_2.j(T3.u_2(6), null, null, null, false, null, null, false, null, B8.a_2(items, 26), p, 0, 510)
            val restartScope = p.v()
            if (restartScope != null) {
                restartScope.d = G8.c_2(i, 4, items)
            }
        }

        /**
         * Clickable card chip. The modifier slot (bits 0-3) is always forced to 6 and the flag
         * slot (bits 7-9) to 0x180, so only highlighted (bits 4-6), onClick (bits 10-12) and
         * content (bits 13-15) are computed from p.h and p.i.
         */
        @JvmStatic
        fun ActionChip(modifier: o0.q_2?, highlighted: Boolean, flag: Boolean, onClick: ya.a_2, content: j0.a_2, p: b0.p_2, i: Int) {
            var flagValue = flag
            p.c0(1918886711)
            val withDefaults = i or 6
            var dirty = (if ((i and 0x70) == 0) withDefaults or (if (p.h(highlighted)) 32 else 16) else withDefaults) or 0x180
            if ((i and 0x1c00) == 0) {
                dirty = dirty or (if (p.i(onClick)) 2048 else 1024)
            }
            if ((0xe000 and i) == 0) {
                dirty = dirty or (if (p.i(content)) 16384 else 8192)
            }
            val finalModifier: o0.q_2?
            if ((0xb6db and dirty) == 9362 && p.F()) {
                // Taken when dirty masks to 9362, i.e. 2 + 16 + 128 + 1024 + 8192, one
                // false-branch value per slot; the forced 6 masks to 2 and the forced 0x180 to
                // 128.
                p.U()
                finalModifier = modifier
            } else {
                val root = o0.n_2.b
                val colorScheme = W3.T.a
                val focusedBorder = Y_2(u_2.b((p.l(colorScheme) as Q_2).j(), 0.5f), 12)
                val cardModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.k(root, 6f), 1.0f)
                p.b0(1714642309)
                val focusedContainer = (p.l(colorScheme) as Q_2).n()
                p.r(false)
                val colors = W3.p_2.b(focusedContainer, p, 0, 62)
                val scale = W3.p_2.d(1.015f, 5)
                // When highlighted is false, both border arguments are Y_2.c; when true, the
                // second is focusedBorder, built from scheme color j() with 0.5.
                val border = if (highlighted) {
                    W3.p_2.c(Y_2.c, focusedBorder, 4)
                } else {
                    val none = Y_2.c
                    W3.p_2.c(none, none, 4)
                }
                val glow = W3.p_2.a(W3.c_2.d, W3.c_2(F0.c_2.b((p.l(colorScheme) as Q_2).j(), 1), null, 6), p, 4)
                val clickChanged = p.g(onClick)
                var clickHandler = p.P()
                if (clickChanged || clickHandler === b0.l_2.a) {
                    clickHandler = E8.c_2(0, onClick)
                    p.k0(clickHandler)
                }
                // (dirty shl 15) and 0x70000000 moves the content slot from bits 13-15 to bits
                // 28-30 for Aa.a_2.a.
                Aa.a_2.a(clickHandler as ya.a_2, cardModifier, null, null, colors, scale, glow, border, null, content, p, (dirty shl 15) and 0x70000000, 268)
                // After the body, the restart object gets root as modifier and false as flag
                // instead of the caller's values; on the skip path both pass through unchanged.
                finalModifier = root
                flagValue = false
            }
            val restartScope = p.v()
            if (restartScope != null) {
                restartScope.d = E8.d_2(finalModifier, highlighted, flagValue, onClick, content, i)
            }
        }

        /**
         * Selection handle placed through ContextMenu. The slots of i are: manager in bits 0-3,
         * isStartHandle in 4-6, direction in 7-9, handlesCrossed in 10-12, offset in 13-15 and
         * pointerInput in 16-18.
         */
        @JvmStatic
        fun SelectionHandle(manager: S.k, isStartHandle: Boolean, direction: h1.h_2, handlesCrossed: Boolean, offset: Long,
            pointerInput: SuspendPointerInputElement, p: b0.p_2, i: Int) {
            var handleOffset = offset
            p.c0(-843755800)
            var dirty: Int
            if ((i and 6) == 0) {
                // Bit 3 of i picks p.i instead of p.g for comparing manager.
                dirty = (if (if ((i and 8) == 0) p.g(manager) else p.i(manager)) 4 else 2) or i
            } else {
                dirty = i
            }
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (p.h(isStartHandle)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                dirty = dirty or (if (p.g(direction)) 256 else 128)
            }
            if ((i and 0xc00) == 0) {
                dirty = dirty or (if (p.h(handlesCrossed)) 2048 else 1024)
            }
            if ((i and 0x6000) == 0) {
                // The offset slot is forced to 0x2000 without consulting p, so offset alone never
                // stops the body from being skipped.
                dirty = dirty or 0x2000
            }
            if ((0x30000 and i) == 0) {
                dirty = dirty or (if (p.g(pointerInput)) 131072 else 65536)
            }
            // 74898 equals 0x12492, i.e. 2 + 16 + 128 + 1024 + 8192 + 65536, one false-branch
            // value per slot.
            if ((0x12493 and dirty) == 74898 && p.F()) {
                p.U()
            } else {
                p.W()
                // Unless bit 0 of i is set and p.D() is false, the caller's offset is replaced
                // before use. Both branches clear the offset slot from the mask.
                val defaultsDirty: Int
                if ((i and 1) != 0 && !p.D()) {
                    p.U()
                    defaultsDirty = dirty and 0xe000.inv()
                } else {
                    defaultsDirty = dirty and 0xe000.inv()
                    // unspecified offset
                    handleOffset = 9205357640488583168L
                }
                p.s()
                val rtl = h1.h_2.Rtl
                val ltr = h1.h_2.Ltr
                val isLeft: Boolean
                // The start handle sits on the left for left-to-right text that is not crossed, or
                // right-to-left text that is crossed; the end handle takes the opposite side.
                // Example: end handle, Rtl, not crossed: the inner test is false, so isLeft is
                // true.
                if (isStartHandle) {
                    isLeft = direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed
                } else {
                    isLeft = !(direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed)
                }
                val alignment = if (isLeft) o0.a_2.b else o0.a_2.a
                val managerDirty = defaultsDirty and 0xe
                // The drag observer is rebuilt when the isStartHandle slot is 32, the manager slot
                // is 4, bit 3 is set and p.i(manager) is true, or p.h(isLeft) is true. The outer
                // "or" does not short-circuit, so p.h(isLeft) runs on every pass.
                val invalid = ((defaultsDirty and 0x70) == 32) or (managerDirty == 4 || (defaultsDirty and 8) != 0 && p.i(manager)) or p.h(isLeft)
                var dragObserver = p.P()
                if (invalid || dragObserver === b0.l_2.a) {
                    dragObserver = S.e_2(manager, isStartHandle, isLeft)
                    p.k0(dragObserver)
                }
                val handleModifier = U0.j_2.a(pointerInput, false, dragObserver as ya.c_2)
                val viewConfiguration = p.l(q0_2.q) as c1_2
                // ContextMenu gets the manager slot unchanged plus 0x180 for its content slot.
                ContextMenu(manager, alignment, b_2.d(280174801, p, S.c_2(viewConfiguration, handleOffset, isLeft, handleModifier, manager)), p, managerDirty or 0x180)
            }
            val restartScope = p.v()
            if (restartScope != null) {
                restartScope.d = S.d_2(manager, isStartHandle, direction, handlesCrossed, handleOffset, pointerInput, i)
            }
        }

        /**
         * Default handle drawn as a G.c_2 box sized by S.x_2.a and S.x_2.b, whose look comes from
         * S.h_2(isStartHandle, iconVisible). The body is skipped when the slots of modifier,
         * iconVisible and isStartHandle mask with 0x93 to 146 and p.F() is true.
         */
        @JvmStatic
        fun DefaultSelectionHandle(modifier: o0.q_2, iconVisible: ya.a_2, isStartHandle: Boolean, p: b0.p_2, i: Int) {
            p.c0(2111672474)
            var dirty: Int
            if ((i and 6) == 0) {
                dirty = (if (p.g(modifier)) 4 else 2) or i
            } else {
                dirty = i
            }
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (p.i(iconVisible)) 32 else 16)
            }
            if (((if ((i and 0x180) == 0) dirty or (if (p.h(isStartHandle)) 256 else 128) else dirty) and 0x93) == 146 && p.F()) {
                p.U()
            } else {
                G.c_2.a(p, o0.a_2.b(androidx.compose.foundation.layout.c_2.n(modifier, S.x_2.a, S.x_2.b), S.h_2(isStartHandle, iconVisible)))
            }
            val restartScope = p.v()
            if (restartScope != null) {
                restartScope.d = I8.a_2(modifier, iconVisible, isStartHandle, i, 5)
            }
        }

        /**
         * Lists the items from model.f that belong to category, under a formatted header. An unset
         * viewModel slot counts as 2; skipping needs 0x5b to mask to 18, i.e. both the viewModel
         * and category slots took the false branch.
         */
        @JvmStatic
        fun PlaylistScreen(
            viewModel: p0_2?,
            category: Z7.b_2,
            p: b0.p_2,
            i: Int,
        ) {
            p.c0(987658296)
            val withDefault: Int
            if ((i and 0xe) == 0) {
                withDefault = i or 2
            } else {
                withDefault = i
            }
            val restartModel: p0_2?
            if (((if ((i and 0x70) == 0) withDefault or (if (p.g(category)) 32 else 16) else withDefault) and 0x5b) == 18 && p.F()) {
                p.U()
                restartModel = viewModel
            } else {
                p.W()
                val model: p0_2?
                if ((i and 1) != 0 && !p.D()) {
                    p.U()
                    model = viewModel
                } else {
                    p.b0(1890788296)
                    val owner = e2.b_2.a(p)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = A7.m_2.m(owner, p)
                    p.b0(1729797275)
                    val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else d2.a_2.b
                    val created = rb.b_2.J(p0_2::class.java, owner, factory, extras, p)
                    p.r(false)
                    p.r(false)
                    model = created as p0_2
                }
                restartModel = model
                p.s()
                val sections = i1.q_2.p(model!!.f, p)
                // Until the source yields a list, nothing is emitted: the restart object is set
                // with variant 0 and the method returns before the column is opened.
                if (sections.value as List<*>? == null) {
                    val earlyScope = p.v()
                    if (earlyScope != null) {
                        earlyScope.d = N8.h_2(model, category, i, 0)
                    }
                    return
                }
                val containerModifier = androidx.compose.foundation.layout.a_2.l(o0.n_2.b, 48f, 16f)
                val columnPolicy = G.t.a(G.i_2.c, o0.b_2.m, p, 0)
                val columnHash = p.P
                val columnLocals = p.n()
                val columnModifier = o0.a_2.d(p, containerModifier)
                val nodeFactory = N0.j_2.b
                if (p.a !is b0.e_2) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                b0.d_2.W(p, columnPolicy, N0.j_2.f)
                b0.d_2.W(p, columnLocals, N0.j_2.e)
                val setHash = N0.j_2.g
                if (p.O || !l_2.a(p.P(), columnHash)) {
                    i_2.q(columnHash, p, columnHash, setHash)
                }
                b0.d_2.W(p, columnModifier, N0.j_2.d)
                // The header text is resource 2131820950 formatted with category.b.
                I5.k.I(null, 0, null, null, I5.k.m0(2131820950, arrayOf<Any?>(category.b), p), p, 0, 15)
                val allItems = sections.value as List<*>?
                val matching = ArrayList<Any?>()
                // Keeps the items whose s_2.b() map has category.a as a key, in source order;
                // every item is cast to s_2, so any other element type throws ClassCastException.
                for (item in allItems!!) {
                    if ((item as s_2).b().containsKey(category.a)) {
                        matching.add(item)
                    }
                }
                ItemGrid(matching, p, 8)
                p.r(true)
            }
            val restartScope = p.v()
            if (restartScope != null) {
                restartScope.d = N8.h_2(restartModel, category, i, 1)
            }
        }

        /**
         * Label above a text field. defaults carries per-parameter default flags: its bit 8
         * replaces imeAction with 6, and its bit 0x10 replaces keyboardType with 1. In those cases
         * the matching dirty slots are forced to 0xc00 and 0x6000 instead of computed.
         */
        @JvmStatic
        fun InfoRow(
            title: String,
            value: String,
            isError: Boolean,
            imeAction: Int,
            keyboardType: Int,
            onValueChange: ya.c_2,
            p: b0.p_2,
            i: Int,
            defaults: Int,
        ) {
            var action = imeAction
            var type = keyboardType
            p.c0(218380150)
            var dirty: Int
            if ((i and 0xe) == 0) {
                dirty = (if (p.g(title)) 4 else 2) or i
            } else {
                dirty = i
            }
            if ((i and 0x70) == 0) {
                dirty = dirty or (if (p.g(value)) 32 else 16)
            }
            if ((i and 0x380) == 0) {
                dirty = dirty or (if (p.h(isError)) 256 else 128)
            }
            val imeActionDefault = defaults and 8
            if (imeActionDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((i and 0x1c00) == 0) {
                dirty = dirty or (if (p.e(imeAction)) 2048 else 1024)
            }
            val keyboardTypeDefault = defaults and 0x10
            if (keyboardTypeDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and i) == 0) {
                dirty = dirty or (if (p.e(keyboardType)) 16384 else 8192)
            }
            // Skipping needs the six slots to mask to 74898, the same one-false-value-per-slot
            // pattern as SelectionHandle.
            val allDirty = if ((0x70000 and i) == 0) dirty or (if (p.i(onValueChange)) 131072 else 65536) else dirty
            if ((allDirty and 0x5b6db) == 74898 && p.F()) {
                p.U()
            } else {
                // The defaults are applied only on the body path; on the skip path action and type
                // keep the caller's values.
                if (imeActionDefault != 0) {
                    action = 6
                }
                if (keyboardTypeDefault != 0) {
                    type = 1
                }
                F0_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (p.l(H0_2.a) as W3.G0_2).h, p, allDirty and 0xe, 0, 65534)
                val view = o0.n_2.b
                G.c_2.a(p, androidx.compose.foundation.layout.c_2.f(view, 4f))
                val fieldModifier = androidx.compose.foundation.layout.c_2.d(view, 0.9f)
                val unfocusedContainer = u_2.b
                val focusedContainer = u_2.d
                val other = u_2.k
                // Every color position gets u_2.k except the two that receive u_2.d and u_2.b.
                val colors = u3.c(p.l(Y.Q_2.a) as O_2, p)
                    .a(other, other, other, other, focusedContainer, unfocusedContainer, other, other, other, other, null, other, other, other, other, other, other, other, other, other, other, other, other, other,
                        other, other, other, other, other, other, other, other, other, other, other, other, other, other, other, other, other, other, other)
                // The flags rearrange slots for x3_2.a: value's slot (bits 4-6) shifts down to
                // bits 1-3, onValueChange's (bits 16-18) shifts to bits 4-6 with 0x180 added, and
                // in the second word isError's slot (bits 7-9) shifts up to bits 10-12.
                x3_2.a(value, onValueChange, fieldModifier, false, false, null, null, null, null, null, null, null, null, isError, null,
                    O.X_2(-1, false, type, action, null, null), null, false, 0, 0, null, null, colors, p,
                    ((allDirty shr 3) and 0xe) or 0x180 or ((allDirty shr 12) and 0x70), (allDirty shl 3) and 0x1c00, 0, 4153336)
            }
            val restartScope = p.v()
            if (restartScope != null) {
                // The restart object gets action and type after any defaults were applied, so a
                // rerun sees the substituted values.
                restartScope.d = K8.h_2(title, value, isError, action, type, onValueChange, i, defaults)
            }
        }

        /**
         * Player screen with one or two panes, backed by a V8.W model and a V0_2 settings model.
         * It keeps local state for the selected pane, split mode, focus, control and menu
         * visibility and a lastInteraction value. It animates the pane weights, overlays controls,
         * a quality selector, an info dialog and a hint, and starts effects tied to the streams,
         * the pane, the control flag and the focus key.
         */
        @JvmStatic
        fun PlayerScreen(viewModel: V8.W?, settingsViewModel: V0_2?, p: b0.p_2, i: Int) {
            p.c0(561180438)
            val withDefault: Int
            if ((i and 0xe) == 0) {
                withDefault = i or 2
            } else {
                withDefault = i
            }
            val restartModel: V8.W?
            val restartSettings: V0_2?
            if (((if ((i and 0x70) == 0) withDefault or 0x10 else withDefault) and 0x5b) == 18 && p.F()) {
                // The settings slot is forced to 0x10 and never compared, so only the viewModel
                // slot decides whether the body is skipped.
                p.U()
                restartModel = viewModel
                restartSettings = settingsViewModel
            } else {
                p.W()
                val model: V8.W?
                val settings: V0_2?
                if ((i and 1) != 0 && !p.D()) {
                    p.U()
                    model = viewModel
                    settings = settingsViewModel
                } else {
                    // Both models are obtained by the same owner lookup done twice; each lookup
                    // throws IllegalStateException when no owner exists.
                    p.b0(1890788296)
                    val owner = e2.b_2.a(p)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = A7.m_2.m(owner, p)
                    p.b0(1729797275)
                    val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else d2.a_2.b
                    val created = rb.b_2.J(V8.W::class.java, owner, factory, extras, p)
                    p.r(false)
                    p.r(false)
                    model = created as V8.W
                    p.b0(1890788296)
                    val settingsOwner = e2.b_2.a(p)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val settingsFactory = A7.m_2.m(settingsOwner, p)
                    p.b0(1729797275)
                    val settingsExtras = if (settingsOwner is androidx.lifecycle.j_2) settingsOwner.defaultViewModelCreationExtras else d2.a_2.b
                    val createdSettings = rb.b_2.J(V0_2::class.java, settingsOwner, settingsFactory, settingsExtras, p)
                    p.r(false)
                    p.r(false)
                    settings = createdSettings as V0_2
                }
                p.s()
                val context = p.l(AndroidCompositionLocals_androidKt.b) as Context
                // model.c is read with no initial value, model.e with null and model.g with 0;
                // qualityCount later decides whether the quality selector can appear.
                val primaryStream = i1.q_2.p(model!!.c, p)
                val secondaryStream = i1.q_2.q(model.e, null, p, 56)
                val initialCount = 0
                val qualityCount = i1.q_2.q(model.g, initialCount, p, 56)
                // hintDismissed comes from d_2.r with I8.t.h as its initializer; it decides
                // whether the hint near the end is shown.
                val hintDismissed = d_2.r(arrayOfNulls<Any>(0), null, I8.t.h, p, 3080, 6) as W<Boolean>
                // The stored values read next are created only when p.P() returns the sentinel.
                // Their initial values are PRIMARY, false, a new t0.o_2, the empty string, false,
                // true, 0L, false and false, in that order.
                var rememberedPane = p.P()
                val empty = b0.l_2.a
                val policy = b0.Q_2.f
                if (rememberedPane === empty) {
                    rememberedPane = b0.d_2.P(a8.c_2.PRIMARY, policy)
                    p.k0(rememberedPane)
                }
                val selectedPane = rememberedPane as W<a8.c_2>
                var rememberedSplit = p.P()
                if (rememberedSplit === empty) {
                    rememberedSplit = b0.d_2.P(false, policy)
                    p.k0(rememberedSplit)
                }
                val splitMode = rememberedSplit as W<Boolean>
                var rememberedRequester = p.P()
                if (rememberedRequester === empty) {
                    rememberedRequester = t0.o_2()
                    p.k0(rememberedRequester)
                }
                val focusRequester = rememberedRequester as t0.o_2
                var rememberedFocusKey = p.P()
                if (rememberedFocusKey === empty) {
                    rememberedFocusKey = b0.d_2.P("", policy)
                    p.k0(rememberedFocusKey)
                }
                val focusKey = rememberedFocusKey as W<String>
                var rememberedFocused = p.P()
                if (rememberedFocused === empty) {
                    rememberedFocused = b0.d_2.P(false, policy)
                    p.k0(rememberedFocused)
                }
                val playerFocused = rememberedFocused as W<Boolean>
                var rememberedControls = p.P()
                if (rememberedControls === empty) {
                    rememberedControls = b0.d_2.P(true, policy)
                    p.k0(rememberedControls)
                }
                val controlsVisible = rememberedControls as W<Boolean>
                var rememberedInteraction = p.P()
                if (rememberedInteraction === empty) {
                    rememberedInteraction = b0.d_2.O(0L)
                    p.k0(rememberedInteraction)
                }
                val lastInteraction = rememberedInteraction as b0.c0_2
                var rememberedQualityMenu = p.P()
                if (rememberedQualityMenu === empty) {
                    rememberedQualityMenu = b0.d_2.P(false, policy)
                    p.k0(rememberedQualityMenu)
                }
                val qualityMenuVisible = rememberedQualityMenu as W<Boolean>
                var rememberedInfoDialog = p.P()
                if (rememberedInfoDialog === empty) {
                    rememberedInfoDialog = b0.d_2.P(false, policy)
                    p.k0(rememberedInfoDialog)
                }
                val infoDialogVisible = rememberedInfoDialog as W<Boolean>
                val rememberedScope = p.P()
                val coroutineScope = ((if (rememberedScope === empty) e.j_2.j(b0.d_2.B(p), p) else rememberedScope) as b0.w_2).a
                val primaryWeight: Float
                // Outside split mode the primary weight is 1.0. In split mode the selected pane
                // gets 0.6 and the other 0.4, and both weights are animated with A.e_2.s(300,
                // ...).
                if (splitMode.value) {
                    primaryWeight = if (selectedPane.value == a8.c_2.PRIMARY) 0.6f else 0.4f
                } else {
                    primaryWeight = 1.0f
                }
                val animatedPrimaryWeight = A.i_2.b(primaryWeight, A.e_2.s(300, 0, null, 6), "", p, 3120, 20)
                val animatedSecondaryWeight = A.i_2.b(if (selectedPane.value == a8.c_2.SECONDARY) 0.6f else 0.4f, A.e_2.s(300, 0, null, 6), "",
                    p, 3120, 20)
                // NONE marks single-pane mode; the primary pane's extra modifier then is
                // c_2.c(root, 1f) instead of a_2.d(root, 1.5f).
                val primarySelection = if (splitMode.value) {
                    if (selectedPane.value == a8.c_2.PRIMARY) a8.d_2.SELECTED else a8.d_2.NOT_SELECTED
                } else {
                    a8.d_2.NONE
                }
                // Three effects get the primary stream value, the secondary stream value and the
                // selected pane as their first argument; each effect object holds the coroutine
                // scope and the state objects it needs.
                b0.d_2.e(p, primaryStream.value as Z7.i_2?, C_2(coroutineScope, primaryStream, playerFocused, null))
                b0.d_2.e(p, secondaryStream.value as Z7.i_2?, I8.E_2(coroutineScope, secondaryStream, playerFocused, null))
                b0.d_2.e(p, selectedPane.value, G_2(coroutineScope, selectedPane, null))
                val root = o0.n_2.b
                val rootModifier = androidx.compose.foundation.a_2.b(root, u_2.b, L_2.a)
                val boxPolicy = G.p_2.e(o0.b_2.a, false)
                val boxHash = p.P
                val boxLocals = p.n()
                val boxModifier = o0.a_2.d(p, rootModifier)
                val nodeFactory = N0.j_2.b
                val applier = p.a
                if (applier !is b0.e_2) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                val setMeasurePolicy = N0.j_2.f
                b0.d_2.W(p, boxPolicy, setMeasurePolicy)
                val setLocals = N0.j_2.e
                b0.d_2.W(p, boxLocals, setLocals)
                val setHash = N0.j_2.g
                if (p.O || !l_2.a(p.P(), boxHash)) {
                    i_2.q(boxHash, p, boxHash, setHash)
                }
                val setModifier = N0.j_2.d
                b0.d_2.W(p, boxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val fill = androidx.compose.foundation.layout.c_2.c(root, 1.0f)
                val rowPadding: Float
                // In split mode the row gets 16 as its first padding argument, otherwise 0; panes
                // are always spaced 16 apart.
                if (splitMode.value) {
                    rowPadding = 16f
                } else {
                    rowPadding = 0f
                }
                val paddedRow = androidx.compose.foundation.layout.a_2.m(fill, rowPadding, 0.0f, 2)
                val rowPolicy = V.a(G.i_2.g(16f), o0.b_2.k, p, 54)
                val rowHash = p.P
                val rowLocals = p.n()
                val rowModifier = o0.a_2.d(p, paddedRow)
                if (applier !is b0.e_2) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                b0.d_2.W(p, rowPolicy, setMeasurePolicy)
                b0.d_2.W(p, rowLocals, setLocals)
                if (p.O || !l_2.a(p.P(), rowHash)) {
                    i_2.q(rowHash, p, rowHash, setHash)
                }
                b0.d_2.W(p, rowModifier, setModifier)
                val rowScope = G.Y_2.a
                val primaryModifier = A1.d_2.C(rowScope, root, (animatedPrimaryWeight.value as Number).toFloat())
                    .h(if (primarySelection == a8.d_2.NONE) androidx.compose.foundation.layout.c_2.c(root, 1.0f)
                    else androidx.compose.foundation.layout.a_2.d(root, 1.5f))
                val primaryValue = primaryStream.value as Z7.i_2?
                val primaryPlayer = c8.h_2.b
                restartSettings = settings
                val onPrimaryEvent = I8.H_2(settings, primaryStream, qualityCount, 0)
                val focusChanged = p.g(playerFocused)
                var rememberedFocusHandler = p.P()
                if (focusChanged || rememberedFocusHandler === empty) {
                    rememberedFocusHandler = E8.a_2(7, playerFocused)
                    p.k0(rememberedFocusHandler)
                }
                val onFocusChanged = rememberedFocusHandler as ya.c_2
                val primaryChanged = p.g(primaryStream)
                val toggleInvalid = primaryChanged or p.g(controlsVisible) or p.g(qualityMenuVisible)
                var rememberedToggle = p.P()
                if (toggleInvalid || rememberedToggle === empty) {
                    rememberedToggle = B.p_2(primaryStream, controlsVisible, qualityMenuVisible, 6)
                    p.k0(rememberedToggle)
                }
                val onToggleControls = rememberedToggle as ya.a_2
                // All four keys go through p.g on every pass, since the loop ORs without stopping
                // early; any true result rebuilds the A.Q_2 selection handler.
                val keys = arrayOf<Any?>(primaryStream, selectedPane, focusKey, controlsVisible)
                var keysChanged = false
                for (index in 0 until 4) {
                    keysChanged = keysChanged or p.g(keys[index])
                }
                var rememberedSelect = p.P()
                if (keysChanged || rememberedSelect === empty) {
                    rememberedSelect = A.Q_2(primaryStream, selectedPane, focusKey, controlsVisible, 1)
                    p.k0(rememberedSelect)
                }
                val onSelectPrimary = rememberedSelect as ya.a_2
                Z3.a_2.k(primaryModifier, primaryValue, primaryPlayer, primarySelection, onPrimaryEvent, onFocusChanged, onToggleControls, onSelectPrimary, p, 576)
                p.b0(759657111)
                // The secondary pane exists only in split mode and gets I8.I_2.d in place of
                // events and I8.t.g in place of a controls toggle.
                if (splitMode.value) {
                    val secondaryModifier = androidx.compose.foundation.layout.a_2.d(A1.d_2.C(rowScope, root,
                        (animatedSecondaryWeight.value as Number).toFloat()), 1.5f)
                    val secondaryValue = secondaryStream.value as Z7.i_2?
                    val secondaryPlayer = c8.h_2.c
                    val secondarySelection = if (selectedPane.value == a8.c_2.SECONDARY) a8.d_2.SELECTED else a8.d_2.NOT_SELECTED
                    val noEvents = I8.I_2.d
                    val secondaryFocusChanged = p.g(playerFocused)
                    var rememberedSecondaryFocus = p.P()
                    if (secondaryFocusChanged || rememberedSecondaryFocus === empty) {
                        rememberedSecondaryFocus = E8.a_2(8, playerFocused)
                        p.k0(rememberedSecondaryFocus)
                    }
                    val onSecondaryFocus = rememberedSecondaryFocus as ya.c_2
                    val noToggle = I8.t.g
                    val selectInvalid = p.g(selectedPane) or p.g(focusKey)
                    var rememberedSecondarySelect = p.P()
                    if (selectInvalid || rememberedSecondarySelect === empty) {
                        rememberedSecondarySelect = J_2(0, selectedPane, focusKey)
                        p.k0(rememberedSecondarySelect)
                    }
                    val onSelectSecondary = rememberedSecondarySelect as ya.a_2
                    Z3.a_2.k(secondaryModifier, secondaryValue, secondaryPlayer, secondarySelection, noEvents, onSecondaryFocus, noToggle, onSelectSecondary, p, 1598016)
                }
                p.r(false)
                p.r(true)
                p.b0(759657908)
                // The controls overlay appears only in single-pane mode, while controls are
                // visible and the player is not focused. A Z7.o_2 stream gets split, quality and
                // info actions; any other stream gets null for split and quality.
                if (controlsVisible.value && !splitMode.value && !playerFocused.value) {
                    if (primaryStream.value as Z7.i_2? is Z7.o_2) {
                        p.b0(759657995)
                        val stream = (primaryStream.value as Z7.i_2?)!!
                        val controlsPlayer = c8.h_2.b
                        val splitInvalid = p.g(splitMode) or p.g(selectedPane) or p.g(focusKey)
                        var rememberedSplitAction = p.P()
                        if (splitInvalid || rememberedSplitAction === empty) {
                            rememberedSplitAction = B.p_2(splitMode, selectedPane, focusKey, 7)
                            p.k0(rememberedSplitAction)
                        }
                        val onSplit = rememberedSplitAction as ya.a_2
                        val hideChanged = p.g(controlsVisible)
                        var rememberedHide = p.P()
                        if (hideChanged || rememberedHide === empty) {
                            rememberedHide = I8.f_2(6, controlsVisible)
                            p.k0(rememberedHide)
                        }
                        val onHide = rememberedHide as ya.a_2
                        val qualityInvalid = p.g(controlsVisible) or p.g(qualityMenuVisible)
                        var rememberedQuality = p.P()
                        if (qualityInvalid || rememberedQuality === empty) {
                            rememberedQuality = J_2(1, controlsVisible, qualityMenuVisible)
                            p.k0(rememberedQuality)
                        }
                        val onQuality = rememberedQuality as ya.a_2
                        val infoInvalid = p.g(controlsVisible) or p.g(infoDialogVisible)
                        var rememberedInfo = p.P()
                        if (infoInvalid || rememberedInfo === empty) {
                            rememberedInfo = J_2(2, controlsVisible, infoDialogVisible)
                            p.k0(rememberedInfo)
                        }
                        val onInfo = rememberedInfo as ya.a_2
                        val interactionChanged = p.g(lastInteraction)
                        var rememberedInteractionAction = p.P()
                        if (interactionChanged || rememberedInteractionAction === empty) {
                            rememberedInteractionAction = N_2(lastInteraction, 0)
                            p.k0(rememberedInteractionAction)
                        }
                        L5.b_2.c(stream, controlsPlayer, onSplit, onHide, onQuality, onInfo, rememberedInteractionAction as ya.a_2, p, 72, 0)
                        p.r(false)
                    } else {
                        p.b0(759658918)
                        val stream = (primaryStream.value as Z7.i_2?)!!
                        val controlsPlayer = c8.h_2.b
                        val hideChanged = p.g(controlsVisible)
                        var rememberedHide = p.P()
                        if (hideChanged || rememberedHide === empty) {
                            rememberedHide = I8.f_2(7, controlsVisible)
                            p.k0(rememberedHide)
                        }
                        val onHide = rememberedHide as ya.a_2
                        val infoInvalid = p.g(controlsVisible) or p.g(infoDialogVisible)
                        var rememberedInfo = p.P()
                        if (infoInvalid || rememberedInfo === empty) {
                            rememberedInfo = J_2(3, controlsVisible, infoDialogVisible)
                            p.k0(rememberedInfo)
                        }
                        val onInfo = rememberedInfo as ya.a_2
                        val interactionChanged = p.g(lastInteraction)
                        var rememberedInteractionAction = p.P()
                        if (interactionChanged || rememberedInteractionAction === empty) {
                            rememberedInteractionAction = N_2(lastInteraction, 1)
                            p.k0(rememberedInteractionAction)
                        }
                        L5.b_2.c(stream, controlsPlayer, null, onHide, null, onInfo, rememberedInteractionAction as ya.a_2, p, 72, 20)
                        p.r(false)
                    }
                }
                p.r(false)
                p.b0(759659472)
                val splitActive = splitMode.value
                val bottomAlignment = o0.b_2.h
                // In split mode a bottom row offers a list button, which opens the quality menu
                // through qualityMenuVisible, and a zoom button handled by I8.K_2 with the model,
                // pane, split flag and secondary stream. Both icons are built once and kept in
                // v5.b_2.d and m0_2.g.
                if (splitActive) {
                    val menuModifier = androidx.compose.foundation.layout.a_2.o(boxScope.a(root, bottomAlignment), 0.0f, 0.0f, 0.0f, 24f, 7)
                    val menuPolicy = V.a(G.i_2.a, o0.b_2.j, p, 0)
                    val menuHash = p.P
                    val menuLocals = p.n()
                    val menuRowModifier = o0.a_2.d(p, menuModifier)
                    val menuNodeFactory = N0.j_2.b
                    if (applier !is b0.e_2) {
                        b0.d_2.J()
                    }
                    p.e0()
                    if (p.O) {
                        p.m(menuNodeFactory)
                    } else {
                        p.n0()
                    }
                    b0.d_2.W(p, menuPolicy, N0.j_2.f)
                    b0.d_2.W(p, menuLocals, N0.j_2.e)
                    val menuSetHash = N0.j_2.g
                    if (p.O || !l_2.a(p.P(), menuHash)) {
                        i_2.q(menuHash, p, menuHash, menuSetHash)
                    }
                    b0.d_2.W(p, menuRowModifier, N0.j_2.d)
                    var listIcon = v5.b_2.d
                    if (listIcon == null) {
                        val builder = e_2("AutoMirrored.Filled.ListAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                        val iconFill = T(u_2.b)
                        val path = U0_2(1)
                        path.A(19.0f, 5.0f)
                        path.F(14.0f)
                        path.y(5.0f, 19.0f)
                        path.y(5.0f, 5.0f)
                        path.x(14.0f)
                        val nodes = path.b
                        nodes.add(B0.v_2(1.1f, -2.0f))
                        path.y(3.9f, 3.0f)
                        path.q(-0.5f, 0.0f, -0.9f, 0.4f, -0.9f, 0.9f)
                        path.F(16.2f)
                        path.q(0.0f, 0.4f, 0.4f, 0.9f, 0.9f, 0.9f)
                        path.x(16.2f)
                        path.q(0.4f, 0.0f, 0.9f, -0.5f, 0.9f, -0.9f)
                        path.y(21.0f, 3.9f)
                        path.q(0.0f, -0.5f, -0.5f, -0.9f, -0.9f, -0.9f)
                        path.o()
                        path.A(11.0f, 7.0f)
                        path.x(6.0f)
                        path.F(2.0f)
                        path.x(-6.0f)
                        path.y(11.0f, 7.0f)
                        path.o()
                        path.A(11.0f, 11.0f)
                        path.x(6.0f)
                        path.F(2.0f)
                        path.x(-6.0f)
                        path.F(-2.0f)
                        path.o()
                        path.A(11.0f, 15.0f)
                        path.x(6.0f)
                        path.F(2.0f)
                        path.x(-6.0f)
                        path.o()
                        path.A(7.0f, 7.0f)
                        path.x(2.0f)
                        path.F(2.0f)
                        path.y(7.0f, 9.0f)
                        path.o()
                        path.A(7.0f, 11.0f)
                        path.x(2.0f)
                        path.F(2.0f)
                        path.y(7.0f, 13.0f)
                        path.o()
                        path.A(7.0f, 15.0f)
                        path.x(2.0f)
                        path.F(2.0f)
                        path.y(7.0f, 17.0f)
                        path.o()
                        e_2.a(builder, nodes, 0, iconFill)
                        listIcon = builder.b()
                        v5.b_2.d = listIcon
                    }
                    val focusedModifier = androidx.compose.ui.focus.a_2.b(root, focusRequester)
                    val qualityMenuChanged = p.g(qualityMenuVisible)
                    var rememberedShowQualities = p.P()
                    if (qualityMenuChanged || rememberedShowQualities === empty) {
                        rememberedShowQualities = I8.f_2(1, qualityMenuVisible)
                        p.k0(rememberedShowQualities)
                    }
                    Z3.a_2.a(focusedModifier, listIcon, rememberedShowQualities as ya.a_2, p, 0, 0)
                    var zoomIcon = m0_2.g
                    if (zoomIcon == null) {
                        val builder = e_2("Filled.ZoomOutMap", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val iconFill = T(u_2.b)
                        val path = U0_2(1)
                        path.A(15.0f, 3.0f)
                        path.z(2.3f, 2.3f)
                        path.z(-2.89f, 2.87f)
                        path.z(1.42f, 1.42f)
                        path.y(18.7f, 6.7f)
                        path.y(21.0f, 9.0f)
                        path.E(3.0f)
                        path.w(15.0f)
                        path.o()
                        path.A(3.0f, 9.0f)
                        path.z(2.3f, -2.3f)
                        path.z(2.87f, 2.89f)
                        path.z(1.42f, -1.42f)
                        path.y(6.7f, 5.3f)
                        path.y(9.0f, 3.0f)
                        path.w(3.0f)
                        path.E(9.0f)
                        path.o()
                        path.A(9.0f, 21.0f)
                        path.z(-2.3f, -2.3f)
                        path.z(2.89f, -2.87f)
                        path.z(-1.42f, -1.42f)
                        path.y(5.3f, 17.3f)
                        path.y(3.0f, 15.0f)
                        path.F(6.0f)
                        path.w(9.0f)
                        path.o()
                        path.A(21.0f, 15.0f)
                        path.z(-2.3f, 2.3f)
                        path.z(-2.87f, -2.89f)
                        path.z(-1.42f, 1.42f)
                        path.z(2.89f, 2.87f)
                        path.y(15.0f, 21.0f)
                        path.x(6.0f)
                        path.E(15.0f)
                        path.o()
                        e_2.a(builder, path.b, 0, iconFill)
                        zoomIcon = builder.b()
                        m0_2.g = zoomIcon
                    }
                    // restartModel is assigned on both the split and the single-pane path before
                    // the restart object is built.
                    restartModel = model
                    Z3.a_2.a(null, zoomIcon, I8.K_2(model, selectedPane, splitMode, secondaryStream), p, 0, 1)
                    p.r(true)
                } else {
                    restartModel = model
                }
                p.r(false)
                p.b0(759660554)
                // The quality selector needs both the menu flag and a positive count, and casts
                // the primary value to Z7.o_2.
                if (qualityMenuVisible.value && (qualityCount.value as Number).toInt() > 0) {
                    val selectorModifier = boxScope.a(root, bottomAlignment)
                    val selectorValue = primaryStream.value as Z7.i_2?
                    val stream = selectorValue as Z7.o_2
                    val count = (qualityCount.value as Number).toInt()
                    val onSelect = D.j_2(model, hintDismissed, selectedPane, 9)
                    val closeChanged = p.g(qualityMenuVisible)
                    var rememberedClose = p.P()
                    if (closeChanged || rememberedClose === empty) {
                        rememberedClose = I8.f_2(2, qualityMenuVisible)
                        p.k0(rememberedClose)
                    }
                    val onClose = rememberedClose as ya.a_2
                    I5.l_2.G(selectorModifier, null, stream, count, onSelect, onClose, p, 512)
                }
                p.r(false)
                p.b0(759661201)
                // The info dialog's dismiss action and both content lambdas are built from
                // infoDialogVisible; its color comes from scheme k() with 0.75.
                if (infoDialogVisible.value) {
                    val dialogColor = u_2.b((p.l(W3.T.a) as Q_2).k(), 0.75f)
                    val dismissChanged = p.g(infoDialogVisible)
                    var rememberedDismiss = p.P()
                    if (dismissChanged || rememberedDismiss === empty) {
                        rememberedDismiss = I8.f_2(3, infoDialogVisible)
                        p.k0(rememberedDismiss)
                    }
                    X0_2.a(rememberedDismiss as ya.a_2, b_2.b(1486905028, p, I8.L_2(0, infoDialogVisible)), null, null, null, I8.s_2.b,
                        b_2.b(-1285123639, p, I8.L_2(1, infoDialogVisible)), null, dialogColor, 0L, 0L, 0L, 0.0f, null, p, 1769520, 0,
                        16028)
                }
                p.r(false)
                // m0_2.d is emitted on every pass, placed in the box with o0.b_2.c and padded with
                // 8 and 12.
                m0_2.d(boxScope.a(androidx.compose.foundation.layout.a_2.o(root, 0.0f, 8f, 12f, 0.0f, 9), o0.b_2.c), u_2.e,
                    (p.l(H0_2.a) as W3.G0_2).j, false, p, 3120)
                p.b0(1548218098)
                // The hint stays until hintDismissed becomes true; I8.f_2(5, hintDismissed) is its
                // dismiss action.
                if (!hintDismissed.value) {
                    val hintModifier = boxScope.a(root, o0.b_2.f)
                    val hintChanged = p.g(hintDismissed)
                    var rememberedDismissHint = p.P()
                    if (hintChanged || rememberedDismissHint === empty) {
                        rememberedDismissHint = I8.f_2(5, hintDismissed)
                        p.k0(rememberedDismissHint)
                    }
                    i1.m_2.g(hintModifier, null, context, rememberedDismissHint as ya.a_2, p, 512)
                }
                p.r(false)
                p.r(true)
                // The hide effect gets the current control flag as its first argument and holds
                // the same two state objects as the interaction effect below.
                val controlsShown = controlsVisible.value
                val hideInvalid = p.g(controlsVisible) or p.g(lastInteraction)
                var rememberedHideEffect = p.P()
                if (hideInvalid || rememberedHideEffect === empty) {
                    rememberedHideEffect = I8.O_2(controlsVisible, lastInteraction, null)
                    p.k0(rememberedHideEffect)
                }
                b0.d_2.e(p, controlsShown, rememberedHideEffect as ya.e_2)
                val unit = la.z_2.a
                val interactionInvalid = p.g(lastInteraction) or p.g(controlsVisible)
                var rememberedInteractionEffect = p.P()
                if (interactionInvalid || rememberedInteractionEffect === empty) {
                    rememberedInteractionEffect = I8.Q_2(controlsVisible, lastInteraction, null)
                    p.k0(rememberedInteractionEffect)
                }
                // The interaction effect gets the constant la.z_2.a as its first argument, so that
                // argument never differs between passes; the effect object changes only when one
                // of its state objects does.
                b0.d_2.e(p, unit, rememberedInteractionEffect as ya.e_2)
                val focusKeyValue = focusKey.value
                val requesterChanged = p.g(focusRequester)
                var rememberedFocusEffect = p.P()
                if (requesterChanged || rememberedFocusEffect === empty) {
                    rememberedFocusEffect = I8.S_2(focusRequester, null)
                    p.k0(rememberedFocusEffect)
                }
                // The focus effect gets focusKey's current value as its first argument; I8.S_2
                // holds focusRequester.
                b0.d_2.e(p, focusKeyValue, rememberedFocusEffect as ya.e_2)
            }
            val restartScope = p.v()
            if (restartScope != null) {
                restartScope.d = A.H0_2(restartModel, restartSettings, i, 7)
            }
        }

        /**
         * One selectable entry for a c8.j_2 option. Focus changes the background and text color, a
         * click runs A.f_2(7, option, listener), and the label joins option.b and option.c with x,
         * so 1920 and 1080 give "1920x1080".
         */
        @JvmStatic
        fun QualityOption(option: c8.j_2, listener: M_2, p: b0.p_2, i: Int) {
            p.c0(1355010888)
            var dirty: Int
            if ((i and 0xe) == 0) {
                dirty = (if (p.g(option)) 4 else 2) or i
            } else {
                dirty = i
            }
            if (((if ((i and 0x70) == 0) dirty or (if (p.i(listener)) 32 else 16) else dirty) and 0x5b) == 18 && p.F()) {
                p.U()
            } else {
                var rememberedFocused = p.P()
                val empty = b0.l_2.a
                if (rememberedFocused === empty) {
                    rememberedFocused = b0.d_2.P(false, b0.Q_2.f)
                    p.k0(rememberedFocused)
                }
                val focused = rememberedFocused as W<Boolean>
                val root = o0.n_2.b
                val clipped = i8.e_2.k(androidx.compose.foundation.layout.a_2.l(root, 12f, 6f), N.f_2.a(10f))
                p.b0(626422010)
                // When focused the background is u_2.e, and the text below then uses u_2.b; when
                // not focused the background comes from scheme k() with 0.75 and the text uses
                // u_2.e.
                val background = if (focused.value) u_2.e else u_2.b((p.l(W3.T.a) as Q_2).k(), 0.75f)
                p.r(false)
                val withBackground = androidx.compose.foundation.a_2.b(clipped, background, L_2.a)
                val focusChanged = p.g(focused)
                var focusHandler = p.P()
                if (focusChanged || focusHandler === empty) {
                    focusHandler = E8.a_2(6, focused)
                    p.k0(focusHandler)
                }
                val clickable = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(androidx.compose.ui.focus.a_2.d(withBackground,
                    focusHandler as ya.c_2), false, null, A.f_2(7, option, listener), 7), 8f)
                val centerVertically = o0.b_2.k
                val rowPolicy = V.a(G.i_2.a, centerVertically, p, 48)
                val rowHash = p.P
                val rowLocals = p.n()
                val rowModifier = o0.a_2.d(p, clickable)
                val nodeFactory = N0.j_2.b
                if (p.a !is b0.e_2) {
                    b0.d_2.J()
                }
                p.e0()
                if (p.O) {
                    p.m(nodeFactory)
                } else {
                    p.n0()
                }
                b0.d_2.W(p, rowPolicy, N0.j_2.f)
                b0.d_2.W(p, rowLocals, N0.j_2.e)
                val setHash = N0.j_2.g
                if (p.O || !l_2.a(p.P(), rowHash)) {
                    i_2.q(rowHash, p, rowHash, setHash)
                }
                b0.d_2.W(p, rowModifier, N0.j_2.d)
                // option.f picks both the icon and its tint: jb.d_2.E() with u_2.g when true,
                // m0_2.w() with u_2.c when false.
                val icon = if (option.f) jb.d_2.E() else m0_2.w()
                val tint = if (option.f) u_2.g else u_2.c
                c0_2.a(icon, null, androidx.compose.foundation.layout.c_2.q(root, 14f), tint, p, 432, 0)
                G.c_2.a(p, androidx.compose.foundation.layout.c_2.q(root, 4f))
                F0_2.b("${option.b}x${option.c}", null, if (focused.value) u_2.b else u_2.e, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p, 0, 0, 131066)
                p.r(true)
            }
            val restartScope = p.v()
            if (restartScope != null) {
                restartScope.d = A.H0_2(option, listener, i, 6)
            }
        }

        /**
         * Shows content in a popup placed by S.j_2(alignment, manager). The slots are manager in
         * bits 0-3 (bit 3 picks p.i over p.g), alignment in bits 4-6 and content in bits 7-9.
         */
        @JvmStatic
        fun ContextMenu(
            manager: S.k,
            alignment: o0.d_2,
            content: j0.a_2,
            p: b0.p_2,
            i: Int,
        ) {
            p.c0(476043083)
            var dirty: Int
            if ((i and 6) == 0) {
                dirty = (if (if ((i and 8) == 0) p.g(manager) else p.i(manager)) 4 else 2) or i
            } else {
                dirty = i
            }
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (p.g(alignment)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                dirty = dirty or (if (p.i(content)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && p.F()) {
                p.U()
            } else {
                // The position provider is rebuilt when the alignment slot is 32, the manager slot
                // is 4, or bit 3 is set and p.g(manager) is true.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4 || (dirty and 8) != 0 && p.g(manager))
                var positionProvider = p.P()
                if (invalid || positionProvider === b0.l_2.a) {
                    positionProvider = S.j_2(alignment, manager)
                    p.k0(positionProvider)
                }
                // (dirty shl 3) and 0x1c00 moves the content slot from bits 7-9 to bits 10-12, and
                // 0x180 fills bits 7-9.
                m1.h_2.a(positionProvider as S.j_2, null, m1.u_2(false, true, true, 1, true, false), content, p, ((dirty shl 3) and 0x1c00) or 0x180,
                    2)
            }
            val restartScope = p.v()
            if (restartScope != null) {
                restartScope.d = A8.g_2(manager, alignment, content, i, 11)
            }
        }
    }

    /**
     * Builds a Firebase task chain. When auth.f() returns a user whose c value is a zzafj that
     * reports EMAIL_PASSWORD_PROVIDER through zzb, user.F runs first, followed by the continuation
     * and then W7.f_2. Otherwise requestProviderToken(null) starts the chain, followed by an
     * l4.l_2 that holds action, auth, identifier and the continuation.
     */
    fun signInWithRecaptcha(auth: FirebaseAuth, identifier: String?, action: RecaptchaAction?): Task<*> {
        val continuation = I2.d_2(24, false)
        // The continuation keeps this instance in its b field, and both chains pass through it.
        continuation.b = this
        val user = auth.f()
        if (user != null) {
            val providerData = user.c as zzafj?
            if (providerData != null && providerData.zzb("EMAIL_PASSWORD_PROVIDER")) {
                val task = user.F(identifier, false, action)
                val followUp = W7.f_2(identifier, user, action, continuation)
                return task.continueWithTask(continuation).continueWithTask(followUp)
            }
        }
        // Also reached when a user exists but its provider data is null or zzb returns false.
        val task = requestProviderToken(null)
        val retry = l4.l_2()
        retry.a = action
        retry.b = auth
        retry.c = identifier
        retry.d = continuation
        return task.continueWithTask(retry)
    }

    /**
     * Implemented by subclasses; signInWithRecaptcha calls it with null and chains onto the Task
     * it returns.
     */
    abstract fun requestProviderToken(token: String?): Task<*>
}
