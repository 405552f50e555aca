/*
 * Builds the Compose screens for choosing a stream by category, adding a playlist through a URL or
 * login form, and listing search results. Each screen reads its state from a Hilt-provided view
 * model through collectAsState and sends user actions back as view-model calls. AddPlaylistScreen
 * switches its body on the ordinal of the form type held in the view model's state. Its submit
 * path runs validateInput, which marks field errors through shared MutableState flags and then
 * writes the playlist to Firebase Realtime Database, updates an existing one or adds a new one,
 * reporting the result through onComplete. Alongside the UI sit standalone helpers: an async
 * Handler factory with a reflective fallback, log-tag shortening, and two functions that turn a
 * media3 Subtitle into timed cue batches starting from a requested time.
 */
package app.ui.playlist

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.C
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import com.google.firebase.database.FirebaseDatabase
import com.rallerel.model.Playlist
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import app.model.Stream
import app.model.BadgeSpec
import app.panel.ScreenComposable
import app.playlist.LoginViewModel
import app.playlist.SearchViewModel
import app.playlist.CategoryViewModel3
import app.playlist.PlaylistType
import app.playlist.AddPlaylistState
import app.widgets.PrimaryButton
import app.adaptive.cardHorizontalPadding
import app.adaptive.cardVerticalPadding
import app.adaptive.isLandscape
import app.adaptive.isTablet
import app.adaptive.isTelevision
import app.adaptive.mediumSpacing
import app.adaptive.smallSpacing

/**
 * Draws one stream name as a full-width bold row. clip comes before clickable so the press ripple
 * follows the rounded corners, where RoundedCornerShape(5) means five percent of the size.
 */
@Composable
fun StreamRow(stream: Stream, onClick: () -> Unit) {
    Text(
        text = stream.name,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(5))
            .clickable { onClick() },
        fontWeight = FontWeight.Bold
    )
}

/**
 * Two-pane picker with categories on the left and the streams of the active category on the right,
 * scrolled to the given stream when it is in the shown list. tab selects what source.load fetches,
 * and a change of tab triggers a new load. A tap on a stream goes to onStreamClick; a tap on a
 * category replaces the active category and so rebuilds the stream list.
 */
@Composable
fun PlaylistPicker(
    source: SearchViewModel = hiltViewModel(),
    stream: Stream,
    tab: Int,
    onStreamClick: (Stream) -> Unit
) {
    val tabs = source.tabs.collectAsState()
    val categories = source.categories.collectAsState()
    // Starts empty and is filled from the loaded categories below, or by a tap on a category.
    val activeTab = remember { mutableStateOf<BadgeSpec?>(null) }
    val context = LocalContext.current
    LaunchedEffect(tab) {
        source.load(tab)
    }
    // Keyed on the list, so it reruns on every new categories value; firstOrNull leaves the value
    // null when no category id appears in stream.categories.
    LaunchedEffect(categories.value) {
        // Preselect a category that contains the current stream
        activeTab.value = categories.value?.firstOrNull { category -> category.id in stream.categories }
    }
    // Nothing is drawn until tabs, categories and an active category are all set, and the !! reads
    // below rely on this return.
    if (tabs.value == null || categories.value == null || activeTab.value == null) return

    // Recomputed only when the active category changes: it keeps the streams whose categories
    // contain its id, so category 7 keeps a stream with categories [3, 7] and drops one with [3].
    // A change in tabs alone does not rebuild it.
    val items = remember(activeTab.value) {
        val current = activeTab.value
        mutableStateOf(
            if (current != null) {
                tabs.value!!.filter { tab -> current.id in tab.categories }
            } else {
                tabs.value!!
            }
        )
    }
    val listState = rememberLazyListState()
    // Equals -1 when the current stream is not in the filtered list, which the effect below treats
    // as no scroll target.
    val selected = items.value.indexOfFirst { item -> item.id == stream.id }
    val scope = rememberCoroutineScope()
    // Each new list starts at the top, so a position left over from another category is not
    // reused.
    LaunchedEffect(items.value) {
        listState.scrollToItem(0)
    }
    // Runs when the index of the current stream changes and jumps to it; for a negative index the
    // list stays where the effect above left it.
    LaunchedEffect(selected) {
        if (selected >= 0) {
            scope.launch { listState.scrollToItem(selected) }
        }
    }
    Row(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // The category pane takes 35 percent of the width, and the stream pane, weighted 1f, takes
        // what remains after the 16dp gap.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(0.35f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(categories.value.orEmpty()) { category ->
                CategoryItem(category) { activeTab.value = category }
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(items.value) { item ->
                StreamRow(item) { onStreamClick(item) }
            }
        }
    }
}

