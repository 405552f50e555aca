// Holders for AndroidX navigation's classes under the short names the shrinker gave them:
// A_2 NavHostController (the class every controller here is), k NavBackStackEntry, O_2 Navigator,
// m_2 NavigatorState, M_2 NavType, f_2 NavArgument.
package x3

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavigatorState

typealias k = NavBackStackEntry
typealias O_2 = Navigator<out NavDestination>
typealias m_2 = NavigatorState
typealias M_2<T> = NavType<T>
typealias f_2 = NavArgument

/** NavHostController under its short name, with the members the compiled callers name. */
open class A_2(context: Context) : NavHostController(context) {
    /** The navigator provider. */
    val v: NavigatorProvider get() = navigatorProvider

    /** Puts [entry] on the back stack (addEntryToBackStack). */
    fun a(node: NavDestination, finalArgs: Bundle?, entry: NavBackStackEntry, restored: List<NavBackStackEntry>) =
        addEntryToBackStack(node, finalArgs, entry, restored)

    companion object {
        /** navigate(route, navOptions) with a default mask: bit 1 leaves the options out, bit 2 the navigator extras. */
        @JvmStatic
        fun l(controller: A_2, route: String, navOptions: NavOptions?, mask: Int) =
            controller.navigate(route, if (mask and 2 != 0) null else navOptions, null)

        /** The same call under its renamed name. */
        @JvmStatic
        fun navigate(controller: A_2, route: String, navOptions: NavOptions?, mask: Int) = l(controller, route, navOptions, mask)
    }
}
