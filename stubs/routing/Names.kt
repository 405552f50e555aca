// Holder for AndroidX navigation's NavHostController under the renamed root "routing".
package routing

typealias RouteController = androidx.navigation.NavHostController
