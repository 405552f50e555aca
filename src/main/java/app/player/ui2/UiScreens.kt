/*
 * Compose screens and helpers for a media player: a cast device panel driven by the cast manager's
 * discovery state, a notice banner, a playlist screen, a log viewer, actor and banner cards, and a
 * section switcher with a loading sheet. The composables read flows through the collectAsState
 * variants and redraw when those flows emit. The playlist screen returns early until its
 * preferences have loaded and a playlist with a non-zero id is selected. Alongside the UI sit
 * stateless helpers: a DASH DataSpec builder, an HTTP header merger that relies on the hop-by-hop
 * test, an EXIF-aware bitmap decoder, and packing and time-formatting utilities. formatDuration
 * feeds the cast panel's time labels, and packInts backs roundSize.
 */
package app.player.ui2

import actors.Actor
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.ConnectivityManager
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.exifinterface.media.ExifInterface
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.dash.manifest.RangedUri
import androidx.media3.exoplayer.dash.manifest.Representation
import app.cast.CastManager
import app.cast.CastStatus
import app.cast.DiscoveryState
import app.cast.UpnpDevice
import coil.compose.AsyncImage
import com.google.common.collect.ImmutableMap
import com.rallerel.model.Playlist
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import components.ActionButton
import components.PlaylistLayout
import kotlinx.coroutines.launch
import locals.LocalCastManager
import locals.LocalLogViewModel
import logs.LogLevel
import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import app.ui6.HomeSection
import app.banner.Preferences
import theme.AppColors
import app.playlist.PlaylistSelectionViewModel
import app.playlist.PlaylistViewModel3
import app.playlist.SettingsViewModel
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.Collections

@JvmField
var sLoaded = false

/**
 * Exposed as a static field in the same way as sLoaded; both flags start false when the class
 * loads.
 */
@JvmField
var sVisible = false

@Composable
fun loginButton(onLoginClick: () -> Unit) {
    // clip comes before background, so the surface colour is painted inside the rounded 10 percent
    // corners; with the order swapped, the colour would be drawn square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10))
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(2131820985),
            color = MaterialTheme.colorScheme.tertiary,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(4.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = stringResource(2131820986))
        Spacer(modifier = Modifier.height(16.dp))
        // Only the icon is drawn inside the button, and align(End) pushes it to the right edge of
        // the full-width column.
        Button(
            onClick = { onLoginClick() },
            modifier = Modifier.align(Alignment.End)
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.Login, contentDescription = null)
        }
    }
}

