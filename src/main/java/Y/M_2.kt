/*
 * Forwards all captured arguments, the composer and a flags value derived from n to X0_2.h,
 * ignoring the second argument's value.
 */
package Y

import kotlin.jvm.internal.Lambda

class M_2(
    @JvmField val d: () -> Unit,
    @JvmField val e: o0.q_2,
    @JvmField val f: Boolean,
    @JvmField val g: v0.Q_2,
    @JvmField val h: D_2,
    @JvmField val i: I_2?,
    @JvmField val j: B.y_2?,
    @JvmField val k: G.P_2,
    @JvmField val l: F.k?,
    content: j0.a_2,
    @JvmField val n: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    @JvmField val m: Function3<*, *, *, *> = content

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as b0.p_2
        (p2 as Number).toInt()
        // Sets the lowest bit of n before a0 computes the flags, so n = 4 becomes 5.
        val changed = b0.d_2.a0(n or 1)
        val padding = k
        val content = this.m as j0.a_2
        X0_2.h(d, e, f, g, h, i, j, padding, l, content, composer, changed)
        return Unit
    }
}
