/*
 * Builds composable content that fills the screen with a surface in the theme's background colour
 * and hosts the navigation graph driven by the given controller.
 */
package app.ui5

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import navigation.AppNavHost
import routing.RouteController

internal fun navSurfaceContent(controller: RouteController): @Composable () -> Unit = {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        AppNavHost(controller, null)
    }
}
