// The player screen PlayerActivity shows (through app.ui5.PlayerScreenLambda), missing from the
// tree and written from what its pieces expect: the video of the primary player (and of the second
// one in split view), the overlay of PlayerComposables with its actions, the audio and quality
// lists, the loading and error notices, and the hooks the controllers call back through.
// - The item to play comes from the activity's QueueViewModel (primary, and secondary for the split
//   view); a new item is loaded by the ui3 reset coroutines (ResetPrimarySheet/ResetSecondarySheet).
// - The split view needs premium ([isPremium]; the overlay hands its handler the premium notice);
//   it starts the second player with the chosen item (the current one until another is chosen),
//   and only the pane the user listens to is audible (UpdateSheetWeights mutes the other player).
// - The aspect button cycles fit, fill and zoom (ApplyResizeMode sets it on the player views).
// - A failing stream goes down PlayerEventListener's reload ladder; when it is spent, the listener
//   hands the error's name to the controller's authTokenProvider, and the error shows here.
// - The landscape notice (UiScreens.settingsContent) shows at the top on the player's first openings.
// - A movie's or episode's position (whole seconds) goes to [onProgress] whenever the controller
//   reports it (updateProgress, stopPlayback); live channels report none. A movie or episode
//   starts at its [resumePoint], when it has one.
package app.player

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.ui.AspectRatioFrameLayout
import app.data.Channel
import app.layout.SheetState
import app.model.MediaItem
import app.model.Stream
import app.player.ui2.PlayerComposables
import app.player.ui2.settingsContent
import app.player.ui3.ApplyResizeMode
import app.player.ui3.ResetPrimarySheet
import app.player.ui3.ResetSecondarySheet
import app.player.ui3.UpdateSheetWeights
import app.playlist.QueueViewModel
import app.support.ChannelPickerOverlay

/** The aspect modes the aspect button cycles through: label and PlayerView resize mode. */
private val aspectModes = listOf(
    "Fit" to AspectRatioFrameLayout.RESIZE_MODE_FIT,
    "Fill" to AspectRatioFrameLayout.RESIZE_MODE_FILL,
    "Zoom" to AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
)

/** What the screen shows over the video besides the overlay. */
private enum class Panel { NONE, AUDIO, QUALITY, PREMIUM }

