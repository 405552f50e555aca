/*
 * Holds two fixed composables that render screen and panel content with every argument null.
 */
package app.ui5

import androidx.compose.runtime.Composable
import panels.PanelContent
import screens.ScreenContent

internal val screenContent: @Composable () -> Unit = {
    ScreenContent(null, null, null)
}

internal val panelContent: @Composable () -> Unit = {
    PanelContent(null, null)
}
