/*
 * Each call writes one fixed value into the shared state, chosen by kind: false, true, an
 * AccountScreen or ColorRole value, or an opening value. Some kinds go through helper calls
 * instead.
 */
package app.panel

import androidx.compose.runtime.MutableState
import app.account.AccountScreen
import app.theme.ColorRole

/**
 * Generic state setter invoked by various menu actions.
 */
class StateSetter(
    private val kind: Int,
    private val state: MutableState<Any?>
) : Function0<Any?> {
    /**
     * Only kind 13 returns a value, the current state cast to t0.u_2; every other kind returns
     * Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> state.value = false
            1 -> state.value = true
            2 -> state.value = false
            3 -> state.value = false
            4 -> state.value = false
            5 -> state.value = true
            6 -> a.a_2.m(state, false)
            7 -> a.a_2.m(state, false)
            // Flips the current value, and throws if the state does not hold a Boolean.
            8 -> state.value = !(state.value as Boolean)
            9 -> state.value = AccountScreen.LOGIN
            10 -> state.value = AccountScreen.INFO
            11 -> state.value = AccountScreen.INFO
            12 -> state.value = true
            13 -> return state.value as t0.u_2
            14 -> state.value = true
            15 -> state.value = false
            16, 17, 18, 19 -> i8.b_2.g(state, true)
            20, 21 -> i8.b_2.g(state, false)
            22 -> state.value = false
            23 -> state.value = true
            24 -> state.value = true
            25 -> state.value = Y.k0.Open
            26 -> state.value = ColorRole.PRIMARY
            27 -> state.value = ColorRole.SECONDARY
            28 -> state.value = true
            else -> state.value = ColorRole.PRIMARY
        }
        return Unit
    }
}
