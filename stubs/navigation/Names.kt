// Holders for AndroidX navigation's classes under the renamed root "navigation": Navigator is the
// NavHostController (x3.A_2, with its static navigate), BackStackEntry the NavBackStackEntry;
// AppNavHost is the app's own navigation host (ui.AppNavHost) under that root.
package navigation

typealias Navigator = x3.A_2
typealias BackStackEntry = androidx.navigation.NavBackStackEntry

/**
 * The app's navigation host under the renamed root "navigation": the TV navigation of
 * ui.AppNavHost, started at [startRoute] when given, else at the default playlist's home.
 */
fun AppNavHost(navController: androidx.navigation.NavHostController, startRoute: String?) = ui.AppNavHost(navController, startRoute)
