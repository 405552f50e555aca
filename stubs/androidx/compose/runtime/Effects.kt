// Stand-in for Compose's remember, effects and composition locals, in the source form (no
// composer parameter: the composer of the running pass is used) and the compiled form (the
// composer is passed and slots are read in order).
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * These three methods have empty default bodies here, whereas Compose's RememberObserver declares
 * them abstract, so each implementer must write all three.
 */
interface RememberObserver {
    fun onRemembered() {}
    fun onForgotten() {}
    fun onAbandoned() {}
}

/** Where a source-form call was made from: it keys the slots of calls that take no lambda. */
internal fun callSiteKey(depth: Int): Any =
    StackWalker.getInstance().walk { frames ->
        frames.skip((depth + 1).toLong()).findFirst().map { "${it.className}#${it.methodName}@${it.byteCodeIndex}" }.orElse("?")
    }

/** The slot of a source-form call, keyed by [key] (a lambda's class or a call site). */
internal fun <T> Composer.rememberKeyed(key: Any, inputs: Array<out Any?>, calculation: () -> T): T {
    val (id, stored) = keyedSlot(key)
    @Suppress("UNCHECKED_CAST")
    if (stored is KeyedValue && stored.inputs.contentEquals(inputs)) return stored.value as T
    val value = calculation()
    setKeyedSlot(id, KeyedValue(inputs, value))
    return value
}

/**
 * Only onRemembered and onForgotten are passed on to the wrapped value. A remembered
 * RememberObserver therefore never gets onAbandoned through this wrapper, unlike Compose, which
 * calls onAbandoned on a remembered observer.
 */
internal class KeyedValue(val inputs: Array<out Any?>, val value: Any?) : RememberObserver {
    override fun onRemembered() { (value as? RememberObserver)?.onRemembered() }
    override fun onForgotten() { (value as? RememberObserver)?.onForgotten() }
}

fun <T> remember(calculation: () -> T): T = currentComposer.rememberKeyed(calculation.javaClass, emptyArray(), calculation)
fun <T> remember(key1: Any?, calculation: () -> T): T =
    currentComposer.rememberKeyed(calculation.javaClass, arrayOf(key1), calculation)
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    currentComposer.rememberKeyed(calculation.javaClass, arrayOf(key1, key2), calculation)
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    currentComposer.rememberKeyed(calculation.javaClass, arrayOf(key1, key2, key3), calculation)
fun <T> remember(vararg keys: Any?, calculation: () -> T): T =
    currentComposer.rememberKeyed(calculation.javaClass, keys, calculation)

/** Remembers by the caller's call site, for source-form helpers that take no lambda. */
fun <T> rememberAtCallSite(depth: Int, inputs: Array<out Any?>, calculation: () -> T): T =
    currentComposer.rememberKeyed(callSiteKey(depth + 1), inputs, calculation)

fun <T> rememberUpdatedState(newValue: T): State<T> {
    val state = rememberAtCallSite(1, emptyArray()) { mutableStateOf(newValue) }
    state.value = newValue
    return state
}

fun <T> key(vararg keys: Any?, block: () -> T): T {
    val c = currentComposer
    c.startGroup(keys.contentHashCode(), keys.toList())
    try {
        return block()
    } finally {
        c.endGroup()
    }
}

// Effects.

/** The scope that effects and rememberCoroutineScope run on: the main thread. */
internal fun effectScope(context: CoroutineContext = EmptyCoroutineContext): CoroutineScope =
    CoroutineScope(SupervisorJob() + Dispatchers.Main + context)

/**
 * The task runs on Dispatchers.Main through effectScope. Compose runs it in the effect coroutine
 * context of the composition.
 */
internal class LaunchedEffectImpl(val keys: Array<out Any?>, private val task: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private var scope: CoroutineScope? = null
    override fun onRemembered() {
        scope?.cancel()
        scope = effectScope().also { it.launch(block = task) }
    }
    override fun onForgotten() { scope?.cancel(); scope = null }
    override fun onAbandoned() = onForgotten()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = onDisposeEffect()
    }
}

interface DisposableEffectResult {
    fun dispose()
}

open class DisposableEffectImpl(val keys: Array<out Any?>, private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() { result = DisposableEffectScope().effect() }
    override fun onForgotten() { result?.dispose(); result = null }
}

private fun Composer.keyedEffect(key: Any, keys: Array<out Any?>, create: () -> RememberObserver) {
    val (id, stored) = keyedSlot(key)
    val storedKeys = when (stored) {
        is LaunchedEffectImpl -> stored.keys
        is DisposableEffectImpl -> stored.keys
        else -> null
    }
    if (storedKeys != null && storedKeys.contentEquals(keys)) return
    setKeyedSlot(id, create())
}

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) =
    currentComposer.keyedEffect(block.javaClass, arrayOf(key1)) { LaunchedEffectImpl(arrayOf(key1), block) }
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    currentComposer.keyedEffect(block.javaClass, arrayOf(key1, key2)) { LaunchedEffectImpl(arrayOf(key1, key2), block) }
fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) =
    currentComposer.keyedEffect(block.javaClass, arrayOf(key1, key2, key3)) { LaunchedEffectImpl(arrayOf(key1, key2, key3), block) }
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) =
    currentComposer.keyedEffect(block.javaClass, keys) { LaunchedEffectImpl(keys, block) }

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    currentComposer.keyedEffect(effect.javaClass, arrayOf(key1)) { DisposableEffectImpl(arrayOf(key1), effect) }
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    currentComposer.keyedEffect(effect.javaClass, arrayOf(key1, key2)) { DisposableEffectImpl(arrayOf(key1, key2), effect) }
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    currentComposer.keyedEffect(effect.javaClass, keys) { DisposableEffectImpl(keys, effect) }