/**
 * Shows any values as text in two fixed columns through toString, so a null item prints as "null".
 * The 1000dp height cap gives the lazy grid a bounded height, which it needs when a parent
 * measures it with unbounded height.
 */
@Composable
fun ItemList(items: List<Any?>) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.heightIn(max = 1000.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(items) { item ->
            Text(text = item.toString())
        }
    }
}

/**
 * Multi-step add-playlist flow driven by source.state: ordinal 0 shows the two choice cards, 1
 * shows a name and URL form, and 2 shows a form that also asks for username and password.
 * ActionButtons moves between these steps through the view model. heading is shown under the
 * choice cards and is handed to validateInput as the code that routes the playlist to the remote
 * database, while type is passed on as the id of a playlist to update.
 */
@Composable
fun AddPlaylistScreen(
    source: LoginViewModel = hiltViewModel(),
    heading: String,
    type: Int = 0,
    onComplete: (Int) -> Unit
) {
    // AddPlaylistState() is the value until the view model's flow emits, so the first frame
    // renders the default type.
    val uiState = source.state.collectAsState(initial = AddPlaylistState())
    // Saveable, so it survives configuration changes; it is filled from heading once, in the
    // effect below.
    val codeText = rememberSaveable { mutableStateOf("") }
    // Field error flags, set by validateInput and read by the trailing icons and the isError of
    // the matching fields.
    val urlError = remember { mutableStateOf(false) }
    val usernameError = remember { mutableStateOf(false) }
    val passwordError = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val nameFocused = remember { mutableStateOf(false) }
    // Back from either form returns to the type choice; only on the choice step does it leave the
    // screen, calling onComplete(0).
    BackHandler {
        if (uiState.value.type.ordinal != 0) source.showTypeSelection() else onComplete(0)
    }
    // Keyed on Unit, so heading is copied only on first entry; a later change of heading does not
    // update codeText.
    LaunchedEffect(Unit) {
        codeText.value = heading
    }
    // Read in composition because stringResource needs it. The value is both the suggested name
    // compared below and the fallback name validateInput writes when the name is blank.
    val defaultName = stringResource(2131820576)
    // Shared by the check buttons and the keyboard Done actions of both forms. The argument order
    // matters: defaultName fills validateInput's heading slot, heading fills its type slot and
    // type fills its length slot.
    val submit = {
        validateInput(source, defaultName, heading, onComplete, type, uiState, urlError, usernameError, passwordError)
    }
    // Used by the name field of both forms, so focusRequester points at whichever name field is on
    // screen.
    val nameModifier = Modifier
        .fillMaxWidth()
        .onFocusChanged { focusState ->
            // Clears the suggested name when the field gains focus
            if (focusState.isFocused && !nameFocused.value && uiState.value.playlistName == defaultName) {
                source.updateName("")
            }
            // Recorded after the check, so clearing happens only on the step from unfocused to
            // focused. A name the user typed is never cleared, because it no longer equals
            // defaultName.
            nameFocused.value = focusState.isFocused
        }
        .focusRequester(focusRequester)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.background, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (uiState.value.type.ordinal) {
            0 -> {
                // The icon is hidden only for a television in landscape; every other device shows
                // it.
                if (!isTelevision() || isTelevision() && !isLandscape()) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.PlaylistAdd,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
                // The same landscape-television case also drops the 32dp gap.
                if (isLandscape() && isTelevision()) {
                    Spacer(modifier = Modifier.height(0.dp))
                } else {
                    Spacer(modifier = Modifier.height(32.dp))
                }
                Text(
                    text = stringResource(2131820925),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Portrait phones stack the two cards at 75 percent width; landscape or tablet
                // layouts place them side by side.
                if (!isLandscape() && !isTablet()) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ActionButtons(source, Modifier.fillMaxWidth(0.75f))
                    }
                } else {
                    // IntrinsicSize.Max gives the row a fixed height equal to its tallest card,
                    // which bounds the weighted spacer inside the login card in landscape.
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        ActionButtons(source)
                    }
                }
                Spacer(modifier = Modifier.height(48.dp))
                // Shows the heading copied into codeText on entry.
                Text(text = codeText.value)
            }
            1 -> {
                // Name and URL form; the URL is its last field.
                Text(text = stringResource(2131820862), style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.height(16.dp))
                OutlinedTextField(
                    value = uiState.value.playlistName,
                    onValueChange = { source.updateName(it) },
                    modifier = nameModifier,
                    label = { Text(text = "Name") },
                    placeholder = { Text(text = "My playlist") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    singleLine = true
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Done on the keyboard submits straight from this field.
                OutlinedTextField(
                    value = uiState.value.serverUrl,
                    onValueChange = { source.updateUrl(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = "URL") },
                    trailingIcon = {
                        if (urlError.value) {
                            // The warning icon appears only after a failed submit has set
                            // urlError.
                            Icon(imageVector = Icons.Filled.Warning, contentDescription = null)
                        }
                    },
                    isError = urlError.value,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { submit() }),
                    singleLine = true
                )
                Spacer(modifier = Modifier.height(24.dp))
                PrimaryButton(text = stringResource(2131820911), icon = Icons.Filled.Check, onClick = { submit() })
            }
            2 -> {
                // Login form: the URL field uses Next so the keyboard moves on to username and
                // password, and the password field's Done submits.
                Text(text = stringResource(2131820865), style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.height(16.dp))
                OutlinedTextField(
                    value = uiState.value.playlistName,
                    onValueChange = { source.updateName(it) },
                    modifier = nameModifier,
                    label = { Text(text = "Name") },
                    placeholder = { Text(text = "My playlist") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    singleLine = true
                )
                Spacer(modifier = Modifier.height(16.dp))
                OutlinedTextField(
                    value = uiState.value.serverUrl,
                    onValueChange = { source.updateUrl(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = "Server URL") },
                    trailingIcon = {
                        if (urlError.value) {
                            Icon(imageVector = Icons.Filled.Warning, contentDescription = null)
                        }
                    },
                    isError = urlError.value,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Next),
                    singleLine = true
                )
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Username and password share the row equally through weight(1f).
                    OutlinedTextField(
                        value = uiState.value.username,
                        onValueChange = { source.updateUsername(it) },
                        modifier = Modifier.weight(1f),
                        label = { Text(text = "Username") },
                        trailingIcon = {
                            if (usernameError.value) {
                                Icon(imageVector = Icons.Filled.Warning, contentDescription = null)
                            }
                        },
                        isError = usernameError.value,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = uiState.value.password,
                        onValueChange = { source.updatePassword(it) },
                        modifier = Modifier.weight(1f),
                        label = { Text(text = "Password") },
                        trailingIcon = {
                            if (passwordError.value) {
                                Icon(imageVector = Icons.Filled.Warning, contentDescription = null)
                            }
                        },
                        isError = passwordError.value,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { submit() }),
                        singleLine = true
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                PrimaryButton(text = stringResource(2131820911), icon = Icons.Filled.Check, onClick = { submit() })
                Spacer(modifier = Modifier.height(24.dp))
                // Card below the submit button whose texts come from resources only and carry no
                // actions.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(15))
                        .background(MaterialTheme.colorScheme.secondary, RectangleShape)
                        .padding(horizontal = cardHorizontalPadding(), vertical = cardVerticalPadding()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(2131820749).uppercase(),
                        color = Color.LightGray,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(modifier = Modifier.height(smallSpacing()))
                    Text(text = stringResource(2131820870), color = Color.LightGray)
                    Spacer(modifier = Modifier.height(mediumSpacing()))
                    Text(text = stringResource(2131820871), color = Color.LightGray)
                    Spacer(modifier = Modifier.height(mediumSpacing()))
                    Text(text = stringResource(2131820872), color = Color.LightGray)
                }
            }
            else -> {}
        }
    }
    // Keyed on the form type, so focus moves to the name field each time a form opens. Effects run
    // after composition, when the focusRequester modifier is already attached.
    LaunchedEffect(uiState.value.type) {
        // The name field, and so the focus target, is missing on the type selection step
        try {
            focusRequester.requestFocus()
        } catch (e: IllegalStateException) {
        }
    }
}

