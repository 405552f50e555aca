// Stand-in for Jetpack Compose's runtime (an AAR, not on a class path here): the composer that the
// three UI vocabularies of the app share. It runs composition for real: groups, remembered slots,
// "changed" checks, composition locals and nodes. A state change re-runs only the restart scopes
// that read the state (the block each one registers with endRestartGroup), in place, as Compose
// does; reads outside any such scope re-run the whole content. Inside a re-run nothing is skipped.
// It draws nothing: nodes only record what the screen shows (UiNode); a restart scope records its
// nodes into a node of its own (kind "group", which shows nothing itself), which its re-run refills.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper

/** One group of the composition tree, kept between passes. */
internal class Group(val key: Any?, val parent: Group? = null) {
    val children = LinkedHashMap<Any, Group>()
    val slots = ArrayList<Any?>()
    val keyed = LinkedHashMap<Any, Any?>()
    var pass = 0
    var slotIndex = 0
    var isNew = true
    var append = false
    var readExisting = false
    val childCount = HashMap<Any?, Int>()
    val keyedCount = HashMap<Any, Int>()
    val keyedUsed = HashSet<Any>()

    // A restart scope's: the scope its last pass handed back, the node its nodes go into, the
    // composition locals around it and the states it read itself.
    var restart = false
    var scope: ScopeUpdateScope? = null
    var node: UiNode? = null
    var providers: List<Map<CompositionLocal<*>, Any?>> = emptyList()
    val reads: MutableSet<Any> = java.util.Collections.newSetFromMap(java.util.IdentityHashMap())
    var disposed = false

    fun begin(pass: Int) {
        isNew = this.pass == 0
        this.pass = pass; slotIndex = 0; append = false; readExisting = false
        childCount.clear(); keyedCount.clear(); keyedUsed.clear()
    }

    /** Forgets the slots and children that this pass did not reach. */
    fun finish(pass: Int) {
        while (slots.size > slotIndex) forget(slots.removeAt(slots.size - 1))
        keyed.keys.filter { it !in keyedUsed }.forEach { forget(keyed.remove(it)) }
        val gone = children.filterValues { it.pass != pass }
        gone.forEach { (k, g) -> children.remove(k); g.dispose() }
    }

    fun dispose() {
        disposed = true
        slots.forEach { forget(it) }; slots.clear()
        keyed.values.forEach { forget(it) }; keyed.clear()
        children.values.forEach { it.dispose() }; children.clear()
    }

    private fun forget(value: Any?) {
        if (value is RememberObserver) value.onForgotten()
    }
}

/** What a restart group hands back: the block that re-runs the group's function. */
open class ScopeUpdateScope {
    var block: Any? = null
    fun updateScope(block: Any?) { this.block = block }
    fun a(block: Any?) { this.block = block }

    /** The block under the compiled code's field name. */
    var d: Any?
        get() = block
        set(value) { block = value }
}

open class RecomposeScope : ScopeUpdateScope() {
    internal var composition: Composition? = null
    fun invalidate() { composition?.invalidate() }
}

open class Composer internal constructor(internal val composition: Composition) {
    private val root = composition.rootGroup
    private val stack = ArrayList<Group>()
    private val nodeStack = ArrayList<UiNode>()
    private var pass = 0
    /** The groups a re-run of a scope starts under, which it must not end. */
    private var floor = 1
    /** The restart scope a re-run enters, or null. */
    private var reentry: Group? = null
    internal val providers = ArrayList<Map<CompositionLocal<*>, Any?>>()
    private val providerMarks = ArrayList<Int>()
    internal val afterApply = ArrayList<() -> Unit>()

    val applier: Applier<Any?> = UiApplier
    val inserting: Boolean get() = current().isNew
    val skipping: Boolean @JvmName("skippingNow") get() = false
    val defaultsInvalid: Boolean get() = true
    val compositeKeyHash: Int get() = stack.fold(17) { h, g -> h * 31 + g.key.hashCode() }
    val currentCompositionLocalMap: CompositionLocalMap get() = CompositionLocalMap(snapshotLocals())
    val currentRecomposeScope: RecomposeScope get() = RecomposeScope().also { it.composition = composition }
    val recomposeScope: RecomposeScope? get() = currentRecomposeScope

