// Holders for Compose's runtime under the short name "b0", as the compiled code names it: p_2 is
// the composer, d_2 the compiled-form helpers (Updater.set, effects, state factories, locals),
// l_2.a the Empty slot marker, Q_2.f the structural policy, and the small classes that the
// compiled code creates or casts to. They hand on to the core in androidx.compose.runtime.
package b0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffectImpl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.disposableEffect
import androidx.compose.runtime.launchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

typealias p_2 = Composer
typealias e_2<N> = Applier<N>
typealias h0_2 = CompositionLocalMap
typealias l0_2 = ScopeUpdateScope
typealias k0 = ProvidedValue<*>
typealias R0_2 = ProvidableCompositionLocal<*>

/** The compiled-form helpers of the runtime. */
object d_2 {
    /** Updater.set: runs the node setter [block] when the node is new or [value] changed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun W(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        val setter = block as Function2<Any?, Any?, Any?>
        Updater<Any?>(composer).set(value) { setter(this, it) }
    }

    /** invalidApplier. */
    @JvmStatic
    fun J(): Unit = androidx.compose.runtime.invalidApplier()

    /** updateChangedFlags. */
    @JvmStatic
    fun a0(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** mutableStateOf(value, policy). */
    @JvmStatic
    fun <T> P(value: T, policy: SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        mutableStateOf(value, policy)

    /** mutableIntStateOf. */
    @JvmStatic
    fun N(value: Int): MutableIntState = mutableIntStateOf(value)

    /** mutableLongStateOf. */
    @JvmStatic
    fun O(value: Long): MutableLongState = mutableLongStateOf(value)

    /** LaunchedEffect(key1, block) with the composer first. */
    @JvmStatic
    fun e(composer: Composer, key1: Any?, block: Function2<*, *, *>) = launchedEffect(composer, arrayOf(key1), block)

    /** DisposableEffect(key1, effect). */
    @JvmStatic
    fun d(key1: Any?, effect: Function1<*, *>, composer: Composer) = disposableEffect(composer, arrayOf(key1), effect)

    /** rememberUpdatedState. */
    @JvmStatic
    fun <T> S(value: T, composer: Composer): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.rememberUpdatedState(value, composer)

    /** SideEffect: [effect] runs after the pass is applied. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(effect: Function0<*>, composer: Composer) = composer.recordSideEffect { effect.invoke() }

    /** CompositionLocalProvider in the compiled form. */
    @JvmStatic
    fun b(values: Array<out ProvidedValue<*>>, content: Any?, composer: Composer, changed: Int) =
        CompositionLocalProvider(values, content, composer, changed)

    /** createCompositionCoroutineScope: a main-thread scope that its holder (w_2) cancels. */
    @JvmStatic
    fun B(composer: Composer): Na.e_2 = Na.e_2(SupervisorJob() + Dispatchers.Main.immediate)
}

/** The marker a slot holds before anything was remembered in it (Composer.Empty). */
object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}

/** The mutation policies: f is structural equality. */
object Q_2 {
    @JvmField
    val f: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** rememberCoroutineScope's slot: the scope [a] lives while the slot stays in the composition. */
class w_2(@JvmField val a: Na.e_2) : RememberObserver {
    override fun onForgotten() { a.coroutineContext[Job]?.let { a.cancel() } }
    override fun onAbandoned() = onForgotten()
}

/** A DisposableEffect's slot, for compiled code that compares the keys itself. */
@Suppress("UNCHECKED_CAST")
class D_2(effect: Function1<*, *>) :
    DisposableEffectImpl(emptyArray(), { (effect as Function1<DisposableEffectScope, DisposableEffectResult>)(this) })
