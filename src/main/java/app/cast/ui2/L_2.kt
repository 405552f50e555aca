// The aspect screen's side panel for a stream (its channels), an app composable missing from the
// first commit: it records an empty node.
package app.cast.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode

object L_2 {
    @JvmStatic
    fun a(modifier: Modifier, title: String?, stream: app.model.Stream, colors: Int, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        emitNode("app.cast.ui2.L_2.a", modifier, composer) {}
    }
}
