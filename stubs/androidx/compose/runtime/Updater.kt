// Stand-in for the helpers of Compose's compiled code: Updater (a node's setters, run on every
// pass, as nodes are recorded afresh), invalidApplier and updateChangedFlags.
package androidx.compose.runtime

import androidx.compose.foundation.layout.LayoutMeasurePolicy
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Runs a node's setters through the composer. The slot keeps the value as in Compose, but the
 * setter runs on every pass: each pass records its nodes afresh (UiNode), so a value that did not
 * change must still reach the node of this pass.
 */
@JvmInline
value class Updater<T>(val composer: Composer) {
    fun <V> set(value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) composer.updateRememberedValue(value)
        composer.apply(value, block)
    }

    /**
     * A layout's measure policy handed to the measure policy setter: the stand-in's layout policies
     * (BoxMeasurePolicy...) are records, not MeasurePolicy, so the setter is taken as it is passed.
     */
    @Suppress("UNCHECKED_CAST")
    fun set(value: LayoutMeasurePolicy, block: T.(MeasurePolicy) -> Unit) =
        set<LayoutMeasurePolicy>(value, block as T.(LayoutMeasurePolicy) -> Unit)
}

/** Called by compiled code when the composer's applier is not the one its nodes need. */
fun invalidApplier(): Unit = error("Invalid applier")

/**
 * The changed flags for a call made again from a captured copy of its caller's flags: bit 0
 * (force) and each parameter's Static bit stay, while its Same/Different certainty, which held for
 * the earlier call, is dropped so the callee compares the value itself.
 */
fun updateChangedFlags(flags: Int): Int {
    var result = flags and 1
    var shift = 1
    while (shift < 31) {
        val param = (flags ushr shift) and 7
        if (param and 4 != 0) result = result or (4 shl shift)
        shift += 3
    }
    return result
}
