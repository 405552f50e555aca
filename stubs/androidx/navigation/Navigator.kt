// Stand-in for AndroidX navigation's Navigator and NavigatorProvider: each kind of destination
// (composable screens, dialogs, graphs) has a navigator that creates its destinations, found in
// the provider by name.
package androidx.navigation

abstract class Navigator<D : NavDestination> {
    /** Options a navigator may take with a navigate call. */
    interface Extras

    /** The navigator's name; the class's @Navigator.Name, else its simple name. */
    open val name: String
        get() = javaClass.getAnnotation(Name::class.java)?.value ?: javaClass.simpleName

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS)
    annotation class Name(val value: String)

    private var navState: NavigatorState? = null

    /** The back stack this navigator's entries are in, once it is attached to a controller. */
    val state: NavigatorState
        get() = checkNotNull(navState) { "You cannot access the Navigator's state until the Navigator is attached" }

    val isAttached: Boolean get() = navState != null

    open fun onAttach(state: NavigatorState) {
        navState = state
    }

    abstract fun createDestination(): D
}

/** What a navigator knows of its controller's back stack, and how it asks for pops. */
abstract class NavigatorState {
    abstract val backStack: kotlinx.coroutines.flow.StateFlow<List<NavBackStackEntry>>
    abstract fun pop(popUpTo: NavBackStackEntry, saveState: Boolean)

    /** A transition to or from [entry] ended (nothing waits for transitions here). */
    open fun markTransitionComplete(entry: NavBackStackEntry) {}

    /** markTransitionComplete under its short name. */
    fun d(entry: NavBackStackEntry) = markTransitionComplete(entry)
}

open class NavigatorProvider {
    private val navigators = LinkedHashMap<String, Navigator<out NavDestination>>()

    open fun addNavigator(navigator: Navigator<out NavDestination>): Navigator<out NavDestination>? =
        addNavigator(navigator.name, navigator)

    open fun addNavigator(name: String, navigator: Navigator<out NavDestination>): Navigator<out NavDestination>? {
        val previous = navigators[name]
        if (previous === navigator) return navigator
        check(previous?.isAttached != true) { "Navigator $navigator is replacing an already attached $previous" }
        check(!navigator.isAttached) { "Navigator $navigator is already attached to another NavController" }
        return navigators.put(name, navigator)
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T : Navigator<*>> getNavigator(name: String): T =
        navigators[name] as T? ?: throw IllegalStateException("Could not find Navigator with name \"$name\". You must call NavController.addNavigator() for each navigation type.")

    @Suppress("UNCHECKED_CAST")
    fun <T : Navigator<*>> getNavigator(navigatorClass: Class<T>): T {
        val name = navigatorClass.getAnnotation(Navigator.Name::class.java)?.value ?: navigatorClass.simpleName
        return getNavigator(name)
    }

    operator fun <T : Navigator<out NavDestination>> get(name: String): T = getNavigator(name)

    inline operator fun <reified T : Navigator<*>> get(clazz: kotlin.reflect.KClass<T>): T = getNavigator(clazz.java)

    /** addNavigator under its short name. */
    fun a(navigator: Navigator<out NavDestination>): Navigator<out NavDestination>? = addNavigator(navigator)

    internal fun all(): Collection<Navigator<out NavDestination>> = navigators.values
}

/** The navigator of nested graphs. */
@Navigator.Name("navigation")
open class NavGraphNavigator(private val navigatorProvider: NavigatorProvider) : Navigator<NavGraph>() {
    override fun createDestination(): NavGraph = NavGraph(this)
}
