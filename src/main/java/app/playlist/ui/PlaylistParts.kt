package app.playlist.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController
import app.playlist.LoginViewModel
import app.playlist.PlaylistViewModel2

/** The scope a playlist list's items compose in. */
object ListItemScope {
    /** A card around one playlist's row; [onClick] makes the whole card a button. */
    @Composable
    fun PlaylistCard(modifier: Modifier?, onClick: (() -> Unit)?, content: @Composable () -> Unit) {
        val base = (modifier ?: Modifier).fillMaxWidth()
        if (onClick != null) Card(onClick = onClick, modifier = base) { content() } else Card(modifier = base) { content() }
    }
}

/** A text field with its label above its value; [isError] marks the value as refused. */
@Composable
fun LabeledField(title: String, value: String, isError: Boolean, widthFlags: Int, heightFlags: Int, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = title) },
        isError = isError,
        singleLine = true,
    )
}

/** The icons the playlist buttons show. */
object TextStyleHelper {
    /** The icon of the repair (reload) button. */
    fun repairIcon(): ImageVector = Icons.Filled.Build
}

/** The row scope a button's content composes in. */
val ButtonScopeOf: app.ui4.ButtonScope = androidx.compose.foundation.layout.RowScopeInstance

/**
 * Saves the edited playlist: the form's name, address, user and password go to the form's view
 * model, which saves them; then the list reloads and the edit screen closes.
 */
fun savePlaylist(
    viewModel: LoginViewModel,
    name: MutableState<String>,
    url: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>,
    playlists: PlaylistViewModel2,
    navController: NavController,
) {
    viewModel.setName(name.value)
    viewModel.setUrl(url.value)
    viewModel.setUsername(username.value)
    viewModel.setPassword(password.value)
    viewModel.sync {
        playlists.loadPlaylists()
        navController.popBackStack()
    }
}
