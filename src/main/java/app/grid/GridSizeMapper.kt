/*
 * Provides three shared one-argument functions chosen by kind. noPlacement accepts a T or null and
 * returns Unit. restoreState builds B_2 from the first two list entries as ints and throws on a
 * shorter list. emptyItems ignores its int and returns ma.u_2.a.
 */
package app.grid

import L0.T
import kotlin.jvm.internal.Lambda

class GridSizeMapper(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as T?
                return Unit
            }
            1 -> {
                val list = p1 as List<*>
                return B_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            else -> {
                (p1 as Number).toInt()
                return ma.u_2.a
            }
        }
    }

    companion object {
        @JvmField val noPlacement = GridSizeMapper(1, 0)
        @JvmField val restoreState = GridSizeMapper(1, 1)
        @JvmField val emptyItems = GridSizeMapper(1, 2)
    }
}
