/*
 * Implements a three-argument composable lambda that lays out a row holding a release icon
 * followed by the series' release text. When it is not skipped, it opens a layout node, writes the
 * measure policy, the locals and the modifier into that node, emits the two children, and closes
 * the node.
 */
package app.ui.compose2

import G.V
import G.Y_2
import G.i_2

import N0.j_2

import Y.A3_2
import Y.O_2
import Y.Q_2
import Y.z0_2

import app.model.TmdbSerie

import b0.p_2

import kotlin.jvm.internal.Lambda

import o0.n_2

class BadgeContent(
    val model: TmdbSerie,
    val `variant`: Int
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    // Both variants render the same row.
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any {
        val rowScope = receiver as Y_2
        val composer = composerArg as p_2
        val changed = (flags as Number).toInt()
        // Only the else branch emits layout. In the first branch, U() is called instead.
        if ((changed and 0x51) == 16 && composer.F()) {
            composer.U()
        } else {
            val spacing = i_2.g(4)
            val modifier = n_2.b
            // The spacing from i_2.g(4) and the alignment o0.b_2.j are turned into the row's
            // measure policy.
            val policy = V.a(spacing, o0.b_2.j, composer, 6)
            val groupKey = composer.P
            val locals = composer.n()
            val nodeModifier = o0.a_2.d(composer, modifier)
            val factory = j_2.b
            if (composer.a !is b0.e_2<*>) {
                b0.d_2.J()
            }
            composer.e0()
            // When composer.O is set, a new node is created from the factory. Otherwise the
            // existing node is reused through n0.
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            b0.d_2.W(composer, policy, j_2.f)
            b0.d_2.W(composer, locals, j_2.e)
            val setKey = j_2.g
            // The group key is written again only when inserting, or when the stored value no
            // longer matches groupKey.
            if (composer.O || !(composer.P() == groupKey)) {
                s0.i_2.q(groupKey, composer, groupKey, setKey)
            }
            b0.d_2.W(composer, nodeModifier, j_2.d)
            val icon = jb.l_2.H()
            val tint = (composer.l(Q_2.a) as O_2).j
            // The icon takes its tint from the j color of the value read from the composer for
            // Q_2.a, and its size comes from the modifier with 16.
            z0_2.a(icon, "Release", androidx.compose.foundation.layout.c_2.m(modifier, 16), tint, composer, 432, 0)
            val releaseText = model.release
            A3_2.b(releaseText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                0, 0, 131070)
            // This call closes the node opened by e0, so the two calls must stay paired.
            composer.r(true)
        }
        return Unit
    }
}
