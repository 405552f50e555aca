/*
 * Composable that shows the player_error string resource in white. It uses the TV Material theme's
 * titleMedium style, so the text follows the app's localized resources and typography.
 */
package app.panel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.R

class ErrorTextContent {
    @Composable
    operator fun invoke() {
        val text = stringResource(R.string.player_error)
        val style = MaterialTheme.typography.titleMedium
        Text(text, color = Color.White, style = style)
    }
}
