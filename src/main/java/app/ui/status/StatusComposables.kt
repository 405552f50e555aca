// The app's status box (app.ui.status.StatusComposables), missing from the first commit and
// written from its caller (app/ui6/ListPaneContent): the search pane shows it, with a fixed content,
// while the results load and while there are none yet. Its own body is lost: it records a node
// (with the modifier it is given) and composes the content inside it.
package app.ui.status

import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode

object StatusComposables {
    /** [content] inside the status box; bit 0 of [defaults] leaves [modifier] at Modifier. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun StatusContent(modifier: Modifier?, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        val shown = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        emitNode("StatusContent", shown, composer) {
            invokeComposable(content, composer)
        }
    }
}
