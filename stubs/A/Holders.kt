// Holders for Compose animation.core under the short name "A": tween and animate*AsState as
// compiled code calls them, the spec, easing, converter and vectorized-spec types that the
// compiled tween spec implements, the transition's animation state and an animatable value.
// Nothing animates here: animations end at their targets at once. Also the vector path builder
// that the shrinker merged into this package.
package A

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValueToTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

/** tween(durationMillis, delayMillis, easing) with bits 0..2 of [defaults] taking 300, 0 and FastOutSlowInEasing. */
object e_2 {
    @JvmStatic fun s(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<Any?> = TweenSpec(
        if (defaults and 1 != 0) 300 else durationMillis,
        if (defaults and 2 != 0) 0 else delayMillis,
        if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )
}

object i_2 {
    /** animateDpAsState(target, spec, label, finishedListener): the target at once. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(targetValue: Float, animationSpec: Any?, label: String?, finishedListener: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int): State<Dp> =
        animateValueToTarget(Dp(targetValue), (finishedListener as Function1<Any?, Any?>?)?.let { l -> { v: Dp -> l(v); Unit } }, composer)

    /** animateFloatAsState(target, spec, label): the target at once. */
    @JvmStatic
    fun b(targetValue: Float, animationSpec: Any?, label: String?, composer: Composer, changed: Int, defaults: Int): State<Float> =
        animateValueToTarget(targetValue, null, composer)
}

typealias B_2 = Easing
typealias J_2 = AnimationSpec<*>
typealias R0_2 = TwoWayConverter<*, *>

/** The default easing. */
object E_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
}

/** The converter of floats (to one-element vectors). */
object S0_2 {
    @JvmField val a: TwoWayConverter<Float, FloatArray> = TwoWayConverter({ floatArrayOf(it) }, { it[0] })
}

/** A spec turned into vector form, of finite length. */
interface V0_2

/** A vector-form spec with a fixed duration. */
interface W0_2 : V0_2 {
    val durationMillis: Int
    val delayMillis: Int
}

/** A tween in vector form. */
class b1_2(override val durationMillis: Int, override val delayMillis: Int, val easing: Easing) : W0_2

/** A spec with a fixed duration, as compiled specs implement it. */
interface A_2 : FiniteAnimationSpec<Any?> {
    fun a(converter: R0_2): V0_2
    fun f(): W0_2
}

/** An animation from [initialValue] to [targetValue] with [animationSpec]; it is always finished here. */
class y0_2(
    @JvmField val animationSpec: J_2,
    @JvmField val typeConverter: R0_2?,
    @JvmField val initialValue: Any?,
    @JvmField val targetValue: Any?,
    @JvmField val initialVelocity: Any?,
)

/**
 * The animation state of one value of a transition: a is its initial value, b its target, c its
 * converter, e its animation, f whether it is finished, g whether it was updated, and i.b whether
 * the transition must recompute.
 */
class K_2(@JvmField var a: Any?, @JvmField var b: Any?, @JvmField val c: R0_2?) {
    @JvmField var e: y0_2? = null
    @JvmField var f: Boolean = true
    @JvmField var g: Boolean = false
    @JvmField val i: Updates = Updates()

    class Updates {
        @JvmField val b: MutableState<Boolean> = mutableStateOf(false)
    }
}

/** An animatable value: d() reads it. */
open class d_2(initialValue: Any?) : Animatable<Any?>(initialValue) {
    fun d(): Any? = value
}

/**
 * A vector path builder: each call records one path command (move, line, curve, close, as
 * Compose's PathBuilder names them); b lists them in order.
 */
class U0_2(@Suppress("UNUSED_PARAMETER") capacityHint: Int = 1) {
    class Command(val name: String, val args: List<Float>) {
        override fun toString() = name + args.joinToString(",", "(", ")")
    }

    @JvmField val b = ArrayList<Command>()

    private fun add(name: String, vararg args: Float): U0_2 {
        b.add(Command(name, args.toList()))
        return this
    }

    fun o() = add("close")
    fun A(x: Float, y: Float) = add("moveTo", x, y)
    fun B(x2: Float, y2: Float, x3: Float, y3: Float) = add("reflectiveCurveTo", x2, y2, x3, y3)
    fun x(dx: Float) = add("horizontalLineToRelative", dx)
    fun w(x: Float) = add("horizontalLineTo", x)
    fun F(dy: Float) = add("verticalLineToRelative", dy)
    fun E(y: Float) = add("verticalLineTo", y)
    fun y(x: Float, y: Float) = add("lineTo", x, y)
    fun z(dx: Float, dy: Float) = add("lineToRelative", dx, dy)
    fun p(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add("curveTo", x1, y1, x2, y2, x3, y3)
    fun q(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add("curveToRelative", dx1, dy1, dx2, dy2, dx3, dy3)
    fun C(dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add("reflectiveCurveToRelative", dx2, dy2, dx3, dy3)
}