@Composable
fun PlayerScreen(
    activity: ComponentActivity,
    isPremium: () -> Boolean,
    resumePoint: suspend (MediaItem) -> Int? = { null },
    onProgress: (MediaItem, Int) -> Unit,
) {
    val context = LocalContext.current
    val queue = remember { ViewModelProvider(activity)[QueueViewModel::class.java] }
    remember { PlayerHolder.setUpPlayer(context.applicationContext, false) }
    val primary = PlayerHolder.primary
    val secondary = PlayerHolder.secondary

    val primaryItem = rememberLiveItem(queue.primary)
    val secondaryItem = rememberLiveItem(queue.secondary)
    // Whether the channel panel (ChannelPickerOverlay, for a live channel) is open; loading an
    // item closes it.
    val channelPanel = remember { mutableStateOf(false) }
    val errorName = remember { mutableStateOf<String?>(null) }
    val buffering = remember { mutableStateOf(false) }
    val playing = remember { mutableStateOf(primary.exoPlayer?.o() == true) }
    val tracksVersion = remember { mutableIntStateOf(0) }
    val split = remember { mutableStateOf(false) }
    val audible = remember { mutableStateOf(SheetState.PRIMARY) }
    val aspect = remember { mutableIntStateOf(0) }
    val panel = remember { mutableStateOf(Panel.NONE) }

    // The controllers call back into the screen while it is shown.
    DisposableEffect(primary) {
        val listener = object : Player.Listener {
            override fun i(isPlaying: Boolean) {
                playing.value = isPlaying
            }

            override fun o(p0: Tracks) {
                tracksVersion.intValue += 1
            }

            override fun m(p0: Int) {
                if (p0 == Player.STATE_READY) errorName.value = null
            }
        }
        primary.exoPlayer?.l?.a(listener)
        primary.authTokenProvider = { name: String -> errorName.value = name }
        primary.PlaybackState = { buffering.value = it }
        // The position is the one of the item the controller still holds (when another item is
        // loaded, the report comes before the switch).
        primary.runLoop = { seconds: Int ->
            val item = primary.stream
            if (item != null && item !is Stream && PlayerHolder.current() != null) onProgress(item, seconds)
        }
        onDispose {
            primary.exoPlayer?.l?.b(listener)
            primary.authTokenProvider = null
            primary.PlaybackState = null
            primary.runLoop = null
        }
    }

    // A new item for a pane is loaded on its player; no item reports the player's progress.
    LaunchedEffect(primaryItem.value) {
        errorName.value = null
        ResetPrimarySheet(primaryItem, channelPanel, null).invokeSuspend(Unit)
        // A movie or episode goes on from where it was left (whole seconds).
        val loaded = primaryItem.value
        if (loaded != null && loaded !is Stream) resumePoint(loaded)?.let { primary.exoPlayer?.seekTo(it * 1000L) }
    }
    LaunchedEffect(secondaryItem.value, split.value) {
        if (split.value) {
            ResetSecondarySheet(secondaryItem, channelPanel, null).invokeSuspend(Unit)
        } else {
            secondary.exoPlayer?.h0()
        }
        PlayerHolder.flag = split.value
    }
    // Only the pane listened to is audible; without the split view that is the primary one.
    LaunchedEffect(audible.value, split.value) {
        if (!split.value) audible.value = SheetState.PRIMARY
        UpdateSheetWeights(audible, null).invokeSuspend(Unit)
    }

    val item = primaryItem.value ?: return
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        Row(modifier = Modifier.fillMaxSize()) {
            PlayerPane(primary, aspect.intValue, Modifier.weight(1f))
            if (split.value) {
                PlayerPane(secondary, aspect.intValue, Modifier.weight(1f))
            }
        }
        if (split.value) {
            Row(
                modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                PaneLabel(item.name, audible.value == SheetState.PRIMARY) { audible.value = SheetState.PRIMARY }
                PaneLabel(secondaryItem.value?.name.orEmpty(), audible.value == SheetState.SECONDARY) {
                    audible.value = SheetState.SECONDARY
                }
            }
        }
        if (buffering.value && errorName.value == null) {
            Text(
                text = stringResource(R.string.player_loading),
                color = Color.White,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        val error = errorName.value
        if (error != null) {
            Column(
                modifier = Modifier.align(Alignment.Center).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = stringResource(R.string.player_error), color = Color.White)
                Text(text = error, color = Color.White.copy(alpha = 0.75f), style = MaterialTheme.typography.bodySmall)
                TextButton(onClick = {
                    errorName.value = null
                    primary.retryCount = 3
                    primary.loadStream(item, null, isFallback = true)
                }) {
                    Text(text = stringResource(R.string.menu_refresh))
                }
            }
        }
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            tracksVersion.intValue
            PlayerComposables.PlayerOverlay(
                item = item,
                aspectRatio = aspectModes[aspect.intValue].first,
                showControls = true,
                isPlaying = playing.value,
                onPlayPause = {
                    val player = primary.exoPlayer
                    if (player != null) {
                        if (player.P() == Player.STATE_IDLE) player.W()
                        player.d0(!player.O())
                    }
                },
                onShowAudios = { panel.value = Panel.AUDIO },
                onShowQualities = { panel.value = Panel.QUALITY },
                onSplit = { onShowPremium ->
                    if (split.value) {
                        split.value = false
                    } else if (!isPremium()) {
                        onShowPremium()
                    } else {
                        if (secondaryItem.value == null) queue.postSecondary(item)
                        split.value = true
                    }
                },
                onChangeAspect = { aspect.intValue = (aspect.intValue + 1) % aspectModes.size },
                onShowPremium = { panel.value = Panel.PREMIUM },
                onShowChannels = { channelPanel.value = true },
            )
        }
        when (panel.value) {
            Panel.AUDIO -> TrackList(
                title = stringResource(R.string.audio),
                options = primary.audioTracks.map { Triple(it.name, it.isSelected, it) },
                onDismiss = { panel.value = Panel.NONE },
            ) { track ->
                primary.selectTrack(track.group, track.index)
                panel.value = Panel.NONE
            }
            Panel.QUALITY -> TrackList(
                title = stringResource(R.string.qualities),
                options = primary.videoTracks.map { Triple("${it.width}x${it.height}", it.isSelected, it) },
                onDismiss = { panel.value = Panel.NONE },
            ) { track ->
                primary.selectTrack(track.group, track.index)
                panel.value = Panel.NONE
            }
            Panel.PREMIUM -> AlertDialog(
                onDismissRequest = { panel.value = Panel.NONE },
                confirmButton = {
                    TextButton(onClick = { panel.value = Panel.NONE }) { Text(stringResource(R.string.dialog_ok)) }
                },
                title = { Text(stringResource(R.string.premium_features_title)) },
                text = { Text(stringResource(R.string.split_screen)) },
            )
            Panel.NONE -> {}
        }
        // The landscape notice, on the player's first openings (UiScreens.settingsContent).
        Column(modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth()) {
            settingsContent(hiltViewModel())
        }
        // The playlist's channels by category; the one picked plays in the primary player.
        if (channelPanel.value && item is Stream) {
            ChannelPickerOverlay(
                Modifier.align(Alignment.BottomCenter),
                channel = Channel(item.id, item.name, item.image, item.categoryList.firstOrNull()?.toInt() ?: 0, item.show, item),
                playlistId = queue.playlistIdFlow.get(),
                onChannelSelected = { queue.setMedia(it.stream) },
                onHide = { channelPanel.value = false },
            )
        }
    }
}

