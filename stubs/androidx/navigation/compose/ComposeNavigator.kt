// Stand-in for AndroidX navigation-compose's ComposeNavigator and DialogNavigator: the navigators
// of composable screens and of dialogs, whose destinations carry their content; and the
// NavGraphBuilder.composable / dialog builders.
package androidx.navigation.compose

import androidx.compose.runtime.Composer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

@Navigator.Name("composable")
class ComposeNavigator : Navigator<ComposeNavigator.Destination>() {
    /**
     * A screen. Its content is a source-form Scope.(NavBackStackEntry) -> Unit or a compiled
     * (Scope, NavBackStackEntry, Composer, Int) function.
     */
    class Destination(navigator: ComposeNavigator, val content: Any) : NavDestination(navigator)

    override fun createDestination(): Destination = Destination(this, Unit)

    fun onTransitionComplete(entry: NavBackStackEntry) = state.markTransitionComplete(entry)
}

/** The navigator of nested graphs in a composable host. */
@Navigator.Name("navigation")
open class ComposeNavGraphNavigator(navigatorProvider: NavigatorProvider) : NavGraphNavigator(navigatorProvider)

@Navigator.Name("dialog")
class DialogNavigator : Navigator<DialogNavigator.Destination>() {
    /** A dialog; its content is a source-form (NavBackStackEntry) -> Unit or a compiled (NavBackStackEntry, Composer, Int) function. */
    class Destination(navigator: DialogNavigator, val dismissOnBackPress: Boolean, val content: Any) : NavDestination(navigator)

    override fun createDestination(): Destination = Destination(this, true, Unit)

    /** Closes the dialog of [backStackEntry]: it and any entry above it leave the back stack. */
    fun dismiss(backStackEntry: NavBackStackEntry) = popBackStack(backStackEntry, false)

    fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) = state.pop(popUpTo, savedState)

    /** popBackStack under its short name. */
    fun e(popUpTo: NavBackStackEntry, savedState: Boolean) = popBackStack(popUpTo, savedState)

    fun onTransitionComplete(entry: NavBackStackEntry) = state.markTransitionComplete(entry)
}

private fun NavGraphBuilder.addComposable(route: String, arguments: List<NamedNavArgument>, content: Any) {
    val destination = ComposeNavigator.Destination(provider["composable"], content)
    destination.route = route
    arguments.forEach { (name, argument) -> destination.addArgument(name, argument) }
    addDestination(destination)
}

/**
 * A screen destination. The transitions are taken and not played (nothing is drawn); the content's
 * receiver is the destination's animated-content scope.
 */
fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<Any> = emptyList(),
    enterTransition: (Any.() -> Any?)? = null,
    exitTransition: (Any.() -> Any?)? = null,
    popEnterTransition: (Any.() -> Any?)? = enterTransition,
    popExitTransition: (Any.() -> Any?)? = exitTransition,
    content: Any.(NavBackStackEntry) -> Unit,
) = addComposable(route, arguments, content)

/** The compiled form of a screen's content: (scope, entry, composer, changed). */
fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: Function4<*, NavBackStackEntry, Composer, Int, Unit>,
) = addComposable(route, arguments, content)

fun NavGraphBuilder.dialog(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<Any> = emptyList(),
    dismissOnBackPress: Boolean = true,
    content: (NavBackStackEntry) -> Unit,
) {
    val destination = DialogNavigator.Destination(provider["dialog"], dismissOnBackPress, content)
    destination.route = route
    arguments.forEach { (name, argument) -> destination.addArgument(name, argument) }
    addDestination(destination)
}
