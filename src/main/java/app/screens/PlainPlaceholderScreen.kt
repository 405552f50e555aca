/*
 * Shows a progress indicator centred in a box that fills the space, inside a composer group opened
 * before the box.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** What a destination shows while its content loads: a progress indicator. */
fun PlainPlaceholderScreen(changed: Int, composer: Composer) {
    composer.startRestartGroup(-1908731524)
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
    // This end call must pair with the start call above.
    composer.endRestartGroup()
}
