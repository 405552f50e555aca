// The app's own navigation host (ui.AppNavHost) under the renamed root "navigation".
package navigation

/**
 * The app's navigation host under the renamed root "navigation": the TV navigation of
 * ui.AppNavHost, started at [startRoute] when given, else at the default playlist's home.
 */
fun AppNavHost(navController: androidx.navigation.NavHostController, startRoute: String?) = ui.AppNavHost(navController, startRoute)
