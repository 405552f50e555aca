/*
 * Emits the actions row of a centered top bar as a three-argument lambda taking the center scope,
 * the composer and a changed mask. Up to three optional pieces are emitted in order: the
 * navigation slot, the search click with a kind 0 ViewToggleContent as content, and a connection
 * icon. Each piece depends on one captured flag or nullable value.
 */
package app.ui.search

import G.Y_2
import Y.O_2
import Y.X0_2
import Y.t1_2
import Y.z0_2
import b0.Q0_2
import b0.W
import b0.p_2
import components.TopBars
import connection.ConnectionState
import handlers.ClickHandler
import kotlin.jvm.internal.Lambda
import o0.n_2

/** Actions row of the centered top app bar: optional slot, search button and connection icon. */
class CenteredTopBarContent(
    @JvmField val `$navigationIcon`: ya.c_2?,
    @JvmField val `$$dirty`: Int,
    @JvmField val `$canSearch`: Boolean,
    @JvmField val `$onSearchClick`: Function0<*>,
    @JvmField val `$hasActive`: Boolean,
    @JvmField val `$actions`: ya.c_2,
    @JvmField val `$showOverflow`: Boolean,
    `$scrollBehavior`: W<Any?>,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    @JvmField
    val `$scrollBehavior`: Q0_2<Any?> = `$scrollBehavior`

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val center = p1 as Y_2
        val currentComposer = p2 as p_2
        val changed = (p3 as Number).toInt()
        // The low bits 0xe are filled with 4 or 2 from g(center) only when the caller left them
        // zero. The result masked with 0x5b must equal 18, and F() must be true, for the U() path
        // to run. Example: changed 0 with g true gives 4, 4 and 0x5b is 0, so content is emitted.
        if (((if ((changed and 0xe) == 0) changed or (if (currentComposer.g(center)) 4 else 2) else changed) and 0x5b) == 18 && currentComposer.F()) {
            currentComposer.U()
        } else {
            // b0 and the following r(false) bracket the slot, so the same call pair runs whether
            // navigationIcon is null or not.
            currentComposer.b0(-1393972840)
            val modifier = n_2.b
            val navigationIcon = this.`$navigationIcon`
            if (navigationIcon != null) {
                // Shifting dirty right by 3 and masking with 0x70 moves its bits 7 to 9 into bits
                // 4 to 6, so dirty 0x80 becomes 0x10.
                TopBars.TopBarSlot(A1.d_2.C(center, modifier, 1.0f), navigationIcon, currentComposer, `$$dirty` shr 3 and 0x70)
            }
            currentComposer.r(false)
            currentComposer.b0(-1393972721)
            val empty = b0.l_2.a
            if (`$canSearch`) {
                val onSearchClick = `$onSearchClick`
                val clickChanged = currentComposer.g(onSearchClick)
                var remembered = currentComposer.P()
                // A new t1_2 wrapper is built and passed to k0 only when g(onSearchClick) is true
                // or P() returned the empty sentinel; otherwise the stored value is reused.
                if (clickChanged || remembered === empty) {
                    remembered = t1_2(4, onSearchClick)
                    currentComposer.k0(remembered)
                }
                X0_2.d(
                    remembered as Function0<*>,
                    null,
                    false,
                    null,
                    null,
                    j0.b_2.b(479676455, currentComposer, ViewToggleContent(`$showOverflow`, 0)),
                    currentComposer,
                    196608,
                    30,
                )
            }
            currentComposer.r(false)
            if (`$hasActive`) {
                // The value held in `$scrollBehavior` is cast to ConnectionState, so a value of
                // any other type throws; CONNECTED picks one icon and every other state picks the
                // other.
                val ic: B0.f_2 = if ((`$scrollBehavior`.value as ConnectionState) == ConnectionState.CONNECTED) l4.e_2.z() else rb.b_2.w()
                val tint = (currentComposer.l(Y.Q_2.a) as O_2).b
                val actions = this.`$actions`
                val actionsChanged = currentComposer.g(actions)
                var remembered = currentComposer.P()
                if (actionsChanged || remembered === empty) {
                    remembered = ClickHandler(2, actions)
                    currentComposer.k0(remembered)
                }
                z0_2.a(
                    ic,
                    null,
                    androidx.compose.foundation.a_2.e(modifier, false, null, remembered as Function0<*>, 7),
                    tint,
                    currentComposer,
                    48,
                    0,
                )
            }
        }
        return Unit
    }
}
