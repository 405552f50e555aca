package app.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.playlist.AddPlaylistState
import app.playlist.LoginViewModel

/** The add-playlist form's check and save (app.ui.playlist.validateInput) as the search action calls it. */
@Suppress("UNCHECKED_CAST")
fun validateInput(
    source: LoginViewModel,
    heading: String,
    type: String,
    onComplete: Function1<*, *>,
    length: Int,
    uiState: MutableState<*>,
    urlError: MutableState<*>,
    usernameError: MutableState<*>,
    passwordError: MutableState<*>,
) = app.ui.playlist.validateInput(
    source, heading, type, onComplete as (Int) -> Unit, length, uiState as State<AddPlaylistState>,
    urlError as MutableState<Boolean>, usernameError as MutableState<Boolean>, passwordError as MutableState<Boolean>,
)
