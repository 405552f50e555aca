// Stand-in for Compose's rememberSaveable (androidx.compose.runtime.saveable). No saved-state
// registry exists here (nothing is restored after the process ends), so the value is remembered
// in the composition like remember, keyed by the init lambda's class and the inputs.
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberKeyed

fun <T : Any> rememberSaveable(vararg inputs: Any?, key: String? = null, init: () -> T): T =
    currentComposer.rememberKeyed(Pair(init.javaClass, key), inputs, init)

/**
 * The compiled form (inputs, saver, init, composer, changed flags, default mask): one slot, made
 * again when the inputs change. The saver is not used, as nothing is saved here.
 */
@Suppress("UNUSED_PARAMETER")
fun rememberSaveable(inputs: Array<out Any?>, saver: Any?, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any? {
    val stored = composer.rememberedValue()
    if (stored is SavedValue && stored.inputs.contentEquals(inputs)) return stored.value
    val value = init()
    composer.updateRememberedValue(SavedValue(inputs, value))
    return value
}

private class SavedValue(val inputs: Array<out Any?>, val value: Any?)
