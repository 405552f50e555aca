// Holder for the add-playlist form's check and save (app.ui.playlist.validateInput, through
// app.login.validateInput) under the renamed name "forms.AddPlaylistActions", as the form's keyboard
// action (app/ui6/ReceiverAction) calls it: the same arguments in the same order.
package forms

import app.login.validateInput
import app.playlist.LoginViewModel
import runtime.MutableValue

object AddPlaylistActions {
    @JvmStatic
    fun onAction(
        source: LoginViewModel,
        heading: String,
        type: String,
        onComplete: Function1<*, *>,
        length: Int,
        uiState: MutableValue,
        urlError: MutableValue,
        usernameError: MutableValue,
        passwordError: MutableValue,
    ) = validateInput(
        source, heading, type, onComplete, length,
        uiState as androidx.compose.runtime.MutableState<*>, urlError as androidx.compose.runtime.MutableState<*>,
        usernameError as androidx.compose.runtime.MutableState<*>, passwordError as androidx.compose.runtime.MutableState<*>,
    )
}
