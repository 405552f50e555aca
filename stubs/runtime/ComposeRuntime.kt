// Holders for Compose's runtime under the renamed package "runtime", as the compiled code of the
// app names it: the composer under several names, the states, the applier checks, the slot marker
// and the policy under several holder names, and the compiled-form helpers (Updater.set, effects,
// state factories, composition locals). All hand on to the core in androidx.compose.runtime.
package runtime

import androidx.compose.runtime.Composer as CoreComposer
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState as coreCollectAsState
import androidx.compose.runtime.disposableEffect as coreDisposableEffect
import androidx.compose.runtime.launchedEffect as coreLaunchedEffect
import androidx.compose.runtime.mutableStateOf as coreMutableStateOf
import androidx.compose.runtime.rememberCompositionContext as coreRememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState as coreRememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

typealias Composer = CoreComposer
typealias ComposerImpl = CoreComposer
typealias ComposerCore = CoreComposer
typealias UiComposer = CoreComposer

typealias Applier<N> = androidx.compose.runtime.Applier<N>
typealias NodeApplier = androidx.compose.runtime.Applier<*>
typealias UiApplier = androidx.compose.runtime.Applier<*>

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias StateHolder = State<Any?>
typealias ValueState = State<Any?>

typealias LocalValuesMap = CompositionLocalMap
typealias ProvidedValue = androidx.compose.runtime.ProvidedValue<*>
typealias UpdaterScope = Updater<*>

private val structural: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()

/** The slot marker (Composer.Empty) and the structural policy, under the holder names used. */
object ComposerDefaults {
    @JvmField val empty: Any = CoreComposer.Empty
}

object ComposerSlots {
    @JvmField val Empty: Any = CoreComposer.Empty
}

object ComposerMarkers {
    @JvmField val Empty: Any = CoreComposer.Empty
}

object EmptyMarker {
    @JvmField val StructuralPolicy: SnapshotMutationPolicy<Any?> = structural
}

object MarkerObject {
    @JvmField val StructuralPolicy: SnapshotMutationPolicy<Any?> = structural
}

object Sentinel {
    @JvmField val structuralEquality: SnapshotMutationPolicy<Any?> = structural
}

object StatePolicy {
    @JvmField val DEFAULT: SnapshotMutationPolicy<Any?> = structural
}

// The compiled-form helpers, as top-level functions and under the holder objects that name them.

/** Updater.set: runs the node setter [block] when the node is new or [value] changed. */
@Suppress("UNCHECKED_CAST")
fun updateNode(composer: CoreComposer, value: Any?, block: Function2<*, *, *>) {
    val setter = block as Function2<Any?, Any?, Any?>
    Updater<Any?>(composer).set(value) { setter(this, it) }
}

fun invalidApplier() = androidx.compose.runtime.invalidApplier()

fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

/** CompositionLocalProvider with one value. */
fun provideLocal(value: ProvidedValue, content: Any?, composer: CoreComposer, changed: Int) =
    CompositionLocalProvider(arrayOf(value), content, composer, changed)

/** CompositionLocalProvider with several values. */
fun provideLocals(values: Array<out ProvidedValue>, content: Any?, composer: CoreComposer, changed: Int) =
    CompositionLocalProvider(values, content, composer, changed)

/** Flow.collectAsState(initial, context) in the compiled form; the context is not used here. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
private fun collect(flow: Flow<*>, initial: Any?, composer: CoreComposer): State<Any?> =
    coreCollectAsState(flow as Flow<Any?>, initial, composer)

object Effects {
    @JvmStatic
    fun update(composer: CoreComposer, value: Any?, block: Function2<*, *, *>) = updateNode(composer, value, block)

    @JvmStatic
    fun invalidApplier() = androidx.compose.runtime.invalidApplier()

    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = coreMutableStateOf(value, policy)

    // The context, changed and defaults arguments are dropped here, so the flow is not collected
    // in the given CoroutineContext. Compose's collectAsState runs its collection in that context.
    @JvmStatic
    fun collectAsState(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: CoreComposer, changed: Int, defaults: Int) =
        collect(flow, initial, composer)

    @JvmStatic
    fun rememberCompositionContext(composer: CoreComposer): CompositionContext = coreRememberCompositionContext(composer)

    @JvmStatic
    fun <T> rememberUpdatedState(value: T, composer: CoreComposer): MutableState<T> = coreRememberUpdatedState(value, composer)

    @JvmStatic
    fun disposableEffect(key1: Any?, effect: Function1<*, *>, composer: CoreComposer) =
        coreDisposableEffect(composer, arrayOf(key1), effect)

    @JvmStatic
    fun sideEffect(effect: () -> Unit, composer: CoreComposer) = composer.recordSideEffect(effect)

    @JvmStatic
    fun launchedEffect(composer: CoreComposer, key1: Any?, block: Function2<*, *, *>) =
        coreLaunchedEffect(composer, arrayOf(key1), block)
}

object RuntimeOps {
    @JvmStatic
    fun set(composer: CoreComposer, value: Any?, block: Function2<*, *, *>) = updateNode(composer, value, block)

    @JvmStatic
    fun invalidApplier() = androidx.compose.runtime.invalidApplier()

    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = coreMutableStateOf(value, policy)
}

object ComposeOps {
    @JvmStatic
    fun setNodeValue(composer: CoreComposer, value: Any?, block: Function2<*, *, *>) = updateNode(composer, value, block)

    @JvmStatic
    fun invalidApplier() = androidx.compose.runtime.invalidApplier()
}

object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = coreMutableStateOf(value, policy)

    /**
     * As in Effects.collectAsState, the context is ignored here, unlike Compose, which collects in
     * it.
     */
    @JvmStatic
    fun collectAsState(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: CoreComposer, changed: Int, defaults: Int) =
        collect(flow, initial, composer)

    /** LaunchedEffect(key1, block) with the composer first. */
    @JvmStatic
    fun LaunchedEffect(composer: CoreComposer, key1: Any?, block: Function2<*, *, *>) =
        coreLaunchedEffect(composer, arrayOf(key1), block)

    @JvmStatic
    fun CompositionLocalProvider(values: Array<out ProvidedValue>, content: Any?, composer: CoreComposer, changed: Int) =
        provideLocals(values, content, composer, changed)

    @JvmStatic
    fun CompositionLocalProvider(value: ProvidedValue, content: Any?, composer: CoreComposer, changed: Int) =
        provideLocal(value, content, composer, changed)
}

object RecomposeFlags {
    @JvmStatic
    fun update(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

object ChangedFlags {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
