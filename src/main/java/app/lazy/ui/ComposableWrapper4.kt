/*
 * Adapts a three-argument content block to a four-argument call that receives a scope, an int, a
 * Composer and change flags. kind only decides which of three scope types p1 is cast to. Otherwise
 * each branch does the same work: it fills in the scope's change bits, skips the group when
 * nothing changed and the composer is skipping, and otherwise calls content with the scope, the
 * composer and the scope's bits.
 */
package app.lazy.ui

import functions.Callback0
import functions.Function4
import grid.GridItemScope
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambda
import runtime.Composer
import sliders.SliderItemScope

class ComposableWrapper4(
    content: ComposableLambda,
    @JvmField val kind: Int
) : Lambda<Any?>(4), Function4 {
    @JvmField val content: Callback0 = content

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                val props = p1 as androidx.compose.foundation.lazy.a_2
                (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When the bits masked by 6 arrive unset, they are filled in with 4 if
                // composer.changed(props) reports a change and with 2 if it does not. For example,
                // changed 0x80 with an unchanged scope becomes 0x82.
                val currentChanged = if ((changed and 6) == 0) {
                    changed or if (composer.changed(props)) 4 else 2
                } else {
                    changed
                }
                // Skips only when the bits masked by 0x83 equal 0x82 and the composer is skipping.
                // In the example above, 0x82 qualifies, but 0x84 (scope changed) does not.
                if ((currentChanged and 0x83) == 0x82 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Masking with 0x0E passes on only the scope's bits and drops the caller's
                    // higher flags.
                    content.invoke(props, composer, currentChanged and 0x0E)
                }
                Unit
            }
            1 -> {
                val props = p1 as GridItemScope
                (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val currentChanged = if ((changed and 6) == 0) {
                    changed or if (composer.changed(props)) 4 else 2
                } else {
                    changed
                }
                if ((currentChanged and 0x83) == 0x82 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(props, composer, currentChanged and 0x0E)
                }
                Unit
            }
            else -> {
                val props = p1 as SliderItemScope
                (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val currentChanged = if ((changed and 6) == 0) {
                    changed or if (composer.changed(props)) 4 else 2
                } else {
                    changed
                }
                if ((currentChanged and 0x83) == 0x82 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(props, composer, currentChanged and 0x0E)
                }
                Unit
            }
        }
    }
}
