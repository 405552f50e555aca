/*
 * Picks a dark or light Material 3 scheme built from AppColors, paints the window's status and
 * navigation bars with that scheme's background, and wraps the content in MaterialTheme. ThemeKt
 * offers the same theme as a static function that also takes a composer, a changed mask and a
 * defaults mask. It works out darkTheme from the mask and runs the content lambda inside the
 * theme.
 */
package theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext

/** The app's own colours. */
object AppColors {
    val Primary = Color(0xFFE53935L)
    val Background = Color(0xFF101014L)
    val Surface = Color(0xFF1C1C22L)
    val LightBackground = Color(0xFFF7F7FAL)
}

private val DarkColors = darkColorScheme(primary = AppColors.Primary, background = AppColors.Background, surface = AppColors.Surface)
/**
 * Surface is not set here, so the light theme keeps the Material 3 default surface rather than
 * AppColors.Surface.
 */
private val LightColors = lightColorScheme(primary = AppColors.Primary, background = AppColors.LightBackground)

/** The app's theme: dark or light colours, and system bars drawn to match. */
@Composable
fun AppTheme(darkTheme: Boolean = true, dynamicColor: Boolean = false, content: @Composable () -> Unit) {
    val colors = if (darkTheme) DarkColors else LightColors
    // This is null when the context is not itself an Activity, and then the bars keep their
    // colours.
    val activity = LocalContext.current as? Activity
    // SideEffect runs after every successful composition, so the bars follow a switch between dark
    // and light.
    SideEffect {
        activity?.window?.let { window ->
            window.statusBarColor = colors.background.toArgb()
            window.navigationBarColor = colors.background.toArgb()
        }
    }
    MaterialTheme(colorScheme = colors, content = content)
}

/** The compiled form of AppTheme, as MainActivity calls it. */
object ThemeKt {
    @JvmStatic
    fun AppTheme(darkTheme: Boolean, dynamicColor: Boolean, unused: Boolean, content: Any?, composer: Composer, changed: Int, default: Int) {
        // When bit 1 of default is set, the caller left darkTheme out, so it becomes true,
        // matching AppTheme's default. composer and changed are not passed on.
        val dark = if (default and 1 != 0) true else darkTheme
        theme.AppTheme(dark, dynamicColor) { invokeComposable(content, currentComposer) }
    }
}
