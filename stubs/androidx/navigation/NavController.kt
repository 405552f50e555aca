// Stand-in for AndroidX navigation's NavController and NavHostController: a back stack of entries
// for the destinations of a graph, found by route. navigate(route) pushes (after the NavOptions'
// popUpTo and launchSingleTop), popBackStack pops; entry lifecycles follow the host's; each
// entry's view models live in a store kept in the host's store and cleared when it is popped;
// with an OnBackPressedDispatcher, back pops while there is more than one entry.
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

open class NavController(val context: Context) {
    private val backQueue = ArrayList<NavBackStackEntry>()
    private val backStackFlow = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    private var navGraph: NavGraph? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var hostLifecycleState = Lifecycle.State.INITIALIZED
    private var viewModel: NavControllerViewModel? = null
    private var onBackPressedDispatcher: OnBackPressedDispatcher? = null
    private var enableOnBackPressedCallback = true

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        hostLifecycleState = event.targetState
        backQueue.forEach { it.hostLifecycleState = hostLifecycleState }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            popBackStack()
        }
    }

    /** The navigators of this controller; the obfuscated callers name it v. */
    open val navigatorProvider: NavigatorProvider = NavigatorProvider()

    init {
        // Only the graph navigator is registered here. The library's NavController also registers
        // an activity navigator.
        navigatorProvider.addNavigator(NavGraphNavigator(navigatorProvider))
    }

    /** The back stack, oldest first. */
    val currentBackStack: StateFlow<List<NavBackStackEntry>> get() = backStackFlow.asStateFlow()

    /** The entries that show: here every entry on the back stack. */
    val visibleEntries: StateFlow<List<NavBackStackEntry>> get() = backStackFlow.asStateFlow()

    val currentBackStackEntryFlow: Flow<NavBackStackEntry> get() = backStackFlow.map { it.lastOrNull() }.filterNotNull()

    open var graph: NavGraph
        get() = checkNotNull(navGraph) { "You must call setGraph() before calling getGraph()" }
        set(value) = setGraph(value, null)

    open fun setGraph(graph: NavGraph, startDestinationArgs: Bundle?) {
        if (navGraph === graph) return
        navGraph?.let { popEntries(backQueue.size) }
        navGraph = graph
        attachNavigators()
        val start = graph.startDestinationRoute ?: return
        // startDestinationArgs is ignored here, unlike the library, which passes it to the start
        // destination. Also, only the start destination's entry is pushed here, while the library
        // also puts an entry for the graph itself beneath it.
        navigate(start, null, null)
    }

    private fun attachNavigators() {
        val state = object : NavigatorState() {
            override val backStack: StateFlow<List<NavBackStackEntry>> get() = backStackFlow
            override fun pop(popUpTo: NavBackStackEntry, saveState: Boolean) {
                val index = backQueue.indexOf(popUpTo)
                if (index >= 0) popEntries(backQueue.size - index)
            }
        }
        navigatorProvider.all().forEach { if (!it.isAttached) it.onAttach(state) }
    }

    val currentBackStackEntry: NavBackStackEntry? get() = backQueue.lastOrNull()

    val previousBackStackEntry: NavBackStackEntry? get() = if (backQueue.size > 1) backQueue[backQueue.size - 2] else null

    val currentDestination: NavDestination? get() = currentBackStackEntry?.destination

    /**
     * Graphs get no entry here, so a nested graph's route finds nothing and this throws. The
     * library returns that graph's entry.
     */
    fun getBackStackEntry(route: String): NavBackStackEntry =
        backQueue.lastOrNull { it.destination.route == route || it.destination.hasRoute(route) }
            ?: throw IllegalArgumentException("No destination with route $route is on the NavController's back stack. The current destination is $currentDestination")

    @JvmOverloads
    fun navigate(route: String, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null) {
        val graph = this.graph
        val (destination, args) = graph.matchDestination(route)
            ?: throw IllegalArgumentException("Navigation destination that matches route $route cannot be found in the navigation graph $graph")
        if (navOptions?.popUpToRoute != null) popBackStack(navOptions.popUpToRoute, navOptions.isPopUpToInclusive)
        val top = backQueue.lastOrNull()
        if (navOptions?.shouldLaunchSingleTop == true && top != null && top.destination == destination) {
            // Stays on the same entry; only the arguments would change, and they are kept.
            return
        }
        // Here no navigator is asked to navigate, and navigatorExtras and shouldRestoreState are
        // ignored. The library hands the new entry, options and extras to the destination's
        // navigator and can restore a saved back stack.
        addEntryToBackStack(destination, args, createEntry(destination, args), emptyList())
    }

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit) = navigate(route, navOptions(builder))

    private fun createEntry(destination: NavDestination, args: Bundle?): NavBackStackEntry =
        NavBackStackEntry(context, destination, args, hostLifecycleState, viewModel?.let { vm -> { id: String -> vm.storeOf(id) } })

    /** Puts [entry] (with [restored] entries under it) on top of the back stack. */
    fun addEntryToBackStack(node: NavDestination, finalArgs: Bundle?, entry: NavBackStackEntry, restored: List<NavBackStackEntry>) {
        for (r in restored) if (r !in backQueue) backQueue.add(r)
        if (entry !in backQueue) backQueue.add(entry)
        updateBackStack()
    }

    /** Pops the top entry; false when the back stack is empty. */
    open fun popBackStack(): Boolean {
        if (backQueue.isEmpty()) return false
        popEntries(1)
        return true
    }

    /** Pops entries down to the newest entry of [route] (that one too when [inclusive]); false when none is on the stack. */
    @JvmOverloads
    open fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean = false): Boolean {
        val index = backQueue.indexOfLast { it.destination.route == route || it.destination.hasRoute(route) }
        if (index < 0) return false
        val count = backQueue.size - index - (if (inclusive) 0 else 1)
        if (count <= 0) return false
        popEntries(count)
        return true
    }

    /** Goes up one entry; false (and nothing done) on the last one. */
    open fun navigateUp(): Boolean {
        if (backQueue.size <= 1) return false
        return popBackStack()
    }

    private fun popEntries(count: Int) {
        repeat(count) {
            val entry = backQueue.removeAt(backQueue.size - 1)
            entry.maxLifecycle = Lifecycle.State.DESTROYED
            viewModel?.clear(entry.id)
            entry.clearOwnStore()
        }
        updateBackStack()
    }

    private fun updateBackStack() {
        backQueue.forEachIndexed { i, entry ->
            entry.hostLifecycleState = hostLifecycleState
            entry.maxLifecycle = if (i == backQueue.size - 1) Lifecycle.State.RESUMED else Lifecycle.State.CREATED
        }
        backStackFlow.value = ArrayList(backQueue)
        onBackPressedCallback.isEnabled = enableOnBackPressedCallback && backQueue.size > 1
    }

    open fun setLifecycleOwner(owner: LifecycleOwner) {
        if (owner === lifecycleOwner) return
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = owner
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    open fun setOnBackPressedDispatcher(dispatcher: OnBackPressedDispatcher) {
        if (dispatcher === onBackPressedDispatcher) return
        val owner = checkNotNull(lifecycleOwner) { "You must call setLifecycleOwner() before calling setOnBackPressedDispatcher()" }
        onBackPressedCallback.remove()
        onBackPressedDispatcher = dispatcher
        dispatcher.addCallback(owner, onBackPressedCallback)
    }

    open fun enableOnBackPressed(enabled: Boolean) {
        enableOnBackPressedCallback = enabled
        onBackPressedCallback.isEnabled = enabled && backQueue.size > 1
    }

    /** Keeps the entries' view-model stores in [viewModelStore] (the host's), as one view model. */
    open fun setViewModelStore(viewModelStore: ViewModelStore) {
        val vm = ViewModelProvider(viewModelStore, NavControllerViewModel.FACTORY)[NavControllerViewModel::class.java]
        if (vm === viewModel) return
        check(backQueue.isEmpty()) { "ViewModelStore should be set before setGraph call" }
        viewModel = vm
    }

    internal class NavControllerViewModel : ViewModel() {
        private val stores = HashMap<String, ViewModelStore>()

        fun storeOf(id: String): ViewModelStore = stores.getOrPut(id) { ViewModelStore() }

        fun clear(id: String) {
            stores.remove(id)?.clear()
        }

        override fun onCleared() {
            stores.values.forEach { it.clear() }
            stores.clear()
        }

        companion object {
            val FACTORY = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = NavControllerViewModel() as T
            }
        }
    }
}

