// Stand-in for AndroidX navigation's NavBackStackEntry: one visit of a destination on the back
// stack, with its arguments. It is a lifecycle owner (RESUMED while on top, CREATED below, never
// above its host), a view-model store owner (its store is cleared when it is popped) whose default
// factory gives view models a SavedStateHandle of its arguments.
package androidx.navigation

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import java.util.UUID

class NavBackStackEntry internal constructor(
    private val context: Context?,
    destination: NavDestination,
    private val immutableArgs: Bundle?,
    hostLifecycleState: Lifecycle.State,
    private val viewModelStoreProvider: ((String) -> ViewModelStore)?,
    val id: String = UUID.randomUUID().toString(),
) : LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {

    var destination: NavDestination = destination
        internal set

    /** The destination, under its short name. */
    val b: NavDestination get() = destination

    /** A copy of the arguments the entry was created with. */
    val arguments: Bundle?
        get() = immutableArgs?.let { Bundle(it) }

    private val registry = LifecycleRegistry(this)
    private val application: Application? = context?.applicationContext as? Application
    private var fallbackStore: ViewModelStore? = null

    internal var hostLifecycleState: Lifecycle.State = hostLifecycleState
        set(value) {
            field = value
            updateState()
        }

    /** The most the entry's lifecycle may reach; DESTROYED once it is popped. */
    var maxLifecycle: Lifecycle.State = Lifecycle.State.INITIALIZED
        set(value) {
            field = value
            updateState()
        }

    override val lifecycle: Lifecycle get() = registry

    internal fun updateState() {
        val target = if (hostLifecycleState < maxLifecycle) hostLifecycleState else maxLifecycle
        // An entry that never reached CREATED has nothing to tear down.
        if (target == Lifecycle.State.DESTROYED && registry.currentState == Lifecycle.State.INITIALIZED) return
        registry.currentState = target
    }

    override val viewModelStore: ViewModelStore
        get() {
            check(registry.currentState != Lifecycle.State.DESTROYED) {
                "You cannot access the NavBackStackEntry's ViewModels after the NavBackStackEntry is destroyed."
            }
            return viewModelStoreProvider?.invoke(id) ?: (fallbackStore ?: ViewModelStore().also { fallbackStore = it })
        }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = SavedStateViewModelFactory(application, arguments)

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        val extras = MutableCreationExtras()
        application?.let { extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = it }
        arguments?.let { extras[DEFAULT_ARGS_KEY] = it }
        return extras
    }

    /** State kept with this entry, starting from its arguments. */
    val savedStateHandle: SavedStateHandle by lazy { SavedStateHandle.createHandle(null, immutableArgs) }

    /** Clears the store the entry has when no controller keeps stores for it. */
    internal fun clearOwnStore() {
        fallbackStore?.clear()
        fallbackStore = null
    }

    override fun equals(other: Any?): Boolean = other is NavBackStackEntry && other.id == id && other.destination == destination

    override fun hashCode(): Int = id.hashCode() * 31 + destination.hashCode()

    override fun toString(): String = "NavBackStackEntry($id) $destination"
}
