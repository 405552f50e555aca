// Holders for AndroidX navigation's classes under the renamed root "navigation": Navigator is the
// NavHostController (x3.A_2, with its static navigate), BackStackEntry the NavBackStackEntry.
package navigation

typealias Navigator = x3.A_2
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
