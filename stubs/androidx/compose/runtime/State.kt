// Stand-in for Compose's snapshot states: observable values. A composition that read a state is
// recomposed when the state changes; snapshotFlow and derivedStateOf follow the same changes.
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlin.reflect.KProperty

// The obfuscated names b0.Q0_2, b0.W and b0.MutableState are the interfaces that the core states
// extend, so the compiled code (Kotlin and Java) and the source-form code share one state object.
interface State<out T> : b0.Q0_2<T> {
    override val value: T
}

interface MutableState<T> : State<T>, b0.MutableState<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

interface IntState : State<Int> {
    val intValue: Int
    override val value: Int get() = intValue
}

interface MutableIntState : IntState, MutableState<Int>, b0.b0_2 {
    override var intValue: Int
    override var value: Int
        get() = intValue
        set(v) { intValue = v }
    override fun f(): Int = intValue
    override fun h(value: Int) { intValue = value }
    // The renamed vocabulary's names (snapshot.MutableIntState).
    fun get(): Int = intValue
    fun set(value: Int) { intValue = value }
}

interface FloatState : State<Float> {
    val floatValue: Float
    override val value: Float get() = floatValue
}

interface MutableFloatState : FloatState, MutableState<Float> {
    override var floatValue: Float
    override var value: Float
        get() = floatValue
        set(v) { floatValue = v }
    // The renamed vocabulary's names (snapshot.MutableFloatState).
    fun get(): Float = floatValue
    fun set(value: Float) { floatValue = value }
}

interface LongState : State<Long> {
    val longValue: Long
    override val value: Long get() = longValue
}

interface MutableLongState : LongState, MutableState<Long>, b0.c0_2 {
    override var longValue: Long
    override var value: Long
        get() = longValue
        set(v) { longValue = v }
    override fun f(): Long = longValue
    override fun h(value: Long) { longValue = value }
}

/** Contravariant: one policy object (b0.Q_2.f) serves states of every value type. */
interface SnapshotMutationPolicy<in T> {
    fun equivalent(a: T, b: T): Boolean
}

private object StructuralEquality : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
}

private object ReferentialEquality : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a === b
}

private object NeverEqual : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = false
}

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = StructuralEquality as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = ReferentialEquality as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = NeverEqual as SnapshotMutationPolicy<T>

/** Where reads and writes of every state are reported. */
object Snapshots {
    private val writeListeners = java.util.concurrent.CopyOnWriteArrayList<(Any) -> Unit>()

    @JvmStatic
    fun read(state: Any) {
        currentComposerOrNull?.recordRead(state)
        readObserver.get()?.invoke(state)
    }

    @JvmStatic
    fun written(state: Any) {
        Composition.all().forEach { it.stateChanged(state) }
        writeListeners.forEach { it(state) }
    }

    internal val readObserver = ThreadLocal<((Any) -> Unit)?>()

    fun addWriteListener(listener: (Any) -> Unit): () -> Unit {
        writeListeners.add(listener)
        return { writeListeners.remove(listener) }
    }

    /** Runs [block], telling [onRead] of each state it reads. */
    fun <T> observeReads(onRead: (Any) -> Unit, block: () -> T): T {
        val previous = readObserver.get()
        readObserver.set(onRead)
        try {
            return block()
        } finally {
            readObserver.set(previous)
        }
    }
}

// The one state class behind every MutableState of the app, SnapshotMutableStateImpl, is written in
// Java (SnapshotMutableStateImpl.java) so that it also answers getValue() and setValue() calls made
// from Kotlin through the renamed runtime.MutableValue, ObservedValue and ObservableState.

class SnapshotMutableIntStateImpl(initial: Int) : MutableIntState {
    @Volatile
    private var current = initial
    override var intValue: Int
        get() { Snapshots.read(this); return current }
        set(v) { if (v != current) { current = v; Snapshots.written(this) } }
}

class SnapshotMutableFloatStateImpl(initial: Float) : MutableFloatState {
    @Volatile
    private var current = initial
    override var floatValue: Float
        get() { Snapshots.read(this); return current }
        set(v) { if (v != current) { current = v; Snapshots.written(this) } }
}

class SnapshotMutableLongStateImpl(initial: Long) : MutableLongState {
    @Volatile
    private var current = initial
    override var longValue: Long
        get() { Snapshots.read(this); return current }
        set(v) { if (v != current) { current = v; Snapshots.written(this) } }
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotMutableStateImpl(value, policy)

fun mutableIntStateOf(value: Int): MutableIntState = SnapshotMutableIntStateImpl(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = SnapshotMutableFloatStateImpl(value)
fun mutableLongStateOf(value: Long): MutableLongState = SnapshotMutableLongStateImpl(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue
operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) { intValue = value }
operator fun FloatState.getValue(thisObj: Any?, property: KProperty<*>): Float = floatValue
operator fun MutableFloatState.setValue(thisObj: Any?, property: KProperty<*>, value: Float) { floatValue = value }

/** A state computed from other states; it is computed again at each read. */
private class DerivedState<T>(private val calculation: () -> T) : State<T> {
    override val value: T get() = calculation()
}

fun <T> derivedStateOf(calculation: () -> T): State<T> = DerivedState(calculation)
fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = DerivedState(calculation)

/** Emits [block]'s value now and again whenever a state that it read changes. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    val changed = Channel<Unit>(Channel.CONFLATED)
    val reads = java.util.Collections.newSetFromMap(java.util.concurrent.ConcurrentHashMap<Any, Boolean>())
    val remove = Snapshots.addWriteListener { if (it in reads) changed.trySend(Unit) }
    try {
        while (true) {
            reads.clear()
            emit(Snapshots.observeReads({ reads.add(it) }, block))
            changed.receive()
        }
    } finally {
        remove()
    }
}.distinctUntilChanged()

fun <T> mutableStateListOf(): SnapshotStateList<T> = SnapshotStateList()
fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> = SnapshotStateList(elements.toMutableList())
fun <T> Collection<T>.toMutableStateList(): SnapshotStateList<T> = SnapshotStateList(toMutableList())

fun <K, V> mutableStateMapOf(): SnapshotStateMap<K, V> = SnapshotStateMap()
