// Names of the player's aspect screen (app.support3.AspectRatioScreen) missing from the first
// commit: T, the type of its item handler (the first commit names no member of it); U.e, the one
// option value it is always given; S_2, the app's setter lambdas of a boolean state (kind 5 opens,
// 6 closes the playlist row's menu).
package app.player.ui3

import b0.W

interface T

class U private constructor() {
    companion object {
        @JvmField
        val e = U()
    }
}

class S_2(@JvmField val kind: Int, @JvmField val state: W<Any?>) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            5 -> state.value = true
            6 -> state.value = false
            else -> throw IllegalStateException("S_2 kind $kind")
        }
        return Unit
    }
}