open class NavHostController(context: Context) : NavController(context) {
    final override fun setLifecycleOwner(owner: LifecycleOwner) = super.setLifecycleOwner(owner)
    final override fun setOnBackPressedDispatcher(dispatcher: OnBackPressedDispatcher) = super.setOnBackPressedDispatcher(dispatcher)
    final override fun enableOnBackPressed(enabled: Boolean) = super.enableOnBackPressed(enabled)
    final override fun setViewModelStore(viewModelStore: ViewModelStore) = super.setViewModelStore(viewModelStore)
}

/** Builds a graph: its destinations and the route of its start destination. */
open class NavGraphBuilder(
    val provider: NavigatorProvider,
    val startDestination: String,
    val route: String?,
) {
    private val destinations = ArrayList<NavDestination>()

    fun addDestination(destination: NavDestination) {
        destinations.add(destination)
    }

    operator fun NavDestination.unaryPlus() = addDestination(this)

    open fun build(): NavGraph {
        val graph = provider.getNavigator<NavGraphNavigator>("navigation").createDestination()
        graph.route = route
        destinations.forEach { graph.addDestination(it) }
        graph.setStartDestination(startDestination)
        return graph
    }
}

inline fun NavController.createGraph(startDestination: String, route: String? = null, builder: NavGraphBuilder.() -> Unit): NavGraph =
    NavGraphBuilder(navigatorProvider, startDestination, route).apply(builder).build()
