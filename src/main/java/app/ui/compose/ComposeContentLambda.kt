/*
 * Implements a two-argument function whose behaviour is chosen by switchId at construction, using
 * up to three captured values. Cases that receive a composer and an Int test the Int's low bits
 * together with composer.F(): for that one combination they call only composer.U(), and otherwise
 * they run a composable body built from the captured values. Cases 2, 3 and 5 receive a density
 * and constraints. They compute lazy-grid cell sizes and positions and throw when the grid's cross
 * axis is unbounded. Case 1 and the final branch receive two floats and turn the first into scroll
 * or animation work. Each case casts the captured fields back to the types it needs, so a switchId
 * paired with the wrong values fails with ClassCastException when invoke runs.
 */
package app.ui.compose

import app.compose.m0_2
import app.ui.L0_2
import app.ui.j0_2
import app.ui.support.G0_2
import app.ui.support.J0_2
import app.ui4.P_2
import app.ui.layout.w_2
import Ia.D_2
import Ia.F_2
import O0.d0_2
import O0.g0_2
import O0.q0_2
import T3.u_2
import app.playlist.V
import app.playlist.p0_2
import Y.J1_2
import Y.V0_2
import Y.X0_2
import Y.X1_2
import b0.W
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import x3.A_2

/**
 * Arity 2 lets this object be passed wherever a Function2 is expected. invoke returns Unit from
 * every case except 2, 3 and 5, which return the result of I.t or T3.q_2.
 */
class ComposeContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    // Selects which of the merged bodies runs in invoke.
    @JvmField
    val switchId: Int

    /**
     * What capturedA, capturedB and capturedC hold depends on switchId. In case 1, capturedA is a
     * Ref.FloatRef that is updated on every call, so state carries over from one invocation to the
     * next.
     */
    @JvmField
    val capturedA: Any?

    @JvmField
    val capturedB: Any?

    @JvmField
    val capturedC: Any?

    constructor(capturedA: Any?, capturedB: Any?, capturedC: Any?, switchId: Int) : super(2) {
        // Stores the values as given. Callers must pair switchId with values of the types the
        // matching case casts to.
        this.switchId = switchId
        this.capturedA = capturedA
        this.capturedB = capturedB
        this.capturedC = capturedC
    }

    /**
     * Fixes switchId to 7. The modifier goes to capturedB and the scroll state to capturedA, which
     * is the order in which case 7 reads them.
     */
    constructor(modifier: o0.q_2, scrollState: L0_2, content: j0.a_2) : super(2) {
        switchId = 7
        capturedB = modifier
        capturedA = scrollState
        capturedC = content
    }

    /**
     * Both arguments are untyped and each case casts them itself. Passing the wrong kind of
     * argument for the stored switchId throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?): Any? {
        when (switchId) {
            0 -> {
                val composer = a as b0.p_2
                // Only bits 0 and 1 of the Int are tested here. When they equal 2 and composer.F()
                // is true, only composer.U() runs; any other value, for example 3 or 0, runs the
                // body.
                if (((b as Number).toInt() and 3) == 2 && composer.F()) {
                    composer.U()
                } else {
                    val builder = capturedC as d0_2
                    val colors = capturedA as c_2
                    // Wraps a new j0_2 built from builder and colors into content through j0.b_2.d
                    // with a fixed key. That content then goes to t.a together with the modifier
                    // and 384.
                    val content = j0.b_2.d(1156688164, composer, j0_2(1, builder, colors))
                    t.a(colors, capturedB as o0.q_2, content, composer, 384)
                }
                return Unit
            }
            1 -> {
                // The second float is converted but its value is never used. Only the new position
                // passed in a matters.
                val value = (a as Number).toFloat()
                (b as Number).toFloat()
                val previous = capturedA as Ref.FloatRef
                // delta is the change since the previous call. For example, previous 10f and value
                // 14f give a delta of 4f.
                val delta = value - previous.element
                val logic = capturedB as J0_2
                val offset = logic.g(logic.c(delta))
                val target = (capturedC as G0_2).a
                val consumed = logic.c(logic.f(J0_2.a(target, target.h, offset, 1)))
                // Only the consumed amount is added to previous, so any unconsumed part of delta
                // shows up again in the next call's delta. With delta 4f and 3f consumed, previous
                // becomes 13f, and a next value of 14f yields a delta of 1f.
                previous.element += consumed
                return Unit
            }
            2 -> {
                val density = a as i1.b_2
                val constraints = (b as i1.a_2).a
                // Throws when the maximum width read from h(constraints) is Int.MAX_VALUE, because
                // the available width below is computed by subtracting from that value.
                if (i1.a_2.h(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // The layout direction is fixed to Ltr here rather than taken from the layout, so
                // start and end padding always resolve the same way.
                val layoutDirection = i1.n_2.Ltr
                val padding = capturedA as P_2
                val start = androidx.compose.foundation.layout.a_2.f(padding, layoutDirection)
                val horizontal = androidx.compose.foundation.layout.a_2.e(padding, layoutDirection) + start
                // available is the maximum width minus start and end padding converted to pixels
                // by density.c0. For example, a width of 400 with 16 on each side leaves 368.
                val available = i1.a_2.h(constraints) - density.c0(horizontal)
                val arrangement = capturedC as app.ui.layout.e_2
                val spacing = density.c0(arrangement.a())
                val sizes = (capturedB as I.a_2).a(available, spacing).toIntArray()
                // positions gets one slot per cell and is filled in place by arrangement.b, then
                // returned alongside sizes.
                val positions = IntArray(sizes.size)
                arrangement.b(density, available, sizes, layoutDirection, positions)
                return I.t(sizes, positions)
            }
            3 -> {
                val density = a as i1.b_2
                val constraints = (b as i1.a_2).a
                // This case mirrors case 2 on the other axis. It uses g(constraints) and the
                // padding values d() and c(), and calls arrangement.c without a layout direction.
                if (i1.a_2.g(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyHorizontalGrid's height should be bound by parent.")
                }
                val padding = capturedA as P_2
                val top = padding.d()
                val vertical = padding.c() + top
                val available = i1.a_2.g(constraints) - density.c0(vertical)
                val arrangement = capturedC as app.ui.layout.g_2
                val spacing = density.c0(arrangement.a())
                val sizes = (capturedB as I.a_2).a(available, spacing).toIntArray()
                val positions = IntArray(sizes.size)
                arrangement.c(density, available, sizes, positions)
                return I.t(sizes, positions)
            }
            4 -> {
                val composer = a as b0.p_2
                if (((b as Number).toInt() and 3) == 2 && composer.F()) {
                    composer.U()
                } else {
                    q0_2.a(capturedA as O0.x_2, capturedB as g0_2, capturedC as Function2<Any?, Any?, Unit>, composer, 0)
                }
                return Unit
            }
            5 -> {
                val density = a as i1.b_2
                val constraints = (b as i1.a_2).a
                if (i1.a_2.h(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val layoutDirection = i1.n_2.Ltr
                val padding = capturedA as P_2
                val start = androidx.compose.foundation.layout.a_2.f(padding, layoutDirection)
                val horizontal = androidx.compose.foundation.layout.a_2.e(padding, layoutDirection) + start
                val available = i1.a_2.h(constraints) - density.c0(horizontal)
                val arrangement = capturedC as app.ui.layout.e_2
                val spacing = density.c0(arrangement.a())
                // Splits the space evenly over the fixed count; the first cells take the remainder.
                val count = (capturedB as u_2).a
                // Worked example: available 100, spacing 4 and count 3 give cellSpace 92, cellSize
                // 30 and remainder 2, so the sizes are 31, 31 and 30.
                val cellSpace = available - (count - 1) * spacing
                val cellSize = cellSpace / count
                val remainder = cellSpace % count
                val list = ArrayList<Int>(count)
                for (index in 0 until count) {
                    list.add((if (index < remainder) 1 else 0) + cellSize)
                }
                val sizes = list.toIntArray()
                val positions = IntArray(sizes.size)
                arrangement.b(density, available, sizes, layoutDirection, positions)
                // Returns the result through T3.q_2, not through I.t as cases 2 and 3 do.
                return T3.q_2(sizes, positions)
            }
            6 -> {
                val composer = a as b0.p_2
                if (((b as Number).toInt() and 3) == 2 && composer.F()) {
                    composer.U()
                } else {
                    // Reads the current value from the captured W when the body runs, and casts it
                    // to Boolean before handing it to f with the list in capturedB.
                    val value = (capturedC as W<*>).value as Boolean
                    (capturedA as ya.g_2).f(capturedB as List<*>, value, composer, 0)
                }
                return Unit
            }
            7 -> {
                val composer = a as b0.p_2
                if (((b as Number).toInt() and 3) == 2 && composer.F()) {
                    composer.U()
                } else {
                    val verticalPadding = V0_2.d
                    // The modifier starts from capturedB, applies m with verticalPadding as the
                    // second value, then p with 2, and finally S with the scroll state from
                    // capturedA.
                    val modifier = a.a_2.S(
                        androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.a_2.m(capturedB as o0.q_2, 0.0f, verticalPadding, 1),
                            2
                        ),
                        capturedA as L0_2
                    )
                    val measurePolicy = app.ui.layout.t.a(app.ui.layout.i_2.c, o0.b_2.m, composer, 0)
                    // Emits the layout node with its measure policy, locals and modifier.
                    val compoundKeyHash = composer.P
                    val locals = composer.n()
                    val materialized = o0.a_2.d(composer, modifier)
                    val constructor = N0.j_2.b
                    if (composer.a !is b0.e_2) {
                        b0.d_2.J()
                    }
                    composer.e0()
                    // When composer.O is true the node is created from constructor through m;
                    // otherwise n0 is called.
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    // The measure policy, locals, key hash and materialized modifier are written
                    // in this order, after the node call and before the content runs.
                    b0.d_2.W(composer, measurePolicy, N0.j_2.f)
                    b0.d_2.W(composer, locals, N0.j_2.e)
                    val setKeyHash = N0.j_2.g
                    // The key hash is written only when composer.O is true or P() differs from the
                    // hash read before the node call.
                    if (composer.O || composer.P() != compoundKeyHash) {
                        s0.i_2.q(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    b0.d_2.W(composer, materialized, N0.j_2.d)
                    val scope = w_2.a
                    (capturedC as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, 6)
                    composer.r(true)
                }
                return Unit
            }
            8 -> {
                val composer = a as b0.p_2
                if (((b as Number).toInt() and 3) == 2 && composer.F()) {
                    composer.U()
                } else {
                    val container = androidx.compose.ui.layout.a_2.c(o0.n_2.b, "Container")
                    // Builds a reference to getValue on capturedA instead of reading the value
                    // now, and the draw modifier is built from that reference and the padding in
                    // capturedB.
                    val valueReference = O0.q_2(0, 1, W::class.java, capturedA as W<*>, "value", "getValue()Ljava/lang/Object;")
                    X1_2.a
                    val modifier = androidx.compose.ui.draw.a_2.c(container, d0_2(12, valueReference, capturedB as P_2))
                    val measurePolicy = app.ui.layout.p_2.e(o0.b_2.a, true)
                    // Emits the layout node with its measure policy, locals and modifier.
                    val compoundKeyHash = composer.P
                    val locals = composer.n()
                    val materialized = o0.a_2.d(composer, modifier)
                    val constructor = N0.j_2.b
                    if (composer.a !is b0.e_2) {
                        b0.d_2.J()
                    }
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    b0.d_2.W(composer, measurePolicy, N0.j_2.f)
                    b0.d_2.W(composer, locals, N0.j_2.e)
                    val setKeyHash = N0.j_2.g
                    if (composer.O || composer.P() != compoundKeyHash) {
                        s0.i_2.q(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    b0.d_2.W(composer, materialized, N0.j_2.d)
                    (capturedC as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    composer.r(true)
                }
                return Unit
            }
            9 -> {
                val composer = a as b0.p_2
                // Cases 9 to 11 mask with 0xb rather than 3, so the body is skipped only when bit
                // 1 is set, bits 0 and 3 are clear and composer.F() is true.
                if (((b as Number).toInt() and 0xb) == 2 && composer.F()) {
                    composer.U()
                } else {
                    val item = capturedA as Y.j0_2?
                    if (item == null) {
                        composer.b0(-1393974498)
                        X0_2.d(F8.m_2(capturedB as A_2, 4), null, false, null, null, h8.b_2.a, composer, 196608, 30)
                        composer.r(false)
                    } else {
                        composer.b0(-1393974222)
                        X0_2.d(J1_2(capturedC as Na.e_2, item), null, false, null, null, h8.b_2.b, composer, 196608, 30)
                        composer.r(false)
                    }
                }
                return Unit
            }
            10 -> {
                val composer = a as b0.p_2
                if (((b as Number).toInt() and 0xb) == 2 && composer.F()) {
                    composer.U()
                } else {
                    val onClick = d0_2(28, capturedB as V, capturedC as W<*>)
                    // The String in capturedA is passed first, and the click handler is built from
                    // capturedB and capturedC. Case 11 differs only in building its handler with
                    // r8.a_2.
                    Z3.a_2.j(capturedA as String, null, onClick, false, false, null, false, null, composer, 3072, 242)
                }
                return Unit
            }
            11 -> {
                val composer = a as b0.p_2
                if (((b as Number).toInt() and 0xb) == 2 && composer.F()) {
                    composer.U()
                } else {
                    val onClick = r8.a_2(5, capturedB as p0_2, capturedC as W<*>)
                    Z3.a_2.j(capturedA as String, null, onClick, false, false, null, false, null, composer, 3072, 242)
                }
                return Unit
            }
            else -> {
                // Any switchId outside 0 to 11 lands here. The second float is converted but
                // unused, and a y3.s_2 built from the first float, capturedB and capturedC is
                // passed to F_2.z with capturedA.
                val value = (a as Number).toFloat()
                (b as Number).toFloat()
                val block = y3.s_2(value, capturedB as m0_2, capturedC as x3.k, null)
                F_2.z(capturedA as D_2, null, 0, block, 3)
                return Unit
            }
        }
    }
}
