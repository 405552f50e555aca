/*
 * Composable content that draws the fixed text "Cancel" in white through a private text helper.
 */
package app.panel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Text

class CancelButtonContent {
    @Composable
    operator fun invoke() {
        OutlinedButtonText("Cancel")
    }

    @Composable
    private fun OutlinedButtonText(
        text: String,
    ) {
        Text(text, color = Color.White)
    }
}