    internal fun run(content: Composer.() -> Unit): UiNode {
        pass++
        stack.clear(); nodeStack.clear(); providers.clear(); providerMarks.clear()
        floor = 1; reentry = null
        root.begin(pass)
        stack.add(root)
        val node = UiNode("screen")
        nodeStack.add(node)
        val previous = currentComposerOrNull
        currentComposerOrNull = this
        try {
            content()
        } finally {
            currentComposerOrNull = previous
        }
        while (stack.size > 1) endGroup()
        root.finish(pass)
        return node
    }

    /**
     * Re-runs the restart scope [group] through its block, under the groups, locals and node it
     * ran in; false when it cannot (no block, or the block enters another group first).
     */
    internal fun rerun(group: Group): Boolean {
        @Suppress("UNCHECKED_CAST")
        val block = group.scope?.block as? Function2<Any?, Any?, Any?> ?: return false
        if (group.node == null) return false
        pass++
        stack.clear(); nodeStack.clear(); providers.clear(); providerMarks.clear()
        generateSequence(group.parent) { it.parent }.toList().asReversed().forEach { stack.add(it) }
        floor = stack.size
        providers.addAll(group.providers)
        nodeStack.add(UiNode("outside"))
        reentry = group
        val previous = currentComposerOrNull
        currentComposerOrNull = this
        try {
            block.invoke(this, 1)
        } catch (e: ScopeMismatch) {
            return false
        } finally {
            currentComposerOrNull = previous
            while (stack.size > floor) endGroup()
            floor = 1
        }
        if (reentry == null) return true
        reentry = null
        return false
    }

    private class ScopeMismatch : RuntimeException()

    private fun current(): Group = stack[stack.size - 1]

    // Groups.
    fun startGroup(key: Int, dataKey: Any? = null) = openGroup(key, dataKey, dataKey == null)

    /** A group of a source-form call, keyed by [key] (its content's class) and its occurrence. */
    fun startSourceGroup(key: Any) = openGroup(key, null, true)

    private fun openGroup(key: Any, dataKey: Any?, counted: Boolean) {
        if (reentry != null) throw ScopeMismatch()
        val parent = current()
        val id: Any = if (!counted) Pair(key, dataKey) else {
            val n = parent.childCount[key] ?: 0
            parent.childCount[key] = n + 1
            Pair(key, n)
        }
        val group = parent.children.getOrPut(id) { Group(key, parent) }
        group.begin(pass)
        stack.add(group)
        providerMarks.add(providers.size)
    }

    fun endGroup() {
        if (stack.size <= floor) return
        stack.removeAt(stack.size - 1).finish(pass)
        val mark = providerMarks.removeAt(providerMarks.size - 1)
        while (providers.size > mark) providers.removeAt(providers.size - 1)
    }

    fun startRestartGroup(key: Int): Composer {
        val again = reentry
        if (again != null) {
            if (again.key != key) throw ScopeMismatch()
            reentry = null
            again.begin(pass)
            stack.add(again)
            providerMarks.add(providers.size)
        } else {
            startGroup(key)
        }
        val group = current()
        group.restart = true
        group.scope = null
        synchronized(composition) { group.reads.clear() }
        group.providers = ArrayList(providers)
        val node = group.node ?: UiNode("group").also { group.node = it }
        node.children.clear()
        if (again == null) parentNode().children.add(node)
        nodeStack.add(node)
        return this
    }

