// Holders for AndroidX navigation's argument builder and types under the names the renamed code
// uses in "app.navigation": NavArgumentScope is navArgument's builder, NavTypes the string and
// int NavTypes.
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

typealias NavArgumentScope = NavArgumentBuilder

object NavTypes {
    @JvmField val stringType: NavType<String?> = NavType.StringType
    @JvmField val intType: NavType<Int> = NavType.IntType
}
