/*
 * Supplies six button labels as three-argument composable lambdas, each taking a button scope, a
 * composer and changed flags. The variant picks the label: three come from string resources and
 * three are literal network names. The companion holds one shared instance per variant. Each
 * branch draws only when the composer cannot skip the group.
 */
package app.ui.screens

import core.UnitValue
import functions.Function3
import kotlin.jvm.internal.Lambda
import app.ui4.ButtonScope
import material.Texts
import resources.StringResources
import runtime.Composer

/**
 * The arity is passed straight to Lambda; the companion always gives 3, matching the three
 * arguments that invoke casts.
 */
class SocialButtonLambda(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), Function3 {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        // The first argument must be a ButtonScope, or this cast throws before anything is drawn.
        val y = o as ButtonScope
        val p = o1 as Composer
        // The changed flags arrive boxed as a Number and are narrowed to Int for the skip test.
        val intValue = (o2 as Number).toInt()
        when (variant) {
            0 -> {
                // With mask 0x51, intValue 16 yields 16, so drawing is skipped if the composer is
                // skipping. Values 0 and 81 yield 0 and 81, and both lead to drawing.
                if (!((intValue and 0x51) == 16 && p.isSkipping())) {
                    Texts.text(
                        StringResources.stringResource(2131820756, p),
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
                    // On a skip, only the group end is reached and no text call is made.
                    p.skipToGroupEnd()
                }
            }
            // Variant 1 draws the same resource label as variant 0, so the two companion entries
            // that use them look the same.
            1 -> {
                if (!((intValue and 0x51) == 16 && p.isSkipping())) {
                    Texts.text(
                        StringResources.stringResource(2131820756, p),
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
            // Variant 2 uses resource id 2131820757 instead of 2131820756.
            2 -> {
                if (!((intValue and 0x51) == 16 && p.isSkipping())) {
                    Texts.text(
                        StringResources.stringResource(2131820757, p),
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
            // Variants 3, 4 and 5 draw fixed English text rather than resource strings. They pass
            // 6 where the resource-based calls pass 0 in the same argument slot.
            3 -> {
                if (!((intValue and 0x51) == 16 && p.isSkipping())) {
                    Texts.text(
                        "Whatsapp",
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
                    p.skipToGroupEnd()
                }
            }
            4 -> {
                if (!((intValue and 0x51) == 16 && p.isSkipping())) {
                    Texts.text(
                        "Facebook",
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
                    p.skipToGroupEnd()
                }
            }
            else -> {
                // Every variant above 4, and any negative one, reaches this Telegram branch.
                if (!((intValue and 0x51) == 16 && p.isSkipping())) {
                    Texts.text(
                        "Telegram",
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
                    p.skipToGroupEnd()
                }
            }
        }
        // Every path, whether drawn or skipped, returns Unit, so callers get no result from the
        // lambda.
        return UnitValue.INSTANCE
    }

    /**
     * Each name is bound to a variant, and the label shown follows the variant. whatsappButton and
     * telegramButton both show resource 2131820756, facebookButton shows resource 2131820757,
     * instagramButton shows the text Whatsapp, twitterButton shows Facebook, and linkedinButton
     * shows Telegram.
     */
    companion object {
        @JvmField
        val whatsappButton = SocialButtonLambda(3, 0)

        @JvmField
        val telegramButton = SocialButtonLambda(3, 1)

        @JvmField
        val facebookButton = SocialButtonLambda(3, 2)

        @JvmField
        val instagramButton = SocialButtonLambda(3, 3)

        @JvmField
        val twitterButton = SocialButtonLambda(3, 4)

        @JvmField
        val linkedinButton = SocialButtonLambda(3, 5)
    }
}
