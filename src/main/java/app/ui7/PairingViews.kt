// The pairing screens, missing from the tree. On the TV, TvCodeScreen shows a code, writes it under
// codes/<code> with the TV's name and waits for the lists a phone sends there
// (app/playlist/ui/ListSyncCoroutine; the lists are saved through the playlist repository). On the
// phone, PairTvScreen (the PairTv route) takes that code, shows the TV's name once the code is
// found (app/ui6/CodeReporterTask) and hands a non-empty code that task accepts to onSend, which opens the
// add-playlist form that writes the lists to codes/<code>/lists.
package app.ui7

import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.playlist.LoginViewModel
import app.playlist.ui.ListSyncCoroutine
import app.ui6.CodeReporterTask
import com.rallerel.R
import com.rallerel.model.Code

/** A new pairing code: six digits. */
fun newPairingCode(): String = (100000 + java.security.SecureRandom().nextInt(900000)).toString()

@Composable
fun TvCodeScreen(sessionStore: LoginViewModel, navController: x3.A_2) {
    val token = remember { mutableStateOf<Any?>(newPairingCode()) }
    val code = remember { mutableStateOf<Any?>(Code(device = Build.MODEL ?: "")) }
    LaunchedEffect(token.value) {
        ListSyncCoroutine(token, code, sessionStore, navController, null).invokeSuspend(Unit)
    }
    Column {
        Text(text = stringResource(R.string.pair_code))
        Text(text = token.value as String)
    }
}

@Composable
fun PairTvScreen(onSend: (String) -> Unit) {
    val code = remember { mutableStateOf<Any?>("") }
    val device = remember { mutableStateOf<Any?>(null) }
    DisposableEffect(code.value) {
        device.value = null
        val task = CodeReporterTask(code.value as String, device, null)
        task.invokeSuspend(Unit)
        // The listener of an earlier code is removed, so its value no longer reaches the state.
        onDispose { task.registration?.let { it.repo.database.getReference(it.spec.a.toString()).removeEventListener(it.listener) } }
    }
    Column {
        OutlinedTextField(value = code.value as String, onValueChange = { code.value = it.trim() }, label = {
            Text(text = stringResource(R.string.pair_code))
        })
        (device.value as String?)?.let { Text(text = stringResource(R.string.connected_to) + " " + it) }
        // A code with a character CodeReporterTask refuses (no database path holds it) is not handed on.
        Button(onClick = { (code.value as String).takeIf { it.isNotEmpty() && it.none { c -> c in ".#$[]" } }?.let(onSend) }) {
            Text(text = stringResource(R.string.pair_send))
        }
    }
}
