// The search page's floating action button (app.ui.common.FabContent, kind 4 as app/ui6/ScaffoldContent
// builds it), missing from the first commit. It is handed the page's media type, title, results
// and its own state; its body is lost: it records an empty node.
package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.emitNode

class FabContent(
    private val mediaTypeState: MutableState<*>,
    private val titleState: MutableState<*>,
    private val itemsState: MutableState<*>,
    private val fabState: MutableState<*>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        emitNode("FabContent.$kind", composer = composer) {}
    }
}
