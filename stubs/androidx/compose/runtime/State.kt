// Stand-in for Compose's snapshot states: observable values. A composition that read a state is
// recomposed when the state changes; snapshotFlow and derivedStateOf follow the same changes.
package androidx.compose.runtime

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlin.reflect.KProperty

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

interface IntState : State<Int> {
    val intValue: Int
    override val value: Int get() = intValue
}

interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int
    override var value: Int
        get() = intValue
        set(v) { intValue = v }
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
}

interface LongState : State<Long> {
    val longValue: Long
    override val value: Long get() = longValue
}

interface MutableLongState : LongState, MutableState<Long> {
    override var longValue: Long
    override var value: Long
        get() = longValue
        set(v) { longValue = v }
}

interface SnapshotMutationPolicy<T> {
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

/** The one state class behind every MutableState of the app. */
open class SnapshotMutableStateImpl<T>(initial: T, val policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()) :
    MutableState<T> {
    @Volatile
    private var current: T = initial

    override var value: T
        get() {
            Snapshots.read(this)
            return current
        }
        set(v) {
            val old = current
            if (policy.equivalent(old, v)) return
            current = v
            Snapshots.written(this)
        }

    override fun toString() = "MutableState(value=$current)"
}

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

/** A list whose changes recompose the compositions that read it. */
class SnapshotStateList<T> internal constructor(private val list: MutableList<T>) : MutableList<T> by list {
    constructor() : this(ArrayList())

    private fun read(): MutableList<T> { Snapshots.read(this); return list }
    private inline fun <R> write(block: MutableList<T>.() -> R): R {
        val r = list.block(); Snapshots.written(this); return r
    }

    override val size: Int get() = read().size
    override fun get(index: Int): T = read()[index]
    override fun iterator(): MutableIterator<T> = read().toMutableList().iterator()
    override fun isEmpty(): Boolean = read().isEmpty()
    override fun contains(element: T): Boolean = read().contains(element)
    override fun indexOf(element: T): Int = read().indexOf(element)
    override fun add(element: T): Boolean = write { add(element) }
    override fun add(index: Int, element: T) = write { add(index, element) }
    override fun addAll(elements: Collection<T>): Boolean = write { addAll(elements) }
    override fun remove(element: T): Boolean = write { remove(element) }
    override fun removeAt(index: Int): T = write { removeAt(index) }
    override fun removeAll(elements: Collection<T>): Boolean = write { removeAll(elements) }
    override fun set(index: Int, element: T): T = write { set(index, element) }
    override fun clear() = write { clear() }
    fun toList(): List<T> = read().toList()
}

fun <T> mutableStateListOf(): SnapshotStateList<T> = SnapshotStateList()
fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> = SnapshotStateList(elements.toMutableList())
fun <T> Collection<T>.toMutableStateList(): SnapshotStateList<T> = SnapshotStateList(toMutableList())

/** A map whose changes recompose the compositions that read it. */
class SnapshotStateMap<K, V> internal constructor(private val map: MutableMap<K, V>) : MutableMap<K, V> by map {
    constructor() : this(LinkedHashMap())

    override fun get(key: K): V? { Snapshots.read(this); return map[key] }
    override val size: Int get() { Snapshots.read(this); return map.size }
    override fun containsKey(key: K): Boolean { Snapshots.read(this); return map.containsKey(key) }
    override fun put(key: K, value: V): V? { val r = map.put(key, value); Snapshots.written(this); return r }
    override fun remove(key: K): V? { val r = map.remove(key); Snapshots.written(this); return r }
    override fun clear() { map.clear(); Snapshots.written(this) }
}

fun <K, V> mutableStateMapOf(): SnapshotStateMap<K, V> = SnapshotStateMap()