/**
 * Cast panel whose body depends on the discovery state: connected shows the device and transport
 * controls, connecting shows the device alone, and searching lists the devices found.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun deviceSection() {
    val castManager = LocalCastManager.current
    val discoveryState by castManager.discoveryState.collectAsStateWithLifecycle()
    // Discovered devices are kept in remembered local state so the list survives recompositions;
    // it stays empty until the first lookup returns.
    var devices by remember { mutableStateOf<List<UpnpDevice>>(emptyList()) }
    // The lookup reruns whenever the deviceEvents key changes, and it is cancelled if the panel
    // leaves composition.
    LaunchedEffect(castManager.deviceEvents) {
        devices = castManager.findDevices()
    }
    // Both values are read again on each recomposition; a null current device simply means no
    // device card is shown.
    val currentDevice = castManager.currentDevice()
    val castStatus = castManager.status.value
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        when (discoveryState) {
            DiscoveryState.CONNECTED -> {
                Column(modifier = Modifier.animateContentSize()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(2131820947),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    if (currentDevice != null) {
                        // Passing the manager makes deviceCard add a close button that disconnects
                        // this device.
                        deviceCard(currentDevice, castManager, content = {
                            Icon(imageVector = Icons.Filled.Cast, contentDescription = currentDevice.name)
                        })
                    }
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // position and duration are mutable int holders shared with the manager; the
                    // slider writes position directly while it is dragged.
                    val isPlaying = castManager.isPlaying.value
                    val position = castManager.position
                    val duration = castManager.duration
                    // Playback controls only react once the receiver reports it is ready
                    val isReady = castStatus == CastStatus.READY
                    val interactionSource = remember { MutableInteractionSource() }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = formatDuration(position.intValue),
                            modifier = if (!isReady) Modifier.alpha(0.5f) else Modifier,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // Until the receiver is ready, an indeterminate bar stands in for the
                        // slider, so no seek can be issued.
                        if (!isReady) {
                            LinearProgressIndicator(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth()
                                    .height(6.dp)
                                    .padding(6.dp)
                            )
                        } else {
                            // Dragging only updates the shared position for live feedback; seekTo
                            // runs once in onValueChangeFinished, so a drag sends one seek rather
                            // than one per frame. With a duration of 0 the range is 0..0 and the
                            // thumb stays at the start.
                            Slider(
                                value = position.intValue.toFloat(),
                                onValueChange = { position.intValue = it.toInt() },
                                modifier = Modifier
                                    .height(6.dp)
                                    .weight(1f)
                                    .padding(6.dp),
                                onValueChangeFinished = { castManager.seekTo(position.intValue) },
                                thumb = { SliderDefaults.Thumb(interactionSource = interactionSource) },
                                track = { SliderDefaults.Track(sliderState = it) },
                                valueRange = 0f..duration.intValue.toFloat()
                            )
                        }
                        Text(
                            text = formatDuration(duration.intValue),
                            modifier = if (!isReady) Modifier.alpha(0.5f) else Modifier,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Rewind, play/pause and fast-forward stay disabled until ready; the
                        // middle button toggles based on the isPlaying value read at this
                        // composition.
                        IconButton(onClick = { castManager.rewind() }, enabled = isReady) {
                            Icon(imageVector = Icons.Filled.FastRewind, contentDescription = null)
                        }
                        IconButton(
                            onClick = { if (isPlaying) castManager.pause() else castManager.play() },
                            enabled = isReady
                        ) {
                            Icon(
                                imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                                contentDescription = null
                            )
                        }
                        IconButton(onClick = { castManager.fastForward() }, enabled = isReady) {
                            Icon(imageVector = Icons.Filled.FastForward, contentDescription = null)
                        }
                        // Stop is not gated on readiness, so a session can be ended while the
                        // receiver is still loading.
                        IconButton(onClick = { castManager.stop() }) {
                            Icon(imageVector = Icons.Filled.Stop, contentDescription = null)
                        }
                    }
                }
            }
            // While a connection is in progress, the chosen device is shown with its disconnect
            // button so the attempt can be abandoned.
            DiscoveryState.CONNECTING -> {
                Column(
                    modifier = Modifier
                        .animateContentSize()
                        .padding(bottom = 16.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    Text(
                        text = stringResource(2131820669),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    if (currentDevice != null) {
                        deviceCard(currentDevice, castManager, content = {
                            Icon(imageVector = Icons.Filled.Cast, contentDescription = currentDevice.name)
                        })
                    }
                }
            }
            DiscoveryState.SEARCHING -> {
                Column(
                    modifier = Modifier
                        .animateContentSize()
                        .padding(bottom = 16.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    Text(
                        text = stringResource(2131820581),
                        modifier = Modifier.padding(start = 16.dp),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .clip(RoundedCornerShape(50))
                            .padding(10.dp)
                    )
                    // Tapping a discovered device connects to it. No disconnect
                    // button appears here, because no manager is passed.
                    for (device in devices) {
                        deviceCard(
                            device,
                            onClick = { castManager.connect(device) },
                            content = {
                                Icon(imageVector = Icons.Filled.Cast, contentDescription = device.name)
                            }
                        )
                    }
                }
            }
            // Idle, null and any other state leave the panel empty.
            DiscoveryState.IDLE -> {}
            null -> {}
            else -> {}
        }
    }
}

/**
 * Row for one device: a null name or address renders as empty text, and the row is always
 * clickable but does nothing without onClick. The trailing disconnect button appears only when a
 * manager is supplied.
 */
