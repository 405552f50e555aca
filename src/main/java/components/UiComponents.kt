// The app's own composables of the renamed package "components" that UiScreens.kt calls, missing
// from the first commit (the package also holds Firebase's component names, under stubs/).
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.emitNode
import androidx.compose.ui.unit.dp

/**
 * An outlined button with a text: a 1 dp border, 12 dp corners and 8 dp padding, as the compiled
 * twin app.cast.ui.ActionButton (ResultKt.kt) draws it.
 */
@Composable
fun ActionButton(text: String, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
        contentPadding = PaddingValues(8.dp)
    ) {
        Text(text = text)
    }
}

/**
 * The layout around a playlist's screen (UiScreens.playlistScreen): its body is not in the first
 * commit. It records its node and composes the content it wraps; what it would do with the sheet
 * callback is not known, so the callback is not called.
 */
@Composable
fun PlaylistLayout(
    showHeader: Boolean,
    hasTracks: Boolean,
    hasDetails: Boolean,
    onSheetVisible: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    emitNode("PlaylistLayout") { content() }
}
