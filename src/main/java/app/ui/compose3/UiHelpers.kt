package app.ui.compose3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The app's layout helpers under the name app/ui6/NavDrawerContentLambda calls (missing from the
 * first commit): CenteredBox, a box whose content sits in its centre.
 */
object UiHelpers {
    /** [content] (a BoxScope content, as a composable lambda holder) centred in a box. */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun CenteredBox(modifier: Modifier, content: Any?) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            (content as BoxScope.() -> Unit).invoke(this)
        }
    }
}