@Composable
fun deviceCard(
    device: UpnpDevice,
    manager: CastManager? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    ListItem(
        headlineContent = { Text(text = device.name.orEmpty()) },
        modifier = Modifier.clickable { onClick?.invoke() },
        overlineContent = { Text(text = device.address.orEmpty()) },
        leadingContent = { content() },
        trailingContent = {
            if (manager != null) {
                IconButton(onClick = { manager.disconnect(device) }) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    )
}

/**
 * Packs two ints into one long, with high in the upper 32 bits and low in the lower 32. Masking
 * low prevents sign extension: packInts(1, -1) gives 0x1_FFFFFFFF, whereas without the mask -1
 * would widen to all ones and erase the high half.
 */
fun packInts(high: Int, low: Int): Long {
    return (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)
}

/**
 * Notice banner with details and dismiss actions, gated by a stored hide flag and a stored view
 * count.
 */
@Composable
fun settingsContent(settingsViewModel: SettingsViewModel) {
    // The initial values true and Int.MAX_VALUE make the first compositions return early, so the
    // notice never flashes before the stored values arrive.
    val hidden by (settingsViewModel.noticeHideFlow as kotlinx.coroutines.flow.Flow<Boolean>).collectAsState(initial = true)
    val noticeCount by (settingsViewModel.noticeCountFlow as kotlinx.coroutines.flow.Flow<Int>).collectAsState(initial = Int.MAX_VALUE)
    // The notice is no longer shown once dismissed or after it has been seen more than twice
    if (hidden || noticeCount > 2)
        return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var visible by remember { mutableStateOf(true) }
    // Keyed on Unit, this runs once each time the notice enters composition and stores the count
    // seen then plus one; for example, a stored 1 is written back as 2.
    LaunchedEffect(Unit) {
        scope.launch { settingsViewModel.setNoticeCount(noticeCount + 1) }
    }
    if (!visible)
        return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = Icons.Filled.Info, contentDescription = null, tint = AppColors.Primary)
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = stringResource(2131820904),
            modifier = Modifier.weight(1f),
            color = Color.White,
            maxLines = 3,
            style = MaterialTheme.typography.bodySmall
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Details opens through showNoticeDetails with the current context; dismiss goes through
        // hideNotice, which drives the hidden flow read above.
        ActionButton(stringResource(2131820951), { showNoticeDetails(context) })
        Spacer(modifier = Modifier.width(6.dp))
        ActionButton(stringResource(2131820878), { settingsViewModel.hideNotice() })
    }
}

/**
 * Playlist screen: gathers the selected playlist, its details and tracks, and the settings
 * preferences, then hands them with local UI state to PlaylistLayout and playlistContent.
 */
