// The premium screen's own stages, missing from the tree (app/ui7/PlanScreenLambda draws the
// benefits and the choice, and leaves the sign-in form and the packs to the screen around it):
// LoginForm, the account's sign-in (AuthViewModel.submit through the form's ActionLambda, and from the
// keyboard through its SettingsActionLambda; a refused sign-in shows its reason; once signed in,
// RefreshLambda reads the plan again), and PackList, the packs the database holds under "packs", each with
// "buy now" and "view details". rememberPacks reads them.
package app.ui7

import Y.X0_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.playlist.AuthViewModel
import app.ui.screens.ActionLambda
import app.ui.screens.RefreshLambda
import app.ui.screens.SettingsActionLambda
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.rallerel.R
import com.rallerel.model.Pack

/** The value of [data], kept as a state so that the screen follows it. */
@Composable
fun <T> observed(data: LiveData<T>): State<T?> {
    val state = remember(data) { mutableStateOf(data.value) }
    DisposableEffect(data) {
        val observer = Observer<T> { state.value = it }
        data.observeForever(observer)
        onDispose { data.removeObserver(observer) }
    }
    return state
}

/** The sign-in form: its button and the keyboard's Done submit it. */
@Composable
fun LoginForm(viewModel: AuthViewModel) {
    val context = LocalContext.current
    val email = remember { mutableStateOf<Any?>("") }
    val password = remember { mutableStateOf<Any?>("") }
    val error = observed(viewModel.error)
    val onSignedIn = remember(viewModel) { RefreshLambda(viewModel, 0) }
    Column {
        Text(text = stringResource(R.string.login_card_title))
        OutlinedTextField(email.value as String, { value: String -> email.value = value }, Modifier, true, false, null, ContentLambda.EMAIL_CONTENT,
            null, null, null, null, null, null, false, null, null, null, true, 1, 1, null, null, null, currentComposer, 0, 0, 0, 0)
        @Suppress("UNCHECKED_CAST")
        val submit = SettingsActionLambda(viewModel, context, email, password, onSignedIn, 0) as KeyboardActionScope.() -> Unit
        OutlinedTextField(
            value = password.value as String,
            onValueChange = { password.value = it },
            label = { Text(text = stringResource(R.string.password)) },
            keyboardActions = KeyboardActions(onDone = submit),
        )
        error.value?.let { Text(text = it) }
        Button(onClick = { ActionLambda(viewModel, context, email, password, onSignedIn, 0).invoke() }) {
            Text(text = stringResource(R.string.login_card_title))
        }
    }
}

/** The packs held under "packs" in the database, empty until read. */
@Composable
fun rememberPacks(): State<List<Pack>> {
    val packs = remember { mutableStateOf<List<Pack>>(emptyList()) }
    DisposableEffect(Unit) {
        val reference = FirebaseDatabase.getInstance().getReference("packs")
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                packs.value = snapshot.getValue(object : GenericTypeIndicator<List<Pack>>() {}) ?: emptyList()
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        reference.addValueEventListener(listener)
        onDispose { reference.removeEventListener(listener) }
    }
    return packs
}

/** The packs; "buy now" hands the pack to [onBuy], "view details" shows its devices and duration. */
@Composable
fun PackList(packs: List<Pack>, onBuy: (Pack) -> Unit) {
    Column {
        for (pack in packs) {
            key(pack) { PackCard(pack, onBuy) }
        }
    }
}

@Composable
private fun PackCard(pack: Pack, onBuy: (Pack) -> Unit) {
    val details: MutableState<Boolean> = remember(pack) { mutableStateOf(false) }
    Column {
        Text(text = pack.title)
        Text(text = pack.price.toString())
        if (details.value) {
            Text(text = stringResource(R.string.plan_devices) + ": " + pack.devices)
            Text(text = stringResource(R.string.pack_duration, pack.duration))
        }
        X0_2.b({ onBuy(pack) }, Modifier, true, null, null, null, null, null, null, ButtonContentLambda.PRIMARY_BUTTON, androidx.compose.runtime.currentComposer, 0, 0)
        X0_2.b({ details.value = !details.value }, Modifier, true, null, null, null, null, null, null, ButtonContentLambda.SECONDARY_BUTTON, androidx.compose.runtime.currentComposer, 0, 0)
    }
}