/**
 * Emits two sibling cards into the caller's Column or Row, one opening the URL form and one the
 * login form. The card surface and its button call the same view-model method, so a tap anywhere
 * on a card switches the form. modifier is applied to both cards.
 */
@Composable
fun ActionButtons(source: LoginViewModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(15))
            .background(MaterialTheme.colorScheme.secondary, RectangleShape)
            .clickable { source.showUrlForm() }
            .padding(horizontal = cardHorizontalPadding(), vertical = cardVerticalPadding()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131820960).uppercase(),
            color = Color.LightGray,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(smallSpacing()))
        Text(text = stringResource(2131820867), color = Color.LightGray)
        Text(text = stringResource(2131820868), color = Color.LightGray)
        Text(text = stringResource(2131820869), color = Color.LightGray)
        Spacer(modifier = Modifier.height(mediumSpacing()))
        PrimaryButton(text = stringResource(2131820960), onClick = { source.showUrlForm() })
    }
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(15))
            .background(MaterialTheme.colorScheme.secondary, RectangleShape)
            .clickable { source.showLoginForm() }
            .padding(horizontal = cardHorizontalPadding(), vertical = cardVerticalPadding()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131820815).uppercase(),
            color = Color.LightGray,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(smallSpacing()))
        Text(text = stringResource(2131820864), color = Color.LightGray)
        // In landscape the cards sit in a row of shared height, and the weighted spacer pushes
        // this card's button to the bottom; in portrait a fixed gap is used.
        if (isLandscape()) {
            Spacer(modifier = Modifier.weight(1f))
        } else {
            Spacer(modifier = Modifier.height(mediumSpacing()))
        }
        PrimaryButton(text = stringResource(2131820815), onClick = { source.showLoginForm() })
    }
}

