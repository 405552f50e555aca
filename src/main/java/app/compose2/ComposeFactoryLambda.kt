/*
 * Renders a composable body held as an object: on invoke it sets the lowest bit of the captured
 * change flags, passes them through updatedFlags and draws Content for kind 0 or 1, Section
 * otherwise.
 */
package app.compose2

import app.content.Content
import app.playlist.ItemDetailViewModel
import app.runtime.UiComposer
import app.runtime.updatedFlags
import app.widgets.Section

class ComposeFactoryLambda(val model: ItemDetailViewModel, val changed: Int, val kind: Int) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, unused: Int) {
        // The composer's own int argument is ignored; only the captured flags are used.
        val c = updatedFlags(changed or 1)
        when (kind) {
            0 -> Content(model, composer, c)
            1 -> Content(model, composer, c)
            2 -> Section(model, composer, c)
            else -> Section(model, composer, c)
        }
    }
}
