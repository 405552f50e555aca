// Stand-in for AndroidX lifecycle-livedata's LiveData, MutableLiveData and Observer: a value
// holder whose observers hear each new value while their owner is at least STARTED (or always,
// when observed forever); postValue hands the value to the main thread.
package androidx.lifecycle

import android.os.Handler
import android.os.Looper

/**
 * Observers hear each value while their owner is at least STARTED, but no method checks for the
 * main thread: setting the value, observing or removing an observer off it goes ahead here, unlike
 * AndroidX, which throws IllegalStateException.
 */
fun interface Observer<T> {
    fun onChanged(value: T)
}

abstract class LiveData<T> {
    private val observers = LinkedHashMap<Observer<in T>, ObserverWrapper>()
    private var data: Any? = NOT_SET
    private var pending: Any? = NOT_SET
    private val lock = Any()
    private var activeCount = 0

    /** How many times the value was set. */
    var version: Int = START_VERSION
        private set

    constructor()

    constructor(value: T) {
        data = value
        version = START_VERSION + 1
    }

    private abstract inner class ObserverWrapper(val observer: Observer<in T>) {
        var active = false
        var lastVersion = START_VERSION

        abstract fun shouldBeActive(): Boolean
        open fun isAttachedTo(owner: LifecycleOwner): Boolean = false
        open fun detachObserver() {}

        fun activeStateChanged(newActive: Boolean) {
            if (newActive == active) return
            active = newActive
            changeActiveCounter(if (active) 1 else -1)
            if (active) dispatchingValue(this)
        }
    }

    private inner class LifecycleBoundObserver(val owner: LifecycleOwner, observer: Observer<in T>) :
        ObserverWrapper(observer), LifecycleEventObserver {
        override fun shouldBeActive() = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                removeObserver(observer)
                return
            }
            activeStateChanged(shouldBeActive())
        }

        override fun isAttachedTo(owner: LifecycleOwner) = this.owner === owner
        override fun detachObserver() = owner.lifecycle.removeObserver(this)
    }

    private inner class AlwaysActiveObserver(observer: Observer<in T>) : ObserverWrapper(observer) {
        override fun shouldBeActive() = true
    }

    private fun changeActiveCounter(change: Int) {
        val before = activeCount
        activeCount += change
        if (before == 0 && activeCount > 0) onActive()
        if (before > 0 && activeCount == 0) onInactive()
    }

    @Suppress("UNCHECKED_CAST")
    private fun considerNotify(wrapper: ObserverWrapper) {
        if (!wrapper.active) return
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false)
            return
        }
        if (wrapper.lastVersion >= version) return
        wrapper.lastVersion = version
        wrapper.observer.onChanged(data as T)
    }

    /**
     * There is no guard against a dispatch inside a dispatch: a value set from within onChanged is
     * delivered at once in a nested pass, re-entering the observer that set it, unlike AndroidX,
     * which lets the current call finish and then restarts its pass.
     */
    private fun dispatchingValue(initiator: ObserverWrapper?) {
        if (initiator != null) {
            considerNotify(initiator)
        } else {
            for (wrapper in ArrayList(observers.values)) {
                if (observers[wrapper.observer] === wrapper) considerNotify(wrapper)
            }
        }
    }

    open fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val wrapper = LifecycleBoundObserver(owner, observer)
        val existing = observers[observer]
        require(existing == null || existing.isAttachedTo(owner)) { "Cannot add the same observer with different lifecycles" }
        if (existing != null) return
        observers[observer] = wrapper
        owner.lifecycle.addObserver(wrapper)
    }

    open fun observeForever(observer: Observer<in T>) {
        val existing = observers[observer]
        require(existing !is LiveData<*>.LifecycleBoundObserver) { "Cannot add the same observer with different lifecycles" }
        if (existing != null) return
        val wrapper = AlwaysActiveObserver(observer)
        observers[observer] = wrapper
        wrapper.activeStateChanged(true)
    }

    open fun removeObserver(observer: Observer<in T>) {
        val removed = observers.remove(observer) ?: return
        removed.detachObserver()
        removed.activeStateChanged(false)
    }

    open fun removeObservers(owner: LifecycleOwner) {
        for ((observer, wrapper) in ArrayList(observers.entries)) {
            if (wrapper.isAttachedTo(owner)) removeObserver(observer)
        }
    }

    /** Hands [value] to the main thread, where it becomes the value; of several posts before it runs, the last wins. */
    protected open fun postValue(value: T) {
        val post: Boolean
        synchronized(lock) {
            post = pending === NOT_SET
            pending = value
        }
        if (!post) return
        mainHandler.post {
            val next: Any?
            synchronized(lock) {
                next = pending
                pending = NOT_SET
            }
            assign(next)
        }
    }

    /** The value becomes [value] and every active observer hears it (setValue's work). */
    internal fun assign(value: Any?) {
        version++
        data = value
        onAssigned(value)
        dispatchingValue(null)
    }

    /** Told of each new value before the observers are. */
    internal open fun onAssigned(value: Any?) {}

    @Suppress("UNCHECKED_CAST")
    open val value: T?
        get() = if (data === NOT_SET) null else data as T

    fun isInitialized(): Boolean = data !== NOT_SET

    protected open fun onActive() {}

    protected open fun onInactive() {}

    fun hasObservers(): Boolean = observers.isNotEmpty()

    fun hasActiveObservers(): Boolean = activeCount > 0

    internal companion object {
        const val START_VERSION = -1
        val NOT_SET = Any()
        val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}

/** A live data whose value anyone may set; its short-named form F_2 is its superclass. */
open class MutableLiveData<T> : F_2<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    public override fun postValue(value: T) = super.postValue(value)

    /** Setting the value (setValue) tells the active observers at once. */
    override var value: T?
        get() = super.value
        set(value) = assign(value)
}
