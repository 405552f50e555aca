/*
 * Supplies three preallocated three-argument lambdas whose kind field picks which string resource
 * id goes through k.l0 before being passed to A3_2.b. The first argument is ignored, the second
 * must be a p_2 composer and the third a Number of change flags; any other types fail the casts.
 */
package app.ui7

import I5.k
import Y.A3_2
import b0.p_2
import com.rallerel.R
import kotlin.jvm.internal.Lambda

// Text content of buttons, picked by kind.
class ButtonContentLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                // When the flags masked with 0x51 equal 16 and composer.F() returns true, only
                // composer.U() runs; for example flags 16 give 16 and take this branch, while
                // flags 17 give 17 and go on to A3_2.b.
                if ((changed and 0x51) == 16 && composer.F()) {
                    composer.U()
                } else {
                    A3_2.b(k.l0(R.string.buy_now, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            1 -> {
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.F()) {
                    composer.U()
                } else {
                    // Kind 1 differs from the other kinds only in using view_details instead of
                    // buy_now.
                    A3_2.b(k.l0(R.string.view_details, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.F()) {
                    composer.U()
                } else {
                    // Any kind other than 0 or 1 lands here, so TERTIARY_BUTTON with kind 2 uses
                    // the same buy_now string as kind 0.
                    A3_2.b(k.l0(R.string.buy_now, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val PRIMARY_BUTTON = ButtonContentLambda(3, 0)
        @JvmField
        val SECONDARY_BUTTON = ButtonContentLambda(3, 1)
        @JvmField
        val TERTIARY_BUTTON = ButtonContentLambda(3, 2)
    }

}