/**
 * Shows a loading spinner until categories and all items are loaded, then a grid of either the
 * search results for heading or every item. Nothing is drawn while the view model's own search
 * query is non-empty.
 */
@Composable
fun ValidatedForm(source: CategoryViewModel3 = hiltViewModel(), heading: String) {
    val DRYqueryString = source.searchQuery.collectAsState(initial = "")
    val categories = source.categories.collectAsState()
    val allItems = source.allItems.collectAsState()
    val results = source.results.collectAsState(initial = emptyList())

    // This return comes first, so a non-empty query hides even the loading indicator.
    if (DRYqueryString.value.isNotEmpty()) return

    if (allItems.value == null || categories.value == null) {
        ScreenComposable { CircularProgressIndicator() }
        return
    }

    // Placed after the loading return, so the search for heading starts only once the data is
    // loaded, and it reruns on every change of heading. An empty heading is also passed to search.
    LaunchedEffect(heading) {
        source.search(heading)
    }

    // A non-empty heading shows results, which start as an empty list until the view model emits.
    if (heading.isNotEmpty()) {
        ScreenComposable { ItemList(results.value) }
        return
    }
    ScreenComposable { ItemList(allItems.value.orEmpty()) }
}

/**
 * One-line category row with a trailing arrow. The text takes weight 1f so a long name is cut with
 * an ellipsis rather than pushing the arrow off the row. clickable follows padding, so only the
 * area inside the padding responds to taps, while the background covers the whole row.
 */
@Composable
fun CategoryItem(category: BadgeSpec, action: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
            .padding(start = 8.dp, end = 4.dp, top = 8.dp, bottom = 8.dp)
            .clickable { action() },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = category.name,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        Icon(
            imageVector = Icons.Default.ArrowForward,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.LightGray
        )
    }
}

/**
 * Checks the form in uiState, flags the failing fields and fills a blank name with heading. When
 * every check passes, it stores the playlist in one of three ways, tried in this order. A
 * non-empty type code writes it to Firebase and reports -1. A positive length updates that
 * playlist and reports length. Otherwise a new playlist is added, and the id from its callback is
 * reported.
 */
