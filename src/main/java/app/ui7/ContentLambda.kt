/*
 * Supplies four preallocated two-argument lambdas whose kind field selects what is passed on: a
 * fixed "Email" literal to A3_2.b, a value from L5.b_2.r() to z0_2.a, the btn_read_more string to
 * A3_2.b, or the menu_exit string to TextFieldHelper.LabeledField. The first argument must be a
 * p_2 composer and the second a Number of change flags.
 */
package app.ui7

import I5.k
import Y.A3_2
import Y.z0_2
import b0.p_2
import com.rallerel.R
import kotlin.jvm.internal.Lambda
import ui.TextFieldHelper

// Composable content lambdas (label, leading icon, text), picked by kind.
class ContentLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as p_2
                // Flags masked with 0xb equal to 2, together with composer.F() returning true,
                // lead only to composer.U(); for example flags 2 give 2 and take this branch,
                // while flags 3 give 3 and emit content.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                    composer.U()
                } else {
                    A3_2.b("Email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            1 -> {
                val composer = p1 as p_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                    composer.U()
                } else {
                    // Kind 1 is the only branch that calls z0_2.a rather than a text or field
                    // helper.
                    z0_2.a(L5.b_2.r(), null, null, 0L, composer, 48, 12)
                }
            }
            2 -> {
                val composer = p1 as p_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                    composer.U()
                } else {
                    A3_2.b(k.l0(R.string.btn_read_more, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 falls here, so ACTION_CONTENT with kind 3 reaches
                // LabeledField with the menu_exit string.
                val composer = p1 as p_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                    composer.U()
                } else {
                    TextFieldHelper.LabeledField(k.l0(R.string.menu_exit, composer), null, null, false, false, null, false, null, composer, 1575936, 182)
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val EMAIL_CONTENT = ContentLambda(2, 0)
        @JvmField
        val LABEL_CONTENT = ContentLambda(2, 1)
        @JvmField
        val TITLE_CONTENT = ContentLambda(2, 2)
        @JvmField
        val ACTION_CONTENT = ContentLambda(2, 3)
    }

}
