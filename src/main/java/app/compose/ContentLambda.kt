/*
 * Routes one two-argument function to many composable bodies: invoke switches on kind, casts
 * target to the type that branch expects, and calls into it with the composer taken from the first
 * argument. Most branches pass value or 1 through b0.d_2.a0 as flags. The list-item branches
 * instead treat value as a global index, look up the interval containing it and call that
 * interval's content with the offset relative to the interval's start. A target whose type does
 * not match its kind fails with a ClassCastException at the cast.
 */
package app.compose

import A.P_2
import android.content.Context
import com.rallerel.MainActivity
import com.rallerel.PlayerActivity
import com.rallerel.TVActivity

/**
 * Shared body for several composable lambdas. [kind] selects the lambda; [value] carries either
 * the caller's changed flags or an item index, depending on the kind.
 */
class ContentLambda(
    val value: Int,
    val kind: Int,
    val target: Any?,
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val p0: Any? = this.target
        // Every branch returns from inside the when, and the result is Unit for all kinds except
        // 15.
        when (kind) {
            1 -> {
                val composer = p1 as b0.p_2
                val changed = (p2 as Number).toInt()
                // The skip path runs only when the low two bits of changed are exactly 2 and
                // composer.F() returns true, in which case U() is called and no content runs; e.g.
                // changed 6 (binary 110) passes the mask test, 7 does not.
                if ((changed and 3) == 2 && composer.F()) {
                    composer.U()
                } else {
                    val itemProvider = p0 as H.i_2
                    val intervals = itemProvider.b.g
                    val index = value
                    // The returned interval's a is subtracted from the global index, so index 12
                    // in an interval whose a is 10 reaches the content as local index 2.
                    val interval = intervals.p(index)
                    val localIndex = index - interval.a
                    val content: ya.g_2 = (interval.c as H.e_2).c
                    // The provider's c is passed as the receiver together with the local index,
                    // and the changed value handed down is 0.
                    content.f(itemProvider.c, localIndex, composer, 0)
                }
                return Unit
            }

            2 -> {
                val composer = p1 as b0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.F()) {
                    composer.U()
                } else {
                    // Same interval lookup as kind 1, except the list comes from field h, the
                    // receiver is I.j_2.a and the changed value passed down is 6.
                    val intervals = (p0 as I.i_2).b.h
                    val index = value
                    val interval = intervals.p(index)
                    (interval.c as I.f_2).d.f(I.j_2.a, (index - interval.a), composer, 6)
                }
                return Unit
            }

            0 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                // value or 1 forces the lowest bit on before a0 sees it; e.g. value 4 becomes 5
                // and value 5 stays 5.
                val flags = b0.d_2.a0(value or 1)
                (p0 as P_2).a(flags, composer)
                return Unit
            }

            3 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                I5.k.J(p0 as j0.a_2, composer, flags)
                return Unit
            }

            4 -> {
                val composer = p1 as b0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.F()) {
                    composer.U()
                } else {
                    // The interval list here comes from calling D() on b rather than reading a
                    // field, and the receiver is K.A_2.a with changed 0.
                    val intervals = (p0 as K.w_2).b.D()
                    val index = value
                    val interval = intervals.p(index)
                    (interval.c as K.p_2).b.f(K.A_2.a, (index - interval.a), composer, 0)
                }
                return Unit
            }

            5 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                rb.b_2.g(p0 as Context, composer, flags)
                return Unit
            }

            6 -> {
                val composer = p1 as b0.p_2
                val changed = (p2 as Number).toInt()
                // The mask 0xB also tests bit 3, so changed 10 (binary 1010) gives 10 and
                // composes, while changed 2 or 6 gives 2 and may skip.
                if ((changed and 0xB) == 2 && composer.F()) {
                    composer.U()
                } else {
                    // The target string is the first argument; value and 0xE keeps bits 1 to 3 of
                    // value as flags, e.g. value 7 gives 6 and value 1 gives 0.
                    W3.F0_2.b(
                        p0 as String,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        (value and 0xE),
                        0,
                        131070
                    )
                }
                return Unit
            }

            7 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                I5.k.G(p0 as ya.c_2, composer, flags)
                return Unit
            }

            8 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                O.U.e(p0 as S.J_2, composer, flags)
                return Unit
            }

            9 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                (p0 as O0.p0_2).a(flags, composer)
                return Unit
            }

            10 -> {
                val composer = p1 as b0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.F()) {
                    composer.U()
                } else {
                    val intervals = (p0 as T3.j_2).b.h
                    val index = value
                    val interval = intervals.p(index)
                    (interval.c as T3.e_2).d.f(T3.w_2.a, (index - interval.a), composer, 6)
                }
                return Unit
            }

            // Kinds 11 and 12 expect the activity itself as target and hand it, with the computed
            // flags, to that activity class's content function.
            11 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                MainActivity.LoginContent(p0 as MainActivity, composer, flags)
                return Unit
            }

            12 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                PlayerActivity.PlayerContent(p0 as PlayerActivity, composer, flags)
                return Unit
            }

            13 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                (p0 as TVActivity).composeScreen()
                return Unit
            }

            14 -> {
                val composer = p1 as b0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.F()) {
                    composer.U()
                } else {
                    val itemProvider = p0 as V3.g_2
                    val intervals = itemProvider.b.g
                    val index = value
                    val interval = intervals.p(index)
                    val localIndex = index - interval.a
                    val content: ya.g_2 = (interval.c as V3.n_2).c
                    content.f(itemProvider.c, localIndex, composer, 0)
                }
                return Unit
            }

            15 -> {
                // Kind 15 is not composable: p1 is a float, a positive value calls b(index), a
                // negative one calls c(index), and zero calls neither.
                val floatValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val index = value
                val scrollTarget = p0 as W3.I_2
                if (floatValue > 0.0f) {
                    scrollTarget.b(index)
                } else if (floatValue < 0.0f) {
                    scrollTarget.c(index)
                }
                // The result is false only for zero, including -0.0f; e.g. 0.5f calls b and
                // returns true, and NaN takes neither branch yet also returns true.
                return (floatValue == 0.0f).not()
            }

            16 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                (p0 as Y.f1_2).a(flags, composer)
                return Unit
            }

            17 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                (p0 as m1.m_2).a(flags, composer)
                return Unit
            }

            18 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                (p0 as m1.q_2).a(flags, composer)
                return Unit
            }

            19 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                j.d_2.a(p0 as c8.g_2, composer, flags)
                return Unit
            }

            20 -> {
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                i5.c_2.i(p0 as Z7.o_2, composer, flags)
                return Unit
            }

            21 -> {
                val composer = p1 as b0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 0xB) == 2 && composer.F()) {
                    composer.U()
                } else {
                    // (value shl 3) and 0x70 moves bits 1 to 3 of value up to bits 4 to 6; e.g.
                    // value 7 shifts to 56 and masks to 48.
                    Z3.a_2.j(
                        null,
                        p0 as Y.j0_2,
                        null,
                        false,
                        false,
                        null,
                        false,
                        null,
                        composer,
                        ((value shl 3) and 0x70),
                        253
                    )
                }
                return Unit
            }

            else -> {
                // Any kind not listed above, negative ones included, reaches this branch, so an
                // unknown kind still casts target to y3.n_2.
                val composer = p1 as b0.p_2
                (p2 as Number).toInt()
                val flags = b0.d_2.a0(value or 1)
                i1.q_2.a(p0 as y3.n_2, composer, flags)
                return Unit
            }
        }
    }
}
