// The app's account action "account.AccountAction", missing from the tree: kind 1 signs the
// account out (its saved credentials are removed and the ads come back); any other kind reads the
// account's plan again.
package account

import app.playlist.AuthViewModel

class AccountAction(@JvmField val viewModel: AuthViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) viewModel.signOut() else viewModel.refresh()
    }
}
