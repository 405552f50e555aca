/*
 * Its kind picks the rule: kinds 0 and 2 return the argument's a minus value, kinds 1 and 3 return
 * t0.d_2.C(argument, value) or false when that is null, and any other kind wraps A7.m_2.c(value)
 * in b_2.
 */
package app.grid

import kotlin.jvm.internal.Lambda

class GridIndexMapper(value: Int, kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @JvmField val kind: Int = kind
    @JvmField val value: Int = value

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return (p1 as u_2).a - value
            1 -> {
                val result = t0.d_2.C(p1 as t0.v_2, value)
                return result ?: false
            }
            2 -> return (p1 as T3.r_2).a - value
            3 -> {
                val result = t0.d_2.C(p1 as t0.v_2, value)
                return result ?: false
            }
            else -> {
                p1 as v_2
                val packed = A7.m_2.c(value)
                return b_2(packed)
            }
        }
    }
}
