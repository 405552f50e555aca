/*
 * Provides two shared two-argument functions chosen by kind. singleSpan casts and ignores its
 * arguments and returns b_2 of A7.m_2.c(1). saveState puts state.b.a() and state.b.b(), in that
 * order, into a two-element array for ma.n_2.v.
 */
package app.grid

import kotlin.jvm.internal.Lambda

class GridItemFactory(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as v_2?
                (p2 as Number).toInt()
                // span of a single cell
                val packed = A7.m_2.c(1)
                return b_2(packed)
            }
            else -> {
                p1 as l0.b_2?
                val state = p2 as B_2
                return ma.n_2.v(arrayOf(state.b.a(), state.b.b()))
            }
        }
    }

    companion object {
        @JvmField val singleSpan = GridItemFactory(2, 0)
        @JvmField val saveState = GridItemFactory(2, 1)
    }
}
