// The search pane's fixed contents (app.ui6.ListPaneSingletons), missing from the first commit:
// what app/ui6/ListPaneContent puts in the status box while the results load (loadingContent) and
// while there are none yet (pendingContent). Their bodies are lost: each records an empty node.
package app.ui6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.emitNode

object ListPaneSingletons {
    @JvmField
    val loadingContent: ComposableLambda = ComposableLambdaImpl(0, false, Empty("ListPaneSingletons.loadingContent"))

    @JvmField
    val pendingContent: ComposableLambda = ComposableLambdaImpl(0, false, Empty("ListPaneSingletons.pendingContent"))

    private class Empty(private val name: String) : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            emitNode(name, composer = composer) {}
        }
    }
}
