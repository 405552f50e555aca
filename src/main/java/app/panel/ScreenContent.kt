/*
 * Centres a screen's content in a Box that fills all the space it is given, composing the content
 * once inside it.
 */
package app.panel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A screen's content, centred in the whole screen. */
@Composable
fun ScreenComposable(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        content()
    }
}