@Composable
fun playlistScreen(
    modifier: Modifier = Modifier,
    selection: PlaylistSelectionViewModel = hiltViewModel(),
    viewModel: PlaylistViewModel3 = hiltViewModel(),
    settings: SettingsViewModel = hiltViewModel()
) {
    val playlistState = selection.selected.collectAsStateWithLifecycle(initialValue = Playlist())
    val detailsState = viewModel.details.collectAsStateWithLifecycle(initialValue = ArrayList())
    val tracksState = viewModel.tracks.collectAsStateWithLifecycle(initialValue = ArrayList())
    val preferencesState = settings.preferences.collectAsState(initial = null)
    val defaultTitle = stringResource(2131820576)
    // The title and the sheet visibility survive configuration changes through rememberSaveable,
    // while the search query and search mode start fresh.
    val title = rememberSaveable { mutableStateOf(defaultTitle) }
    val isSheetVisible = rememberSaveable { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val isSearching = remember { mutableStateOf(false) }
    val castManager = LocalCastManager.current
    val context = LocalContext.current
    // The context must be an Activity; any other host makes this cast throw.
    val window = (context as Activity).window
    val statusBarColor = AppColors.Background.copy(alpha = 0.75f).toArgb()
    // Connectivity is sampled once, on first composition, from activeNetworkInfo; offline means
    // there is no network or one that is neither connected nor connecting. Later changes come only
    // from code that writes the passed-down state.
    val isOffline = remember {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        mutableStateOf(!(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting))
    }
    // These two effects sit before the early return, so the status bar colour is applied and the
    // release is registered even while data is still loading.
    LaunchedEffect(Unit) {
        window.statusBarColor = statusBarColor
    }
    DisposableEffect(Unit) {
        // castManager.release() runs once, when this screen leaves composition.
        onDispose { castManager.release() }
    }
    // Nothing is drawn until preferences have loaded and a playlist with a non-zero id is
    // selected; a null playlist counts as id 0.
    if (preferencesState.value == null || (playlistState.value?.id ?: 0) == 0)
        return
    // Keyed on the playlist value, so the details reload whenever the selection changes.
    LaunchedEffect(playlistState.value) {
        viewModel.loadDetails(playlistState.value)
    }
    val tracks = tracksState.value
    // Null and empty lists both count as absent when the layout is told which parts exist.
    val hasTracks = tracks != null && tracks.isNotEmpty()
    val details = detailsState.value
    val hasDetails = details != null && details.isNotEmpty()
    // The callback lets the layout open or close the sheet by writing isSheetVisible.
    PlaylistLayout(true, hasTracks, hasDetails, { isSheetVisible.value = it }) {
        playlistContent(
            searchQuery = searchQuery,
            isSearching = isSearching,
            title = title,
            preferences = preferencesState,
            isSheetVisible = isSheetVisible,
            settings = settings,
            tracks = tracksState,
            details = detailsState,
            modifier = modifier,
            isOffline = isOffline
        )
    }
}

/**
 * Log viewer that keeps the chosen level in local state and reloads the logs whenever it changes.
 */
@Composable
fun statusSnackbar() {
    val logViewModel = LocalLogViewModel.current
    val logs by logViewModel.logs.collectAsStateWithLifecycle()
    val filter by logViewModel.filter.collectAsStateWithLifecycle()
    var level by remember { mutableStateOf(LogLevel.INFO) }
    // Runs on first composition with INFO and again each time the level changes, including changes
    // made by logContent through the callback below.
    LaunchedEffect(level) {
        logViewModel.load(level)
    }
    // The transparent container lets the parent's background show through.
    Scaffold(
        topBar = { LogTopBar() },
        containerColor = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onBackground
    ) { padding ->
        logContent(padding, level, { level = it }, logs, logViewModel, filter)
    }
}

/**
 * Actor tag: a label pill with a round photo layered over its left end.
 */
@Composable
fun actorCard(actor: Actor) {
    Box(contentAlignment = Alignment.CenterStart) {
        // Starting the label 36 dp in and adding 18 dp of inner padding puts the text at 54 dp,
        // beside the 56 dp circle that overlaps the pill's square start edge; only the end corners
        // are rounded.
        Column(
            modifier = Modifier
                .widthIn(min = 120.dp, max = 172.dp)
                .padding(start = 36.dp, top = 8.dp)
                .background(
                    MaterialTheme.colorScheme.background,
                    RoundedCornerShape(topEndPercent = 25, bottomEndPercent = 25)
                )
                .padding(start = 18.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
        ) {
            Text(
                text = actor.character,
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = actor.name,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // A 56 dp surface disc is drawn behind the 50 dp photo; the 3 dp start padding and the
        // Box's vertical centring leave a 3 dp ring around the photo.
        Box(
            modifier = Modifier
                .width(56.dp)
                .height(56.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surface)
        )
        // The placeholder shows while the image loads, and Crop fills the circle without
        // distortion.
        AsyncImage(
            model = actor.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 3.dp)
                .size(50.dp)
                .clip(CircleShape),
            placeholder = painterResource(2131231173),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Embeds the ads SDK's banner view. The factory runs once, when the view is created, builds a 320
 * by 50 banner for the fixed placement, and needs an Activity context.
 */
@Composable
fun bannerView(modifier: Modifier) {
    val placementId = "Banner_Android"
    AndroidView(
        factory = { context -> BannerView(context as Activity, placementId, UnityBannerSize(320, 50)) },
        modifier = modifier
    )
}

/**
 * Crossfades between home sections and, while enabled, overlays a full-screen bottom sheet with a
 * spinner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun songRow(
    section: HomeSection,
    title: String,
    preferences: Preferences?,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    AnimatedContent(
        targetState = section,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = ""
    ) { target ->
        sectionContent(target, title, preferences)
    }
    // The caller owns visibility: the sheet closes only when enabled turns false, and a dismiss
    // gesture just reports through onClick.
    if (enabled) {
        ModalBottomSheet(
            onDismissRequest = { onClick() },
            modifier = Modifier.fillMaxSize(),
            sheetState = sheetState
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * The suppressions let this code reference the standard library's internal SetBuilder; the result
 * is whatever its build() returns.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
fun <E> normalizeResponse(builder: kotlin.collections.builders.SetBuilder<E>): Set<E> {
    return builder.build()
}

/**
 * Builds a DataSpec for one segment range: the URI resolves against baseUrl, position and length
 * come from the ranged URI, and the flags pass through with an empty header map.
 */
fun buildRequest(
    representation: Representation,
    baseUrl: String,
    requestUri: RangedUri,
    flags: Int
): DataSpec {
    val builder = DataSpec.Builder()
    builder.setUri(requestUri.resolveUri(baseUrl))
    builder.setPosition(requestUri.start)
    builder.setLength(requestUri.length)
    val cacheKey = representation.cacheKey
    // Without a representation cache key, the key is the URI resolved against the first base URL,
    // so one range keeps a single cache key even when fetched from another baseUrl; an empty
    // baseUrls list throws here.
    builder.setKey(cacheKey ?: requestUri.resolveUri(representation.baseUrls[0].url).toString())
    builder.setFlags(flags)
    builder.setHttpRequestHeaders(ImmutableMap.of())
    return builder.build()
}

/**
 * Merges stored and fresh response headers: cached entries are copied first, then the network's
 * end-to-end entries other than the three content headers.
 */
fun mergeHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
    val builder = Headers.Builder()
    var index = 0
    val firstSize = cachedHeaders.size
    // Example: cached ETag a and Warning 110, with network ETag b, yield only ETag b, because the
    // warning is dropped and the cached ETag is replaced. Cached Content-Length, Content-Encoding
    // and Content-Type always stay, as do cached hop-by-hop entries.
    while (index < firstSize) {
        val name = cachedHeaders.name(index)
        val value = cachedHeaders.value(index)
        // Stale 1xx warnings are dropped; end-to-end headers present in the network response are replaced
        if ((!name.equals("Warning", true) || !value.startsWith("1")) &&
            (name.equals("Content-Length", true) ||
                name.equals("Content-Encoding", true) ||
                name.equals("Content-Type", true) ||
                !isEndToEndHeader(name) ||
                networkHeaders[name] == null)
        )
            addHeaderLenient(builder, name, value)
        index++
    }
    var secondIndex = 0
    val secondSize = networkHeaders.size
    // The network response's content headers and hop-by-hop headers are never copied, so the
    // length, encoding and type in the result are the cached ones.
    while (secondIndex < secondSize) {
        val name = networkHeaders.name(secondIndex)
        if (!name.equals("Content-Length", true) &&
            !name.equals("Content-Encoding", true) &&
            !name.equals("Content-Type", true) &&
            isEndToEndHeader(name)
        )
            addHeaderLenient(builder, name, networkHeaders.value(secondIndex))
        secondIndex++
    }
    return builder.build()
}

/**
 * Decodes the first length bytes into a bitmap and rotates it upright using the EXIF orientation
 * tag.
 */
@Throws(IOException::class)
fun decodeRotatedBitmap(length: Int, bytes: ByteArray): Bitmap {
    // A null decode becomes a ParserException, so callers get an IOException subtype instead of a
    // null bitmap.
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, length, null)
        ?: throw ParserException.createForMalformedContainer("Could not decode image data", IllegalStateException())
    // EXIF is read from the whole array, not just the first length bytes, and a missing tag counts
    // as normal orientation.
    val orientation = ByteArrayInputStream(bytes).use {
        ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    }
    // Example: tag 6 maps to 90 degrees, so a 400×300 bitmap comes back 300×400; tag 1 and
    // unmapped values leave the image as decoded.
    val rotationDegrees = when (orientation) {
        3, 4 -> 180
        6, 7 -> 90
        5, 8 -> 270
        else -> 0
    }
    if (rotationDegrees != 0) {
        val matrix = Matrix()
        matrix.postRotate(rotationDegrees.toFloat())
        // With filter set to false no bilinear filtering is applied; for right-angle turns, pixels
        // map one to one.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }
    return bitmap
}

fun intsEqual(a: Int, b: Int): Boolean {
    return a == b
}

/**
 * Returns true unless the name, compared ignoring case, is one of the eight hop-by-hop headers
 * listed; mergeHeaders uses it to decide which headers the network response may override.
 */
fun isEndToEndHeader(name: String): Boolean {
    return !(name.equals("Connection", true) ||
        name.equals("Keep-Alive", true) ||
        name.equals("Proxy-Authenticate", true) ||
        name.equals("Proxy-Authorization", true) ||
        name.equals("TE", true) ||
        name.equals("Trailers", true) ||
        name.equals("Transfer-Encoding", true) ||
        name.equals("Upgrade", true))
}

@JvmName("roundSize")
fun roundSize(size: Size): Long {
    // Math.round rounds half up to the nearest int: Size(10.4, 20.5) packs 10 and 21 as (10 shl
    // 32) or 21.
    val width = Math.round(size.width)
    val height = Math.round(size.height)
    return packInts(width, height)
}

/**
 * Collections.singleton returns an immutable one-element set and accepts null.
 */
fun singletonSet(value: Any?): Set<Any?> {
    val singleton: Set<Any?> = Collections.singleton(value)
    return singleton
}

/**
 * Formats milliseconds as HH:MM:SS using integer division, dropping leftover milliseconds.
 * Example: 3,725,400 ms is 3725 s, which prints 01:02:05. Hours are taken modulo 24, so 90,000,000
 * ms (25 h) prints 01:00:00.
 */
fun formatDuration(millis: Int): String {
    val totalSeconds = millis / 1000
    val hours = (totalSeconds / 3_600) % 24
    val minutes = (totalSeconds / 60) % 60
    val seconds = totalSeconds % 60

    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}
