/*
 * Builds the Compose pieces of a media player screen and a few plain helpers, all held in the
 * companion object so callers need no instance. PlayerOverlay is the central piece: it keeps its
 * own duration, position, seek fraction and seeking flag, hands them to trackPlaybackProgress
 * once, and renders action buttons, a play/pause button and a progress row whose layout changes
 * when the item is a Stream. The other composables draw a cast grid, a share panel, a countdown
 * banner, an item list and a search container, some reading state from Hilt view models. The
 * remaining helpers pack and split 64-bit values, read a Reader to a string, format a color as CSS
 * rgba text and close resources while ignoring IOException.
 */
package app.player.ui2

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.PictureInPicture
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import support.SupportLinks
import androidx.hilt.navigation.compose.hiltViewModel
import app.concurrent.PendingResult
import app.concurrent.ResultListener
import app.concurrent.ResultWaiter
import app.io.MediaComposeUtils
import app.model.MediaItem
import app.model.Stream
import app.playlist.CountdownViewModel
import app.playlist.PlaylistViewModel2
import app.settings.SocialLinks
import app.ui.common.actionSpacing
import app.ui.common.defaultSpacing
import app.ui.common.formatDuration
import app.ui.common.overlayPadding
import app.ui.common.smallSpacing
import app.ui.components.OverlayActionButton
import app.ui.components.ScreenContainer
import app.ui.components.SectionHeader
import app.ui.components.SocialButton
import app.ui.icons.addIcon
import app.ui.icons.channelsIcon
import app.ui.icons.infoIcon
import app.ui.icons.qualityIcon
import app.ui.icons.splitIcon
import app.util.packIntPair
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.Locale

/**
 * Subclasses must implement the five abstract members below; all composables and helpers live in
 * the companion and do not depend on them.
 */
abstract class PlayerComposables {

    abstract fun isSameItem(future: PendingResult, expected: ResultListener, update: ResultListener): Boolean

    abstract fun onItemMoved(waiter: ResultWaiter, next: ResultWaiter)

    abstract fun isSameContent(future: PendingResult, expected: Any?, update: Any?): Boolean

    abstract fun isSameRecord(future: PendingResult, expected: ResultWaiter, update: ResultWaiter): Boolean

    abstract fun onThreadChanged(waiter: ResultWaiter, thread: Thread)

