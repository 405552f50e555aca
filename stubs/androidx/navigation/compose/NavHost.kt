// Stand-in for AndroidX navigation-compose's NavHost and rememberNavController: the host sets the
// controller's graph, ties it to the composition's lifecycle, view-model store and back
// dispatcher, and composes the top screen entry (then any dialog entries above it) with the entry
// as LocalViewModelStoreOwner and LocalLifecycleOwner. Navigating recomposes it. Transitions are
// not played: nothing is drawn.
package androidx.navigation.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.createGraph

/** A controller with the composable and dialog navigators (and [navigators]), kept by the composition. */
fun rememberNavController(vararg navigators: Navigator<out androidx.navigation.NavDestination>): NavHostController {
    val context = LocalContext.current
    val controller = key(context) { remember { createNavController(context) } }
    navigators.forEach { controller.navigatorProvider.addNavigator(it) }
    return controller
}

/** The compiled form of rememberNavController: the navigators and the composer. */
fun rememberNavController(navigators: Array<out Navigator<out androidx.navigation.NavDestination>>, composer: Composer): NavHostController =
    rememberNavController(*navigators)

/** A controller that knows composable screens and dialogs. Its class is the short-named x3.A_2. */
fun createNavController(context: android.content.Context): NavHostController = x3.A_2(context).apply {
    navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}

fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    route: String? = null,
    enterTransition: (Any.() -> Any?)? = null,
    exitTransition: (Any.() -> Any?)? = null,
    popEnterTransition: (Any.() -> Any?)? = enterTransition,
    popExitTransition: (Any.() -> Any?)? = exitTransition,
    builder: NavGraphBuilder.() -> Unit,
) {
    val graph = key(navController, startDestination, route) {
        remember { navController.createGraph(startDestination, route, builder) }
    }
    NavHost(navController, graph, modifier)
}

fun NavHost(navController: NavHostController, graph: NavGraph, modifier: Modifier = Modifier) {
    val composer = currentComposer
    LocalLifecycleOwner.current.let { navController.setLifecycleOwner(it) }
    LocalViewModelStoreOwner.getCurrent(composer)?.let { navController.setViewModelStore(it.viewModelStore) }
        ?: error("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner")
    LocalOnBackPressedDispatcherOwner.getCurrent(composer)?.let { navController.setOnBackPressedDispatcher(it.onBackPressedDispatcher) }
    navController.graph = graph
    // Reading the collected state subscribes this composition to the back stack; the entries
    // composed are the controller's own, which may be newer.
    navController.currentBackStack.collectAsState().value
    val backStack = navController.currentBackStack.value
    val screenIndex = backStack.indexOfLast { it.destination is ComposeNavigator.Destination }
    if (screenIndex >= 0) composeEntry(backStack[screenIndex])
    for (i in (screenIndex + 1) until backStack.size) {
        if (backStack[i].destination is DialogNavigator.Destination) composeEntry(backStack[i])
    }
}

/** Composes [entry]'s content with the entry as its owners. */
@Suppress("UNCHECKED_CAST")
fun composeEntry(entry: NavBackStackEntry) = key(entry.id) {
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
    ) {
        val composer = currentComposer
        when (val destination = entry.destination) {
            is ComposeNavigator.Destination -> when (val content = destination.content) {
                is Function4<*, *, *, *, *> -> (content as Function4<Any, NavBackStackEntry, Composer, Int, Unit>)(destinationScope(), entry, composer, 0)
                is Function2<*, *, *> -> (content as Function2<Any, NavBackStackEntry, Unit>)(destinationScope(), entry)
                else -> {}
            }
            is DialogNavigator.Destination -> when (val content = destination.content) {
                is Function3<*, *, *, *> -> (content as Function3<NavBackStackEntry, Composer, Int, Unit>)(entry, composer, 0)
                is Function1<*, *> -> (content as Function1<NavBackStackEntry, Unit>)(entry)
                else -> {}
            }
            else -> {}
        }
    }
}

/** The current entry, as a state that changes when the controller navigates. */
fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> {
    val entries = currentBackStack.collectAsState()
    return remember(this) { androidx.compose.runtime.derivedStateOf { entries.value.lastOrNull() } }
}
