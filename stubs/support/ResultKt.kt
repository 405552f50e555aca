// Holder under the name "support.ResultKt": crashlytics() = FirebaseCrashlytics.getInstance();
// rememberNavController = navigation-compose's compiled rememberNavController (the navigators
// given, those that are navigators, are added to the controller).
package support

import androidx.compose.runtime.Composer
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import com.google.firebase.crashlytics.FirebaseCrashlytics

object ResultKt {
    @JvmStatic
    fun crashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @JvmStatic
    fun rememberNavController(navigators: Array<out Any?>, composer: Composer): NavHostController =
        androidx.navigation.compose.rememberNavController(
            navigators.filterIsInstance<Navigator<out NavDestination>>().toTypedArray(),
            composer,
        )
}
