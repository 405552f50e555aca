/*
 * Supplies three composable button contents as two-argument lambdas: a literal Email label, an
 * icon from SharedComposables, and a label from a string resource. Each branch draws its content
 * unless the composer says the group can be skipped, in which case it jumps to the group end.
 */
package app.ui.screens

import app.executors.SharedComposables
import core.UnitValue
import functions.Function2
import kotlin.jvm.internal.Lambda
import material.IconViews
import material.Texts
import resources.StringResources
import runtime.Composer

class EmailButtonLambda(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), Function2 {

    override fun invoke(o: Any?, o1: Any?): Any {
        val p = o as Composer
        val intValue = (o1 as Number).toInt()
        when (variant) {
            0 -> {
                // The skip test masks the changed flags with 0xb. With intValue 2 the result is 2,
                // so the body is skipped if the composer is also skipping; with intValue 3 the
                // result is 3 and the body is drawn.
                if (!((intValue and 0xb) == 2 && p.isSkipping())) {
                    Texts.text(
                        "Email",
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
                        p,
                        6,
                        0,
                        131070
                    )
                } else {
                    // On a skip the composer is moved past this group's contents instead of
                    // drawing them.
                    p.skipToGroupEnd()
                }
            }
            // Variant 1 draws only an icon, with no text label.
            1 -> {
                if (!((intValue and 0xb) == 2 && p.isSkipping())) {
                    IconViews.icon(
                        SharedComposables.buttonIcon(),
                        null,
                        null,
                        0L,
                        p,
                        48,
                        12
                    )
                } else {
                    p.skipToGroupEnd()
                }
            }
            else -> {
                if (!((intValue and 0xb) == 2 && p.isSkipping())) {
                    // The label is resolved through the composer from resource 2131820918 on each
                    // composition.
                    Texts.text(
                        StringResources.stringResource(2131820918, p),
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
                        p,
                        0,
                        0,
                        131070
                    )
                } else {
                    p.skipToGroupEnd()
                }
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * The names follow the variants: emailButton shows the Email text, supportButton the icon, and
     * contactButton the resource label. Each passes arity 2 to match the composer's two arguments.
     */
    companion object {
        @JvmField
        val emailButton = EmailButtonLambda(2, 0)

        @JvmField
        val supportButton = EmailButtonLambda(2, 1)

        @JvmField
        val contactButton = EmailButtonLambda(2, 2)
    }
}
