// The app's small lambdas under the short name "I8", missing from the first commit and written
// from their callers, each told apart by its kind. f_2 acts on one state; J_2 on two (the aspect
// screen's taps); L_2 is a dialog's dismiss button, an app composable whose body is lost (it
// records a node whose click hides the dialog; its label is not known).
package I8

import Y.k0
import androidx.compose.runtime.Composer
import androidx.compose.ui.emitNode
import b0.W

/** kind 22: a dialog's dismissal (false); 25: the retry of the aspect screen opens its side panel. */
class f_2(@JvmField val kind: Int, @JvmField val state: W<Any?>) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            22 -> state.value = false
            25 -> state.value = k0.Open
            else -> throw IllegalStateException("I8.f_2 kind $kind")
        }
        return Unit
    }
}

/**
 * The aspect screen's taps. kind 4 (controls, panel): a tap closes an open side panel, else shows or
 * hides the controls; kind 5 (panel, controls): a double tap opens or closes the side panel and
 * hides the controls.
 */
class J_2(@JvmField val kind: Int, @JvmField val first: W<Any?>, @JvmField val second: W<Any?>) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            4 -> if (second.value == k0.Open) second.value = k0.Closed else first.value = !(first.value as Boolean)
            5 -> {
                first.value = if (first.value == k0.Open) k0.Closed else k0.Open
                second.value = false
            }
            else -> throw IllegalStateException("I8.J_2 kind $kind")
        }
        return Unit
    }
}

/** kinds 7 and 8: the dismiss button of the aspect screen's second and third dialogs. */
class L_2(@JvmField val kind: Int, @JvmField val state: W<Any?>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            7, 8 -> emitNode("I8.L_2.$kind", composer = composer, configure = { onClick = { state.value = false } }) {}
            else -> throw IllegalStateException("I8.L_2 kind $kind")
        }
    }
}
