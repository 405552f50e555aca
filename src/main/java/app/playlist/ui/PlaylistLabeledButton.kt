/*
 * Button body that shows the same label in one of three text styles chosen by kind, drawn inside
 * the caller's ButtonScope.
 */
package app.playlist.ui

import app.ui4.ButtonScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * Button content showing [label]; [kind] picks the text styling.
 */
class PlaylistLabeledButton(
    private val label: String,
    private val changedFlags: Int,
    private val kind: Int,
) : @Composable (ButtonScope) -> Unit {
    @Composable
    override fun invoke(scope: ButtonScope) {
        when (kind) {
            0 -> {
                // Kind 0 uses Material text that fills the full width and is centered, so the
                // label sits in the middle of the button.
                androidx.compose.material.Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(1.0f),
                    textAlign = TextAlign.Center
                )
            }
            1 -> {
                // Kind 1 uses Material 3 text in the theme's onBackground color and limits the
                // label to a single line.
                androidx.compose.material3.Text(
                    text = label,
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onBackground,
                    maxLines = 1
                )
            }
            else -> {
                // Every other kind uses white Material 3 text in the theme's bodySmall style, so
                // the color does not follow the color scheme.
                androidx.compose.material3.Text(
                    text = label,
                    color = Color.White,
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
