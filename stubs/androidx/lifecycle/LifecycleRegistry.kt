// Stand-in for AndroidX lifecycle-runtime's LifecycleRegistry: the Lifecycle an owner (an
// activity, a back stack entry) moves through its states, telling each observer of every event
// it passes, in the order the observers were added (moving up) or the reverse (moving down).
package androidx.lifecycle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Moves observers through each event as AndroidX does, but no method here checks that it runs on
 * the main thread, unlike AndroidX, where only createUnsafe skips that check.
 */
open class LifecycleRegistry(provider: LifecycleOwner) : Lifecycle() {

    private class ObserverWithState(val observer: LifecycleObserver, var state: State) {
        val handler: LifecycleEventObserver = Lifecycling.lifecycleEventObserver(observer)

        fun dispatch(owner: LifecycleOwner?, event: Event) {
            state = event.targetState
            if (owner != null) handler.onStateChanged(owner, event)
        }
    }

    private val owner = java.lang.ref.WeakReference(provider)
    private val observers = ArrayList<ObserverWithState>()
    private var state = State.INITIALIZED
    private val stateFlow = MutableStateFlow(State.INITIALIZED)
    private var syncing = false
    private var newEventOccurred = false

    override fun addObserver(observer: LifecycleObserver) {
        if (observers.any { it.observer === observer }) return
        val initial = if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED
        val entry = ObserverWithState(observer, initial)
        observers.add(entry)
        val lifecycleOwner = owner.get() ?: return
        // Brings the new observer up to the current state, event by event.
        while (entry.state < state && observers.contains(entry)) {
            val event = Event.upFrom(entry.state) ?: break
            entry.dispatch(lifecycleOwner, event)
        }
        if (!syncing) sync()
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.removeAll { it.observer === observer }
    }

    override var currentState: State
        get() = state
        set(value) = moveToState(value)

    override val currentStateFlow: StateFlow<State>
        get() = stateFlow

    val observerCount: Int get() = observers.size

    fun markState(state: State) {
        currentState = state
    }

    open fun handleLifecycleEvent(event: Event) = moveToState(event.targetState)

    private fun moveToState(next: State) {
        if (state == next) return
        check(!(state == State.INITIALIZED && next == State.DESTROYED)) {
            "State must be at least CREATED to move to $next, but was $state in component ${owner.get()}"
        }
        state = next
        stateFlow.value = next
        if (syncing) {
            newEventOccurred = true
            return
        }
        sync()
        if (state == State.DESTROYED) observers.clear()
    }

    private fun sync() {
        // With the owner collected, sync returns silently, unlike AndroidX, which throws
        // IllegalStateException saying the owner is already garbage collected.
        val lifecycleOwner = owner.get() ?: return
        syncing = true
        try {
            do {
                newEventOccurred = false
                // Down first, newest observers first; then up, oldest first.
                for (entry in ArrayList(observers).asReversed()) {
                    while (entry.state > state && !newEventOccurred && observers.contains(entry)) {
                        val event = Event.downFrom(entry.state) ?: break
                        entry.dispatch(lifecycleOwner, event)
                    }
                }
                for (entry in ArrayList(observers)) {
                    while (entry.state < state && !newEventOccurred && observers.contains(entry)) {
                        val event = Event.upFrom(entry.state) ?: break
                        entry.dispatch(lifecycleOwner, event)
                    }
                }
            } while (newEventOccurred)
        } finally {
            syncing = false
        }
    }

    companion object {
        @JvmStatic
        fun createUnsafe(owner: LifecycleOwner): LifecycleRegistry = LifecycleRegistry(owner)
    }
}