    fun endRestartGroup(): ScopeUpdateScope? {
        val group = current()
        if (stack.size <= floor) return ScopeUpdateScope()
        if (group.restart) {
            val at = nodeStack.lastIndexOf(group.node)
            if (at > 0) while (nodeStack.size > at) nodeStack.removeAt(nodeStack.size - 1)
        }
        endGroup()
        return ScopeUpdateScope().also { if (group.restart) group.scope = it }
    }
    fun startReplaceableGroup(key: Int) = startGroup(key)
    fun endReplaceableGroup() = endGroup()
    fun startReplaceGroup(key: Int) = startGroup(key)
    fun endReplaceGroup() = endGroup()
    fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key, dataKey)
    fun endMovableGroup() = endGroup()
    fun startReusableGroup(key: Int, dataKey: Any?) = startGroup(key, dataKey)
    fun endReusableGroup() = endGroup()
    fun startDefaults() {}
    fun endDefaults() {}
    fun skipToGroupEnd() {}
    fun skipCurrentGroup() {}
    fun disableReusing() {}
    fun enableReusing() {}
    fun deactivateToEndGroup(changed: Boolean) {}
    fun sourceInformation(info: String) {}
    fun sourceInformationMarkerStart(key: Int, info: String) {}
    fun sourceInformationMarkerEnd() {}
    fun collectParameterInformation() {}
    fun recordUsed(scope: Any?) {}
    fun recordSideEffect(effect: () -> Unit) { afterApply.add(effect) }

    /** Ends a group, or a node when [isNode]. */
    fun end(isNode: Boolean) { if (isNode) endNode() else endGroup() }

    // Slots.
    /** As in Compose: a slot not there yet reads Empty, and the update that follows adds it. */
    fun rememberedValue(): Any? {
        val g = current()
        if (g.slotIndex < g.slots.size) {
            g.append = false
            g.readExisting = true
            return g.slots[g.slotIndex++]
        }
        g.append = true
        g.readExisting = false
        return Empty
    }

    /**
     * Stores [value] in the slot just read, or, when no slot was read (a read past the end, or a
     * new group's setters that store without reading), adds it at the current position.
     */
    fun updateRememberedValue(value: Any?) {
        val g = current()
        if (!g.readExisting) {
            g.append = false
            g.slots.add(g.slotIndex++, value)
            if (value is RememberObserver) afterApply.add { value.onRemembered() }
            return
        }
        g.readExisting = false
        val i = g.slotIndex - 1
        val old = g.slots[i]
        if (old !== value && old is RememberObserver) old.onForgotten()
        g.slots[i] = value
        if (old !== value && value is RememberObserver) afterApply.add { value.onRemembered() }
    }

    fun nextSlot(): Any? = rememberedValue()
    fun updateValue(value: Any?) = updateRememberedValue(value)

    /** A slot found by a key (a source-form remember's lambda class), not by its position. */
    internal fun keyedSlot(key: Any): Pair<Any, Any?> {
        val g = current()
        val n = g.keyedCount[key] ?: 0
        g.keyedCount[key] = n + 1
        val id = Pair(key, n)
        g.keyedUsed.add(id)
        return id to (if (g.keyed.containsKey(id)) g.keyed[id] else Empty)
    }

    internal fun setKeyedSlot(id: Any, value: Any?) {
        val g = current()
        val old = g.keyed.put(id, value)
        if (old !== value && old is RememberObserver) old.onForgotten()
        if (old !== value && value is RememberObserver) afterApply.add { value.onRemembered() }
    }

    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old != Empty && old == value) return false
        updateRememberedValue(value)
        return true
    }

    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Long): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)
    fun changed(value: Double): Boolean = changed(value as Any?)
    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Char): Boolean = changed(value as Any?)
    fun changed(value: Short): Boolean = changed(value as Any?)
    fun changed(value: Byte): Boolean = changed(value as Any?)

    fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old != Empty && old === value) return false
        updateRememberedValue(value)
        return true
    }

    inline fun <T> cache(invalid: Boolean, block: () -> T): T {
        var value = rememberedValue()
        if (invalid || value === Empty) {
            value = block()
            updateRememberedValue(value)
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    // Composition locals.
    fun <T> consume(local: CompositionLocal<T>): T {
        for (i in providers.indices.reversed()) {
            val map = providers[i]
            if (map.containsKey(local)) {
                @Suppress("UNCHECKED_CAST")
                return map[local] as T
            }
        }
        return local.defaultValue()
    }

    fun startProviders(values: Array<out ProvidedValue<*>>) {
        startGroup(201)
        providers.add(values.associate { it.compositionLocal to it.value })
    }

    fun startProvider(value: ProvidedValue<*>) = startProviders(arrayOf(value))
    fun endProviders() = endGroup()
    fun endProvider() = endGroup()

    internal fun provide(values: Map<CompositionLocal<*>, Any?>) { providers.add(values) }

    private fun snapshotLocals(): Map<CompositionLocal<*>, Any?> {
        val all = LinkedHashMap<CompositionLocal<*>, Any?>()
        providers.forEach { all.putAll(it) }
        return all
    }

    // Nodes.
    fun startNode() {
        val node = UiNode("node")
        parentNode().children.add(node)
        nodeStack.add(node)
        startGroup(125)
    }

    fun startReusableNode() = startNode()
    fun createNode(factory: Function0<*>) { factory() }
    fun useNode() {}

    fun endNode() {
        endGroup()
        if (nodeStack.size > 1) nodeStack.removeAt(nodeStack.size - 1)
    }

    /** The node the next recorded element goes into. */
    fun parentNode(): UiNode = nodeStack[nodeStack.size - 1]

    /** Records a node around [content] (a Text, a button, a field...). */
    fun <R> recordNode(node: UiNode, content: () -> R): R {
        parentNode().children.add(node)
        nodeStack.add(node)
        try {
            return content()
        } finally {
            nodeStack.removeAt(nodeStack.size - 1)
        }
    }

    fun <V, T> apply(value: V, block: T.(V) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (parentNode() as T).block(value)
    }

    fun buildContext(): CompositionContext = CompositionContext(composition)

    /** Reads of states during a pass make this composition recompose when they change. */
    internal fun recordRead(state: Any) {
        composition.recordRead(state, stack.lastOrNull { it.restart })
    }

    // The obfuscated names of the same members.
    fun c0(key: Int): Composer = startRestartGroup(key)
    fun v(): ScopeUpdateScope? = endRestartGroup()
    fun b0(key: Int) = startReplaceableGroup(key)
    fun Y(key: Int) = startReplaceableGroup(key)
    fun a0(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
    fun r(isNode: Boolean) = end(isNode)
    fun q(isNode: Boolean) = end(isNode)
    fun F(): Boolean = skipping
    fun U() = skipToGroupEnd()
    fun P(): Any? = rememberedValue()
    val P: Int get() = compositeKeyHash
    fun k0(value: Any?) = updateRememberedValue(value)
    fun g(value: Any?): Boolean = changed(value)
    fun i(value: Any?): Boolean = changedInstance(value)
    fun e(value: Int): Boolean = changed(value)
    fun f(value: Long): Boolean = changed(value)
    fun c(value: Float): Boolean = changed(value)
    fun h(value: Boolean): Boolean = changed(value)
    fun d(value: Double): Boolean = changed(value)
    @Suppress("UNCHECKED_CAST")
    fun l(local: CompositionLocal<*>): Any? = consume(local as CompositionLocal<Any?>)
    fun n(): CompositionLocalMap = currentCompositionLocalMap
    fun e0() = startNode()
    fun m(factory: Function0<*>) = createNode(factory)
    fun n0() = useNode()
    val O: Boolean get() = inserting
    val a: Applier<Any?> get() = applier
    fun W() = startDefaults()
    fun s() = endDefaults()
    fun D(): Boolean = defaultsInvalid

    // The renamed packages' names.
    fun isSkipping(): Boolean = skipping
    fun isInserting(): Boolean = inserting
    fun getSkipping(): Boolean = skipping
    fun canSkip(): Boolean = skipping
    fun isDefaultsInvalid(): Boolean = defaultsInvalid
    val compoundKeyHash: Int get() = compositeKeyHash
    fun currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
    fun currentLocals(): CompositionLocalMap = currentCompositionLocalMap
    fun currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
    fun changedInt(value: Int): Boolean = changed(value)
    fun changedValue(value: Any?): Boolean = changed(value)
    fun endGroup(isNode: Boolean) = end(isNode)

    companion object {
        /** The marker a slot holds before anything was remembered in it. */
        @JvmField
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }
}

/** The composer of the pass that runs now, for the source-form composables. */
internal var currentComposerOrNull: Composer? = null

val currentComposer: Composer
    get() = currentComposerOrNull ?: error("not in a composition")

val currentCompositeKeyHash: Int get() = currentComposer.compositeKeyHash

/** Nodes are records here; the applier only exists for the type checks of the compiled code. */
interface Applier<N> {
    val current: N
}

object UiApplier : Applier<Any?> {
    override val current: Any? get() = null
}

open class CompositionContext internal constructor(internal val composition: Composition?)

/** A composition: its content, its groups and the screen its last pass recorded. */
class Composition(private val content: Any?) {
    internal val rootGroup = Group(0)
    /** States read outside any restart scope: a change re-runs the whole content. */
    private val reads: MutableSet<Any> = java.util.Collections.newSetFromMap(java.util.WeakHashMap())
    /** The restart scopes that read each state. */
    private val readers = java.util.WeakHashMap<Any, MutableSet<Group>>()
    /** The scopes to re-run at the next pass. */
    private val invalid = LinkedHashSet<Group>()
    private var whole = true
    private val composer = Composer(this)
    private var scheduled = false
    private var disposed = false
    private val handler = Handler(Looper.getMainLooper())

    /** The screen that the last pass recorded. */
    var screen: UiNode = UiNode("screen")
        private set

    var onScreen: ((UiNode) -> Unit)? = null

    init {
        synchronized(active) { active.add(this) }
    }

    fun compose() {
        if (disposed) return
        var scopes: List<Group>?
        synchronized(this) {
            scheduled = false
            scopes = if (whole) null else outermost(invalid)
            whole = false
            invalid.clear()
        }
        composer.afterApply.clear()
        if (scopes?.all { it.disposed || composer.rerun(it) } != true) {
            synchronized(this) { reads.clear(); readers.clear() }
            screen = composer.run { invokeComposable(content, this) }
        }
        val effects = ArrayList(composer.afterApply)
        composer.afterApply.clear()
        effects.forEach { it() }
        onScreen?.invoke(screen)
    }

    /**
     * The scopes of [groups] that re-run, each under the nearest one with a block, outermost only;
     * null when that is the whole content.
     */
    private fun outermost(groups: Collection<Group>): List<Group>? {
        val runnable = LinkedHashSet<Group>()
        for (g in groups) {
            var s: Group? = g
            while (s != null && (!s.restart || s.scope?.block == null)) s = s.parent
            runnable.add(s ?: return null)
        }
        return runnable.filter { g -> generateSequence(g.parent) { it.parent }.none { it in runnable } }
    }

    internal fun recordRead(state: Any, scope: Group?) = synchronized(this) {
        if (scope == null) reads.add(state)
        else { scope.reads.add(state); readers.getOrPut(state) { HashSet() }.add(scope) }
    }

    /** Recomposes the whole content. */
    fun invalidate() {
        synchronized(this) { whole = true }
        schedule()
    }

    private fun schedule() {
        synchronized(this) {
            if (disposed || scheduled) return
            scheduled = true
        }
        if (Looper.myLooper() == Looper.getMainLooper()) handler.post { compose() }
        else handler.post { compose() }
    }

    internal fun stateChanged(state: Any) {
        val changed = synchronized(this) {
            if (state in reads) whole = true
            readers[state]?.filter { !it.disposed && state in it.reads }?.let { invalid.addAll(it) }
            whole || invalid.isNotEmpty()
        }
        if (changed) schedule()
    }

    // The obfuscated names (b0.t): z records a read of [value], A reports a write to it.
    fun z(value: Any?) { if (value != null) recordRead(value, null) }
    fun A(value: Any?) { if (value != null) stateChanged(value) }

    fun dispose() {
        if (disposed) return
        disposed = true
        synchronized(active) { active.remove(this) }
        rootGroup.dispose()
    }

    companion object {
        internal val active = ArrayList<Composition>()

        /** Every live composition, the newest last. */
        @JvmStatic
        fun all(): List<Composition> = synchronized(active) { ArrayList(active) }
    }
}

/** Calls a composable given in any of the three forms: (Composer, Int) or () -> Unit. */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(content: Any?, composer: Composer) {
    when (content) {
        null -> {}
        is ComposableFunction -> content.compose(composer)
        is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        is Function0<*> -> content.invoke()
        else -> error("not a composable: $content")
    }
}

/** A composable that takes only the composer. */
fun interface ComposableFunction {
    fun compose(composer: Composer)
}
