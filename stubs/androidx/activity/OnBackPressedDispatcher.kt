// Stand-in for AndroidX activity's OnBackPressedDispatcher: a back press goes to the newest
// enabled callback; with none enabled, to the fallback (the activity's own back behaviour).
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

abstract class OnBackPressedCallback(enabled: Boolean) {
    private val cancellables = CopyOnWriteArrayList<Cancellable>()
    internal var enabledChangedCallback: (() -> Unit)? = null

    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            enabledChangedCallback?.invoke()
        }

    /** Takes this callback out of every dispatcher it was added to. */
    fun remove() = cancellables.forEach { it.cancel() }

    abstract fun handleOnBackPressed()

    internal fun addCancellable(cancellable: Cancellable) {
        cancellables.add(cancellable)
    }

    internal fun removeCancellable(cancellable: Cancellable) {
        cancellables.remove(cancellable)
    }
}

fun interface Cancellable {
    fun cancel()
}

interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

class OnBackPressedDispatcher @JvmOverloads constructor(private val fallbackOnBackPressed: Runnable? = null) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()
    private var invoker: Any? = null

    fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        addCancellableCallback(onBackPressedCallback)
    }

    /** Adds [onBackPressedCallback] while [owner] is at least STARTED; it is removed for good when the owner is destroyed. */
    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        var current: Cancellable? = null
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> current = addCancellableCallback(onBackPressedCallback)
                Lifecycle.Event.ON_STOP -> current?.cancel()
                Lifecycle.Event.ON_DESTROY -> current?.cancel()
                else -> {}
            }
        }
        lifecycle.addObserver(observer)
        onBackPressedCallback.addCancellable(Cancellable {
            lifecycle.removeObserver(observer)
            current?.cancel()
        })
    }

    internal fun addCancellableCallback(callback: OnBackPressedCallback): Cancellable {
        callbacks.add(callback)
        lateinit var cancellable: Cancellable
        cancellable = Cancellable {
            callbacks.remove(callback)
            callback.removeCancellable(cancellable)
        }
        callback.addCancellable(cancellable)
        return cancellable
    }

    fun hasEnabledCallbacks(): Boolean = callbacks.any { it.isEnabled }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else fallbackOnBackPressed?.run()
    }

    /** The platform's back invoker this dispatcher answers to (kept, not used: back presses come through onBackPressed). */
    fun setOnBackInvokedDispatcher(invoker: Any) {
        this.invoker = invoker
    }
}
