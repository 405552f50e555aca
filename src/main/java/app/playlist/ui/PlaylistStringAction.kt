/*
 * Text-change handler that writes a field's new value into the login view model, with kind
 * choosing the setter.
 */
package app.playlist.ui

import app.playlist.LoginViewModel

/**
 * Forwards a text field's new value to the matching setter of the login form; [kind] picks the field.
 */
class PlaylistStringAction(
    private val viewModel: LoginViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (kind) {
            // Several kinds share a setter. Kinds 0, 4, 7 and 9 set the URL, and 3, 5, 6 and 8 set
            // the name. Kinds 1 and 10 set the username. Kind 2, any kind above 10 and any
            // negative kind set the password.
            0 -> {
                // The value is passed on as typed, with no trimming or checks here.
                viewModel.setUrl(p1)
            }
            1 -> {
                viewModel.setUsername(p1)
            }
            2 -> {
                viewModel.setPassword(p1)
            }
            3 -> {
                viewModel.setName(p1)
            }
            4 -> {
                viewModel.setUrl(p1)
            }
            5 -> {
                viewModel.setName(p1)
            }
            6 -> {
                viewModel.setName(p1)
            }
            7 -> {
                viewModel.setUrl(p1)
            }
            8 -> {
                viewModel.setName(p1)
            }
            9 -> {
                viewModel.setUrl(p1)
            }
            10 -> {
                viewModel.setUsername(p1)
            }
            else -> {
                viewModel.setPassword(p1)
            }
        }
    }
}
