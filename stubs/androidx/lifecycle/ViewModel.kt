// Stand-in for AndroidX lifecycle-viewmodel's ViewModel, ViewModelStore and the owner
// interfaces: a view model lives in its owner's store until the store is cleared, which closes
// what it holds (its viewModelScope among them) and calls onCleared.
package androidx.lifecycle

abstract class ViewModel {
    private val keyed = HashMap<String, AutoCloseable>()
    private val closeables = LinkedHashSet<AutoCloseable>()

    @Volatile
    private var cleared = false

    constructor()

    constructor(vararg closeables: AutoCloseable) {
        this.closeables.addAll(closeables)
    }

    /** Called once, when the store that holds this view model is cleared. */
    protected open fun onCleared() {}

    fun addCloseable(key: String, closeable: AutoCloseable) {
        if (cleared) {
            closeable.close()
            return
        }
        val previous = synchronized(keyed) { keyed.put(key, closeable) }
        previous?.close()
    }

    open fun addCloseable(closeable: AutoCloseable) {
        if (cleared) {
            closeable.close()
            return
        }
        synchronized(closeables) { closeables.add(closeable) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : AutoCloseable> getCloseable(key: String): T? = synchronized(keyed) { keyed[key] as T? }

    /** Closes everything this view model holds, then calls [onCleared]. */
    fun clear() {
        if (cleared) return
        cleared = true
        val all = synchronized(keyed) { ArrayList<AutoCloseable>(keyed.values) } +
            synchronized(closeables) { ArrayList(closeables) }
        all.forEach { it.close() }
        onCleared()
    }
}

/** The view models of one owner, by key. */
open class ViewModelStore {
    private val map = LinkedHashMap<String, ViewModel>()

    fun put(key: String, viewModel: ViewModel) {
        val old = map.put(key, viewModel)
        if (old != null && old !== viewModel) old.clear()
    }

    operator fun get(key: String): ViewModel? = map[key]

    fun keys(): Set<String> = HashSet(map.keys)

    /** Clears every view model and forgets them. */
    fun clear() {
        val all = ArrayList(map.values)
        map.clear()
        all.forEach { it.clear() }
    }
}

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}