/** The value of [data], kept as state and followed while the screen is shown. */
@Composable
private fun rememberLiveItem(data: androidx.lifecycle.LiveData<*>): MutableState<MediaItem?> {
    val state = remember { mutableStateOf(data.value as MediaItem?) }
    DisposableEffect(data) {
        val observer = Observer<Any?> { state.value = it as MediaItem? }
        @Suppress("UNCHECKED_CAST")
        (data as androidx.lifecycle.LiveData<Any?>).observeForever(observer)
        onDispose { data.removeObserver(observer) }
    }
    return state
}

/** A player's video, in the chosen aspect mode. */
@Composable
private fun PlayerPane(controller: PlayerController, aspect: Int, modifier: Modifier) {
    val view = remember { mutableStateOf<v3.F_2?>(null) }
    AndroidView(
        factory = { context -> v3.F_2(context).also { view.value = it } },
        modifier = modifier.fillMaxSize(),
        update = { playerView -> if (playerView.player !== controller.exoPlayer) playerView.player = controller.exoPlayer },
    )
    val current = view.value
    LaunchedEffect(current, aspect) {
        if (current != null) ApplyResizeMode(current, aspectModes[aspect].second, null).invokeSuspend(Unit)
    }
}

/** A split-view pane's name; pressing it makes that pane the audible one. */
@Composable
private fun PaneLabel(name: String, audible: Boolean, onListen: () -> Unit) {
    Text(
        text = if (audible) "$name ♪" else name,
        color = Color.White,
        modifier = Modifier.clickable { onListen() }.padding(4.dp),
    )
}

/** A list of tracks to choose from: label, whether it is selected, and the track. */
@Composable
private fun <T> TrackList(title: String, options: List<Triple<String, Boolean, T>>, onDismiss: () -> Unit, onChoose: (T) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) }
        },
        title = { Text(title) },
        text = {
            Column {
                options.forEach { (label, selected, track) ->
                    Text(
                        text = if (selected) "✓ $label" else label,
                        modifier = Modifier.fillMaxWidth().clickable { onChoose(track) }.padding(8.dp),
                    )
                }
            }
        },
    )
}
