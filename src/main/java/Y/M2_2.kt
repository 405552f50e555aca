/*
 * A one-argument action whose kind picks between registering an action on a receiver and setting a
 * boolean on a value.
 */
package Y

import kotlin.jvm.internal.Lambda

class M2_2(flag: Boolean, target: Any?, kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @JvmField val d: Int = kind
    @JvmField val e: Boolean = flag
    @JvmField val f: Any? = target

    override fun invoke(value: Any?): Any? {
        val unit = Unit
        val f = this.f
        val e = this.e
        when (d) {
            0 -> {
                val receiver = value as U0.i_2
                if (!e) {
                    U0.q_2.c(receiver)
                }
                val action = J2_2(f as S2_2, 1)
                receiver.d(U0.h_2.g, U0.a_2(null, action))
                return unit
            }
            else -> {
                (value as v0.N_2).d(!e && (f as () -> Boolean)())
                return unit
            }
        }
    }
}
