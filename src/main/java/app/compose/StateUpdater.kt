/*
 * Runs one of six deferred updates chosen by kind, keeping up to four captured objects in untyped
 * fields that each branch casts back to the types it needs. The first constructor fixes kind 0 and
 * puts the holder in third and the spec in fourth, while the second lets the caller pick the kind
 * and what each field holds. Branch 2 alone returns true; every other branch returns Unit.
 */
package app.compose

import A.J_2
import A.K_2
import A.d_2
import A.y0_2
import Y.D1_2
import Y.h1_2
import Y.i1_2
import Y.j1_2
import Y.k1
import Y.y2_2
import Y.z2_2

class StateUpdater : Function0<Any?> {
    val kind: Int
    val first: Any?
    val third: Any?
    val second: Any?
    val fourth: Any?

    constructor(firstValue: Number, holder: K_2, secondValue: Number, spec: J_2) {
        kind = 0
        first = firstValue
        third = holder
        second = secondValue
        fourth = spec
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = this.third as K_2
                val currentFirst = holder.a
                // The holder is touched only when at least one of the two values differs from what
                // it already holds.
                if (this.first == currentFirst) {
                    val currentSecond = holder.b
                    // nothing to update when both values are unchanged
                    if (this.second == currentSecond) {
                        return Unit
                    }
                }
                holder.a = this.first
                holder.b = this.second

                // e is rebuilt from the spec, holder.c and the new pair only after a and b are
                // written, and the three flags are set afterwards.
                holder.e = y0_2(fourth as J_2, holder.c, this.first, this.second, null)

                holder.i.b.value = true
                holder.f = false
                holder.g = true

                return Unit
            }

            1 -> {
                // The second and third states are set only when the observed value is a Z7.o_2,
                // but the fourth state goes to a.a_2.m with true in every case.
                if ((first as b0.Q0_2<*>).value is Z7.o_2) {
                    (second as b0.W<Any?>).value = a8.c_2.PRIMARY
                    val text: String = F0.c_2.t()
                    (third as b0.W<Any?>).value = text
                }
                a.a_2.m(fourth as b0.W<Any?>, true)
                return Unit
            }

            2 -> {
                if (!(first as O.Y_2).b()) {
                    (second as t0.o_2).b()
                }
                val event = third as c1.m_2
                // The job is invoked only when event.d matches neither 7 nor 8 under c1.o_2.a, and
                // only if i() returned non-null.
                if (!c1.o_2.a(event.d, 7) && !c1.o_2.a(event.d, 8)) {
                    val job = (fourth as Q.f_2).i()
                    if (job != null) {
                        (job as La.f0_2).e(Unit)
                    }
                }
                return true
            }

            3 -> {
                val sheetState = first as y2_2
                val value = sheetState.c.g.value as z2_2
                val scope = second as Ia.D_2
                // When Expanded and the anchors include PartiallyExpanded, two coroutine bodies
                // are started through Ia.F_2.z and the branch returns; otherwise only the k1 body
                // starts, and fourth is handed, wrapped in D.C_2, to W on its result.
                if (value == z2_2.Expanded) {
                    val anchors = sheetState.c.d()
                    if (anchors.a.containsKey(z2_2.PartiallyExpanded)) {
                        Ia.F_2.z(scope, null, 0, i1_2(third as d_2, null), 3)
                        Ia.F_2.z(scope, null, 0, j1_2(sheetState, null), 3)
                        return Unit
                    }
                }
                Ia.F_2.z(scope, null, 0, k1(sheetState, null), 3).W(D.C_2(10, fourth as () -> Unit))
                return Unit
            }

            4 -> {
                (first as h1_2).d(second as () -> Unit, third as D1_2, fourth as i1.n_2)
                return Unit
            }

            else -> {
                (first as m1.o_2).e(second as () -> Unit, third as m1.n_2, fourth as i1.n_2)
                return Unit
            }
        }
    }
}
