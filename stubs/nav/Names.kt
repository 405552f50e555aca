// Holders for AndroidX navigation's NavController and NavAction under the renamed root "nav".
package nav

typealias NavController = androidx.navigation.NavController
typealias NavAction = androidx.navigation.NavAction