    companion object {
        // Packs two ints into one long, the first one in the high half.
        fun packInts(high: Int, low: Int): Long {
            // The mask keeps only the low 32 bits of low, because toLong sign-extends a negative
            // int and its ones would otherwise overwrite the high half. Example: high = 1, low =
            // -1 gives 0x1_0000_0000 or 0xFFFFFFFF = 0x1_FFFFFFFF.
            return (low.toLong() and 4294967295L) or (high.toLong() shl 32)
        }

        // Shows a title and the cast in a horizontal grid of two fixed rows inside a 120 dp strip,
        // so items fill each column top to bottom before the next one starts; five members give
        // three columns, the last holding one name. Each entry is shown through toString, so any
        // element type is accepted.
        @Composable
        fun CastSection(cast: List<*>) {
            Text(
                text = stringResource(R.string._cast),
                color = MaterialTheme.colorScheme.tertiary,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.height(defaultSpacing()))
            LazyHorizontalGrid(
                rows = GridCells.Fixed(2),
                modifier = Modifier.height(120.dp),
                horizontalArrangement = Arrangement.spacedBy(defaultSpacing()),
                verticalArrangement = Arrangement.spacedBy(smallSpacing()),
            ) {
                items(cast) { member ->
                    Text(text = member.toString())
                }
            }
        }

        @Composable
        fun PlayPauseButton(isPlaying: Boolean, onPlayPause: () -> Unit) {
            // Modifier order matters here: clip comes before clickable so the touch ripple stays
            // inside the circle, and padding comes last so the 36 dp icon sits inset within the
            // tinted background.
            Box(
                modifier = Modifier
                    .border(1.dp, ComposeColor.White.copy(alpha = 0.35f), CircleShape)
                    .clip(CircleShape)
                    .clickable { onPlayPause() }
                    .background(ComposeColor.White.copy(alpha = 0.3f))
                    .padding(defaultSpacing())
            ) {
                // The icon shows the action a tap would take: pause while playing, play while
                // stopped; the tap itself only forwards to onPlayPause.
                if (isPlaying) {
                    Icon(
                        imageVector = MediaComposeUtils.pauseIcon(),
                        contentDescription = "Pause",
                        modifier = Modifier.size(36.dp)
                    )
                } else {
                    Icon(
                        imageVector = MediaComposeUtils.playIcon(),
                        contentDescription = "Play",
                        modifier = Modifier.size(36.dp)
                    )
                }
            }
        }

        // Draws the bottom overlay over the video: a row of action buttons, then the play/pause
        // button beside a time and seek row, then a title line. Stream items get a LIVE label, a
        // solid red bar instead of a slider, no total time, and their id and show instead of the
        // name. Playback state is local to this composable and is shared with
        // trackPlaybackProgress by passing the same state objects.
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun PlayerOverlay(
            item: MediaItem,
            aspectRatio: String,
            showControls: Boolean = false,
            isPlaying: Boolean,
            onPlayPause: () -> Unit,
            onShowAudios: () -> Unit,
            onShowQualities: () -> Unit,
            onSplit: (() -> Unit) -> Unit,
            onChangeAspect: () -> Unit,
            onShowPremium: () -> Unit,
            onShowChannels: () -> Unit
        ) {
            val context = LocalContext.current
            // Duration starts at 1 rather than 0; displayed times and seek targets are computed as
            // seekFraction times this value.
            val duration = remember { mutableLongStateOf(1L) }
            val position = remember { mutableLongStateOf(0L) }
            val seekFraction = remember { mutableFloatStateOf(0f) }
            // True only while the user drags the slider; the displayed time and the slider then
            // follow the finger instead of the tracked position.
            val isSeeking = remember { mutableStateOf(false) }
            // Keyed on Unit, so tracking starts once when the overlay enters composition and is
            // cancelled when it leaves; recomposition does not restart it.
            LaunchedEffect(Unit) {
                trackPlaybackProgress(isSeeking, duration, position, seekFraction)
            }

            // The gradient runs from transparent at the top to mostly black at the bottom, behind
            // the white text and controls; the extra 48 dp top padding applies inside
            // overlayPadding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                ComposeColor.Transparent,
                                ComposeColor.Black.copy(alpha = 0.5f),
                                ComposeColor.Black.copy(alpha = 0.75f)
                            )
                        )
                    )
                    .padding(overlayPadding())
                    .padding(top = 48.dp)
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.align(Alignment.End),
                        horizontalArrangement = Arrangement.spacedBy(actionSpacing())
                    ) {
                        // The channels and split buttons appear only for live streams and only
                        // when showControls is true, which defaults to false.
                        if (item is Stream && showControls) {
                            OverlayActionButton(stringResource(2131820901), null, channelsIcon()) {
                                onShowChannels()
                            }
                            OverlayActionButton(stringResource(2131820962), null, splitIcon()) {
                                // The split handler receives onShowPremium as a callback, so it
                                // decides whether the premium screen is shown.
                                onSplit(onShowPremium)
                            }
                        }

                        OverlayActionButton(stringResource(R.string.qualities), null, qualityIcon()) {
                            onShowQualities()
                        }
                        OverlayActionButton(stringResource(2131820900), null, Icons.Filled.Audiotrack) {
                            onShowAudios()
                        }
                        OverlayActionButton(aspectRatio, null, Icons.Filled.AspectRatio) {
                            onChangeAspect()
                        }
                        // Picture-in-picture params need API 26; below that the button is not
                        // shown. If the context is not an Activity, the as? cast yields null and
                        // the tap does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            OverlayActionButton("Pip", null, Icons.Filled.PictureInPicture) {
                                (context as? Activity)?.enterPictureInPictureMode(
                                    PictureInPictureParams.Builder().build()
                                )
                            }
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(actionSpacing()),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlayPauseButton(isPlaying, onPlayPause)
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(defaultSpacing()),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                if (item is Stream) {
                                    Text(
                                        "LIVE",
                                        color = ComposeColor.Red,
                                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                                    )
                                } else {
                                    // While dragging, the time follows the slider instead of the player
                                    Text(
                                        formatDuration(
                                            if (isSeeking.value) (seekFraction.floatValue * duration.longValue).toLong()
                                            else position.longValue
                                        ),
                                        color = ComposeColor.White,
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                                // Streams have no seekable range, so a full-width 3 dp red bar
                                // stands in for the slider.
                                if (item is Stream) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(3.dp)
                                            .clip(RoundedCornerShape(50))
                                            .background(ComposeColor.Red)
                                    ) {
                                    }
                                } else {
                                    // The slider works on a 0..1 fraction, not on time; weight(1f)
                                    // makes it take the width left between the two time labels.
                                    Slider(
                                        value = seekFraction.floatValue,
                                        onValueChange = {
                                            isSeeking.value = true
                                            seekFraction.floatValue = it
                                        },
                                        modifier = Modifier.weight(1f),
                                        onValueChangeFinished = {
                                            seekPlayerTo((seekFraction.floatValue * duration.longValue).toLong())
                                            isSeeking.value = false
                                        },
                                        colors = SliderDefaults.colors(
                                            activeTrackColor = MaterialTheme.colorScheme.secondary,
                                            inactiveTrackColor = MaterialTheme.colorScheme.secondary
                                        ),
                                        thumb = {
                                            SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
                                        },
                                        track = { SliderDefaults.Track(sliderState = it) },
                                        valueRange = 0f..1f
                                    )
                                }
                                // The total duration label is shown only for non-stream items,
                                // mirroring the slider branch above.
                                if (item !is Stream) {
                                    Text(
                                        formatDuration(duration.longValue),
                                        color = ComposeColor.White,
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                            }
                            if (item is Stream) {
                                Row {
                                    Text(
                                        text = item.id.toString(),
                                        color = ComposeColor.White,
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                    Spacer(Modifier.width(smallSpacing()))
                                    Text(
                                        text = item.show,
                                        color = ComposeColor.White.copy(alpha = 0.75f),
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                }
                            } else {
                                Spacer(Modifier.height(smallSpacing()))
                                Text(
                                    text = item.name,
                                    color = ComposeColor.White,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                        }
                    }
                }
            }
        }

        // Collects the playlists flow and renders nothing at all until it holds a non-null value;
        // after that it shows the hint text inside a ScreenContainer.
        @Composable
        fun SearchField(viewModel: PlaylistViewModel2 = hiltViewModel(), hint: String = "") {
            val channelRaw = viewModel.playlists.collectAsState()
            val searchMode = remember { mutableStateOf(hint.isNotEmpty()) }
            if (channelRaw.value == null) return
            ScreenContainer {
                Column() {
                    Text(text = hint)
                }
            }
        }

        // Shows an info header, a divider, a message and a right-aligned row of social buttons.
        // Each button reads its link again when tapped and passes it with the composition's
        // context to SupportLinks.openContact; with every link empty the row is left empty.
        @Composable
        fun ShareOptions() {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10))
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(24.dp)
            ) {
                val context = LocalContext.current
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(infoIcon(), contentDescription = null, tint = ComposeColor.Red)
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = stringResource(2131820968),
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                Spacer(Modifier.height(4.dp))
                HorizontalDivider()
                Spacer(Modifier.height(12.dp))
                Text(text = stringResource(2131820969))
                Spacer(Modifier.height(24.dp))
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.End),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Only links that are configured get a button
                    if (SocialLinks.whatsapp.value.isNotEmpty()) {
                        SocialButton("Whatsapp") {
                            SupportLinks.openContact(context, SocialLinks.whatsapp.value)
                        }
                    }
                    if (SocialLinks.facebook.value.isNotEmpty()) {
                        SocialButton("Facebook") {
                            SupportLinks.openContact(context, SocialLinks.facebook.value)
                        }
                    }
                    if (SocialLinks.telegram.value.isNotEmpty()) {
                        SocialButton("Telegram") {
                            SupportLinks.openContact(context, SocialLinks.telegram.value)
                        }
                    }
                }
            }
        }

        // Shows a semi-transparent banner with the countdown value once the view model has loaded
        // one. Loading, running and stopping the countdown are delegated to the view model, which
        // receives the countdown and visibility states and writes to them; this composable only
        // reads them.
        @Composable
        fun CountdownDialog(
            modifier: Modifier,
            viewModel: CountdownViewModel = hiltViewModel(),
            context: Context,
            onShow: () -> Unit
        ) {
            val coroutineScope = rememberCoroutineScope()
            // -1 means no countdown loaded yet; any value of 0 or more lets the rest of the dialog
            // compose.
            val countdown = remember { mutableIntStateOf(-1) }
            val visible = remember { mutableStateOf(false) }
            // Keyed on the view model, so a different view model instance triggers a new load.
            LaunchedEffect(viewModel) {
                viewModel.loadCountdown(countdown)
            }
            // Nothing is shown until a countdown value has been loaded
            if (countdown.intValue < 0) return
            // Because these effects sit after the early return, they enter composition only once
            // countdown reaches 0 or more. If it later falls below 0 again they leave composition,
            // which runs stopCountdown and cancels the running countdown.
            DisposableEffect(Unit) {
                onDispose { viewModel.stopCountdown(countdown) }
            }
            LaunchedEffect(Unit) {
                // runCountdown receives the composable's coroutine scope, which is cancelled when
                // the dialog leaves composition, and it may call onShow.
                viewModel.runCountdown(coroutineScope, context, countdown, visible, onShow)
            }
            if (visible.value) {
                Box(
                    modifier = modifier
                        .clip(RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp))
                        .background(ComposeColor.Black.copy(alpha = 0.5f))
                        .padding(12.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The countdown value is passed as the format argument of the string resource.
                    Text(
                        text = stringResource(R.string.list_of_players, countdown.intValue),
                        color = ComposeColor.White,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }

        // A null argument is ignored. Only IOException is swallowed; any other exception thrown by
        // close propagates to the caller.
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (ignored: IOException) {
            }
        }

        // Draws an add header aligned to the top end, whose click calls onAdd, followed by either
        // a centered placeholder image and message when the list is empty or a horizontal row of
        // item names.
        @Composable
        fun ItemList(modifier: Modifier, list: List<MediaItem?>, playlistViewModel: PlaylistViewModel2, onAdd: () -> Unit) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopEnd
            ) {
                SectionHeader(
                    title = stringResource(R.string.sort_by_name),
                    icon = addIcon(),
                    onClick = { onAdd() }
                )
            }
            Spacer(Modifier.height(12.dp))
            if (list.isEmpty()) {
                // The placeholder column takes 90 percent of the available height so the image and
                // message sit near the vertical middle.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.9f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(2131231265),
                        contentDescription = null,
                        modifier = Modifier.size(92.dp)
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = stringResource(2131820926),
                        color = MaterialTheme.colorScheme.onBackground
                    )
                }
            } else {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Null entries are kept in the row and shown as empty text, so positions match
                    // the list indexes.
                    items(list) { entry ->
                        Text(text = entry?.name.orEmpty())
                    }
                }
            }
        }

        // Delegates to AppCompatResources, which also inflates vector drawables on older API
        // levels; a null result is passed through to the caller.
        fun loadDrawable(context: Context, resId: Int): Drawable? {
            return AppCompatResources.getDrawable(context, resId)
        }

        // Copies the reader's characters into a string in chunks of up to 8192. The reader is
        // neither closed nor reset, so the caller keeps ownership of it; an already-exhausted
        // reader yields an empty string.
        fun readText(reader: Reader): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var read: Int
            while (true) {
                read = reader.read(buffer)
                // Reader.read returns -1 only at end of stream; any non-negative count is copied.
                if (read < 0) {
                    break
                }
                // Only the first read characters are written, so a short final chunk does not
                // carry stale characters left in the buffer from the previous pass.
                writer.write(buffer, 0, read)
            }
            return writer.toString()
        }

        // Formats an ARGB color int as CSS-style rgba text with alpha scaled to 0..1 at three
        // decimals. Locale.US keeps the decimal point a dot whatever the device locale. Example:
        // 0x80FF0000 gives red 255, green 0, blue 0, alpha 128, and 128 / 255.0 = 0.50196, so the
        // result is rgba(255,0,0,0.502).
        fun colorToRgba(c: Int): String {
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                Color.red(c),
                Color.green(c),
                Color.blue(c),
                (Color.alpha(c) / 255.0)
            )
        }

        // Splits a packed long into its high and low ints and packs them again.
        fun repackHalves(packedLong: Long): Long {
            // shr is an arithmetic shift, and toInt keeps only the low 32 bits of the shifted
            // value, which are exactly the original high half, sign included.
            val high = (packedLong shr 32).toInt()
            // The masked low half is reinterpreted as a signed int, so 0x1_FFFFFFFF splits into
            // high 1 and low -1.
            val low = (packedLong and 4294967295L).toInt()
            return packIntPair(high, low)
        }
    }
}
