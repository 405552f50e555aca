/*
 * Invoked with a composer, it draws playerBar for kind 0 and loginButton for any other kind,
 * passing the captured Item and the stored flags with the lowest bit forced on through
 * updatedFlags.
 */
package app.compose2

import app.login.loginButton
import app.model.Item
import app.playerbar.playerBar
import app.runtime.UiComposer
import app.runtime.updatedFlags

class ComposeInvokeLambda(val state: Item, val changed: Int, val kind: Int) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, unused: Int) {
        when (kind) {
            0 -> playerBar(state, composer, updatedFlags(changed or 1))
            else -> loginButton(state, composer, updatedFlags(changed or 1))
        }
    }
}