fun SideEffect(effect: () -> Unit) = currentComposer.recordSideEffect(effect)

/** The compiled form of LaunchedEffect: one slot, read in order. */
@Suppress("UNCHECKED_CAST")
fun launchedEffect(composer: Composer, keys: Array<out Any?>, block: Any?) {
    val stored = composer.rememberedValue()
    if (stored is LaunchedEffectImpl && stored.keys.contentEquals(keys)) return
    composer.updateRememberedValue(LaunchedEffectImpl(keys, block as suspend CoroutineScope.() -> Unit))
}

/** The compiled form of DisposableEffect. */
@Suppress("UNCHECKED_CAST")
fun disposableEffect(composer: Composer, keys: Array<out Any?>, effect: Any?) {
    val stored = composer.rememberedValue()
    if (stored is DisposableEffectImpl && stored.keys.contentEquals(keys)) return
    val body = effect as Function1<DisposableEffectScope, DisposableEffectResult>
    composer.updateRememberedValue(DisposableEffectImpl(keys) { body(this) })
}

/** The compiled form of rememberUpdatedState: one slot holding a state that takes the newest value. */
@Suppress("UNCHECKED_CAST")
fun <T> rememberUpdatedState(newValue: T, composer: Composer): MutableState<T> {
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = mutableStateOf(newValue)
        composer.updateRememberedValue(state)
    }
    val current = state as MutableState<T>
    current.value = newValue
    return current
}

/** The compiled form of rememberCompositionContext: one slot. */
fun rememberCompositionContext(composer: Composer): CompositionContext {
    val stored = composer.rememberedValue()
    if (stored is CompositionContext) return stored
    val context = composer.buildContext()
    composer.updateRememberedValue(context)
    return context
}

/** A scope that lives while its slot stays in the composition. */
class RememberedCoroutineScope(context: CoroutineContext = EmptyCoroutineContext) : CoroutineScope, RememberObserver {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate + context
    override fun onForgotten() { coroutineContext[Job]?.cancel() }
    override fun onAbandoned() = onForgotten()
}

fun rememberCoroutineScope(): CoroutineScope = rememberAtCallSite(1, emptyArray()) { RememberedCoroutineScope() }

fun <T> produceState(initialValue: T, vararg keys: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val state = rememberAtCallSite(1, emptyArray()) { mutableStateOf(initialValue) }
    currentComposer.keyedEffect(producer.javaClass, keys) {
        LaunchedEffectImpl(keys) { ProduceStateScope(state, this).producer() }
    }
    return state
}

/**
 * Compose's ProduceStateScope also has awaitDispose. This stub offers only the state and the
 * coroutine scope.
 */
class ProduceStateScope<T>(state: MutableState<T>, scope: CoroutineScope) : MutableState<T> by state, CoroutineScope by scope

// Flows.

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAtCallSite(this, value, 1)

/**
 * The context argument is ignored here, as in the StateFlow overload, so collection always runs in
 * the effect scope. Compose collects in the given context when it is not EmptyCoroutineContext.
 */
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> =
    collectAtCallSite(this, initial, 1)

internal fun <R> collectAtCallSite(flow: Flow<R>, initial: R, depth: Int): State<R> {
    val c = currentComposer
    val site = callSiteKey(depth + 1)
    val state = c.rememberKeyed(site, emptyArray()) { mutableStateOf(initial) }
    c.keyedEffect(Pair(site, "collect"), arrayOf(flow)) {
        LaunchedEffectImpl(arrayOf(flow)) { flow.collect { state.value = it } }
    }
    return state
}

/** The compiled form of collectAsState: two slots, read in order. */
fun <R> collectAsState(flow: Flow<R>, initial: R, composer: Composer): State<R> {
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = mutableStateOf(initial)
        composer.updateRememberedValue(state)
    }
    @Suppress("UNCHECKED_CAST")
    val target = state as MutableState<R>
    val body: suspend CoroutineScope.() -> Unit = { flow.collect { target.value = it } }
    launchedEffect(composer, arrayOf(flow), body)
    return target
}

// Composition locals.

abstract class CompositionLocal<T> internal constructor(private val defaultFactory: () -> T) {
    /**
     * The factory runs again on each call here. Compose computes the default once and keeps it.
     */
    internal fun defaultValue(): T = defaultFactory()

    val current: T get() = currentComposer.consume(this)

    /** The compiled form of `current`. */
    fun getCurrent(composer: Composer): T = composer.consume(this)
}

open class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
    /**
     * This provides the value exactly as provides does. In Compose, providesDefault only takes
     * effect when no ancestor has already provided a value for the local.
     */
    infix fun providesDefault(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}

class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T)

/**
 * The policy is ignored, and the result has the same class as staticCompositionLocalOf's. Compose
 * uses the policy to decide whether a new value counts as a change, and it tracks reads of dynamic
 * locals differently from static ones.
 */
fun <T> compositionLocalOf(policy: SnapshotMutationPolicy<T>? = null, defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

class CompositionLocalMap internal constructor(val values: Map<CompositionLocal<*>, Any?>)

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) {
    val c = currentComposer
    c.startProviders(values)
    try {
        content()
    } finally {
        c.endProviders()
    }
}

/** The compiled form: the content is a (Composer, Int) function. */
fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: Any?, composer: Composer, changed: Int) {
    composer.startProviders(values)
    try {
        invokeComposable(content, composer)
    } finally {
        composer.endProviders()
    }
}

fun rememberCompositionContext(): CompositionContext = currentComposer.buildContext()