fun validateInput(
    source: LoginViewModel,
    heading: String,
    type: String,
    onComplete: (Int) -> Unit,
    length: Int,
    uiState: State<AddPlaylistState>,
    urlError: MutableState<Boolean>,
    usernameError: MutableState<Boolean>,
    passwordError: MutableState<Boolean>
) {
    // Starts true and becomes false only through an explicit pass, so any failed path leaves the
    // playlist unsaved.
    var hasErrors = true
    // SMARTERS requires URL, username and password. The URL pattern takes an optional http or
    // https scheme, a host of word characters, dots or dashes, an optional port and an optional
    // path: host.example:8080/live matches, while a host containing a space fails.
    if (uiState.value.type == PlaylistType.SMARTERS) {
        val url = uiState.value.serverUrl
        var invalid: Boolean
        if (!Pattern.compile("^(https?://)?([\\w.-]+)(:\\d+)?(/\\S*)?$").matcher(url).matches()) {
            urlError.value = true
            invalid = true
        } else {
            invalid = false
        }
        if (uiState.value.username.isEmpty()) {
            usernameError.value = true
            invalid = true
        }
        // All three checks run so that every failing field gets its flag. hasErrors takes the URL
        // and username result only when the password is present, so a bad URL with a filled
        // password still leaves hasErrors true through invalid.
        if (uiState.value.password.isEmpty()) {
            passwordError.value = true
        } else {
            hasErrors = invalid
        }
    } else {
        val url = uiState.value.serverUrl
        if (!Pattern.compile("(https?://).*").matcher(url).matches()) {
            urlError.value = true
        } else {
            hasErrors = false
        }
    }
    // Runs even when the checks fail, so a blank name is replaced with heading before the user
    // retries.
    if (uiState.value.playlistName.trim().isEmpty()) {
        source.updateName(heading)
    }
    if (!hasErrors) {
        if (type.isNotEmpty()) {
            // Stores the playlist under the given code instead of saving it locally
            val lists = singletonListOf(
                Playlist(
                    url = uiState.value.serverUrl,
                    name = if (uiState.value.playlistName.trim().isEmpty()) heading else uiState.value.playlistName,
                    username = uiState.value.username,
                    password = uiState.value.password
                )
            )
            // Writes a one-element list to codes/<type>/lists, replacing whatever was stored at
            // that path. The name falls back to heading by the same trimmed-empty check as above.
            FirebaseDatabase.getInstance().reference.child("codes").child(type).child("lists").setValue(lists)
            // -1 reports the remote write; onComplete runs right after setValue is called, without
            // waiting for the write to finish.
            onComplete(-1)
        } else if (length > 0) {
            // Updates the playlist with id length and reports that id once the view model calls
            // back.
            source.updatePlaylist(length) { onComplete(length) }
        } else {
            source.addPlaylist { onComplete(it) }
        }
    }
}

/**
 * Calls build on Kotlin's internal ListBuilder; the suppressions let this file reach that internal
 * class.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
fun <E> finishListBuilder(builder: kotlin.collections.builders.ListBuilder<E>): List<E> = builder.build()

var uiThread: Thread? = null

/**
 * Pairs the spec's id with its generation in the key type WorkManager uses for one generation of a
 * work request.
 */
fun WorkSpec.generationalId(): WorkGenerationalId = WorkGenerationalId(id, generation)

/**
 * Casts the factory returned by createInternal to HiltViewModelFactory; the cast throws
 * ClassCastException if another factory type comes back.
 */
fun createHiltFactory(activity: ComponentActivity, delegateFactory: ViewModelProvider.Factory): HiltViewModelFactory =
    HiltViewModelFactory.createInternal(activity, delegateFactory) as HiltViewModelFactory

