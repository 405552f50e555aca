package ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import app.playlist.AuthViewModel

/** The navigation controller of the screens shown. */
val LocalNavController: ProvidableCompositionLocal<NavHostController> =
    staticCompositionLocalOf { error("CompositionLocal LocalNavController not present") }

/** The premium sign-in state the screens share. */
val LocalAuthViewModel: ProvidableCompositionLocal<AuthViewModel> =
    staticCompositionLocalOf { error("CompositionLocal LocalAuthViewModel not present") }

/** The app's composition locals, as the activities provide them. */
object AppLocals {
    @JvmField
    val LocalNavController = ui.LocalNavController

    @JvmField
    val LocalCastManager = locals.LocalCastManager

    @JvmField
    val LocalAuthViewModel = ui.LocalAuthViewModel
}
