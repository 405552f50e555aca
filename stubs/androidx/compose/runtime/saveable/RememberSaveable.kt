// Stand-in for Compose's rememberSaveable (androidx.compose.runtime.saveable). No saved-state
// registry exists here (nothing is restored after the process ends), so the value is remembered
// in the composition like remember, keyed by the init lambda's class and the inputs.
package androidx.compose.runtime.saveable

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberKeyed

fun <T : Any> rememberSaveable(vararg inputs: Any?, key: String? = null, init: () -> T): T =
    currentComposer.rememberKeyed(Pair(init.javaClass, key), inputs, init)