@SuppressLint("DiscouragedPrivateApi")
fun createHandler(looper: Looper): Handler {
    return if (Build.VERSION.SDK_INT >= 28) {
        // On API 28 and later there is a public API to get an async handler.
        Handler.createAsync(looper)
    } else {
        try {
            // Below API 28 the async constructor is hidden, so it is reached by reflection.
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(looper, /* callback= */null, /* async= */true)
        } catch (e: IllegalAccessException) {
            Handler(looper)
        } catch (e: InstantiationException) {
            Handler(looper)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the constructor is unwrapped: runtime exceptions and
            // errors are rethrown as they are, and anything else is wrapped in a RuntimeException.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }
}

private const val LOG_PREFIX = "TRuntime."
fun logDebug(tag: String, message: String, ex: Any?) {
    if (Log.isLoggable(logTag(tag), Log.DEBUG)) {
        String.format(message, ex)
    }
}
/**
 * Builds the log tag as the prefix plus tag. Below API 26, Log.isLoggable rejects tags longer than
 * 23 characters, so the result is cut there: the 9-character prefix plus a 20-character tag gives
 * 29, trimmed to 23. From API 26 on, the full tag is returned.
 */
fun logTag(tag: String): String {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        val maxTagLength = 23
        val truncatedTag = LOG_PREFIX + tag
        return if (truncatedTag.length > maxTagLength) truncatedTag.substring(0, maxTagLength) else truncatedTag
    }
    return LOG_PREFIX + tag
}

/**
 * Wraps one value in an immutable list of size one; a null value gives a list holding one null.
 */
fun singletonListOf(element: Any?): List<*> = Collections.singletonList(element)

fun findHintParent(connection: InputConnection?, editorInfo: EditorInfo, editor: View) {
    if (connection != null && editorInfo.hintText == null) {
        // Walks up through the View parents; nothing is collected on the way
        var v = editor.parent
        while (v is View) {
            v = v.parent
        }
    }
}

/**
 * Emits the cues active from event index up to the next event as one CuesWithTiming. An event with
 * no cues emits nothing. An event with cues at the last index has no following time to end it and
 * throws IllegalStateException, so the last event of the subtitle must carry no cues. A zero or
 * negative gap to the next event also emits nothing.
 */
fun emitCueAt(cues: Subtitle, index: Int, emitter: Consumer<CuesWithTiming>) {
    val cueTime = cues.getEventTime(index)
    val cueContent = cues.getCues(cueTime)
    if (cueContent.isEmpty()) return
    if (index == cues.eventTimeCount - 1) throw IllegalStateException()
    // Events at 1000 and 2500 us give a duration of 1500 starting at 1000.
    val cueDuration = cues.getEventTime(index + 1) - cueTime
    if (cueDuration > 0) {
        emitter.accept(CuesWithTiming(cueContent, cueTime, cueDuration))
    }
}

/**
 * Emits the subtitle's cues from startTimeUs onward, in order: first a partial cue for an event
 * already running at the start time, then each later event through emitCueAt. With outputAllCues
 * set, it then wraps round, emits the events before the start and ends with the early part of the
 * running event. An unset start time begins at index 0 and emits everything once.
 */
fun emitCuesInRange(cues: Subtitle, period: SubtitleParser.OutputOptions, emitter: Consumer<CuesWithTiming>) {
    val startTime = period.startTimeUs

    // getNextEventTimeIndex gives the first event strictly after startTime, or -1 when there is
    // none, which is mapped to the count. Stepping back one when the previous event equals
    // startTime makes an event that begins exactly at the start count as its own. With events at
    // 0, 1000, 3000 and 5000, start 1000 gives index 1 and start 2000 gives index 2.
    val leftIndex = if (startTime != C.TIME_UNSET) {
        val left = cues.getNextEventTimeIndex(startTime)
        val idx = if (left == -1) cues.eventTimeCount else left
        if (idx > 0 && cues.getEventTime(idx - 1) == startTime) idx - 1 else idx
    } else 0

    var isOverlapping = false
    // When the start time falls inside an event, that event's cues are cut to run from startTime
    // to the next event. For start 2000 above, the cues active at 2000 are emitted with start 2000
    // and duration 1000, and isOverlapping is set.
    if (startTime != C.TIME_UNSET && leftIndex < cues.eventTimeCount) {
        val overlap = cues.getCues(startTime)
        val endTime = cues.getEventTime(leftIndex)
        if (overlap.isNotEmpty() && period.startTimeUs < endTime) {
            isOverlapping = true
            emitter.accept(CuesWithTiming(overlap, period.startTimeUs, endTime - period.startTimeUs))
        }
    }

    // Emit every event from the start index to the end
    for (i in leftIndex until cues.eventTimeCount) emitCueAt(cues, i, emitter)

    if (!period.outputAllCues) return
    // With an overlap, leftIndex - 1 is the running event itself, which is left out of the loop
    // and emitted below only for its part before startTime.
    val cueEndIndex = if (isOverlapping) leftIndex - 1 else leftIndex

    for (i in 0 until cueEndIndex) emitCueAt(cues, i, emitter)

    // For start 2000 this emits the same cues from 1000 with duration 1000, so the two pieces
    // together cover the full event from 1000 to 3000.
    if (isOverlapping) {
        val overlap = cues.getCues(startTime)
        emitter.accept(CuesWithTiming(overlap, cues.getEventTime(cueEndIndex), startTime - cues.getEventTime(cueEndIndex)))
    }
}
