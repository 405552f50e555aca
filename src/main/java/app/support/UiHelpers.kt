/*
 * Collects the Compose TV screens, list rows and small helpers used across the app. The
 * composables read view-model flows through collectAsState, draw nothing until the data they need
 * is non-null, and use per-item focus state to switch colors, icons and text. ChannelPickerOverlay
 * is built from CategoryItem and ChannelItem, and PlaylistNavigation picks the NavHost start route
 * from the stored playlists. Among the non-UI helpers, readAllBytes fills a queue of growing
 * chunks that combineBuffers joins, and parseDateToMillis splits its text with findTokenEnd before
 * matching fields. Vector icons are built once and kept in top-level nullable variables, and
 * BaseEncoder sends every primitive write to one encodeValue hook.
 */
@file:OptIn(
    ExperimentalSerializationApi::class,
    ExperimentalTvMaterial3Api::class,
    ExperimentalFoundationApi::class,
)

package app.support

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.contextmenu.ContextMenuPopup
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.contextMenuGestures
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.scrollBy
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.tv.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.tv.foundation.lazy.list.TvLazyColumn
import androidx.tv.foundation.lazy.list.items
import androidx.tv.foundation.lazy.list.rememberTvLazyListState
import androidx.tv.material3.Border
import androidx.tv.material3.ButtonColors
import androidx.tv.material3.ButtonScale
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Glow
import androidx.tv.material3.Icon
import androidx.tv.material3.IconButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.data.Category
import app.data.Channel
import app.data.ContentItem
import app.data.ContentKind
import model.NavRoute as Screen
import app.navigation.playlistGraph
import ui.LocalNavController
import app.ui.theme.UnfocusedTextColor
import app.viewmodel.ChannelsViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.PlaylistViewModel
import app.viewmodel.PlaylistsViewModel
import coil.compose.AsyncImage
import com.rallerel.MainActivity
import com.rallerel.model.Playlist
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// Icon vectors, built lazily on first use.
var volumeMuteIconCache: ImageVector? = null
var addIconCache: ImageVector? = null
var extraIconCache: ImageVector? = null
var spareIconCache: ImageVector? = null
var videoLibraryIconCache: ImageVector? = null
var reserveIconCache: ImageVector? = null

/**
 * Shows categories on the left and the channels of the chosen category on the right, opening on
 * the category and channel passed in. Picking a channel only calls onChannelSelected. The overlay
 * stays up until Back, and onHide runs after the slide-out finishes.
 */
@Composable
fun ChannelPickerOverlay(
    modifier: Modifier,
    viewModel: ChannelsViewModel = hiltViewModel(),
    channel: Channel,
    playlistId: Int,
    onChannelSelected: (Channel) -> Unit,
    onHide: () -> Unit,
) {
    val channels by viewModel.channels.collectAsState()
    val categories by viewModel.categories.collectAsState()
    val selectedCategory = remember { mutableStateOf<Category?>(null) }
    // Keyed on Unit, so loading starts once each time the overlay enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadChannels(playlistId)
    }
    // The early return skips every remember call below it. The focus requesters, list states,
    // index and visibility flag are therefore first created in the composition where both lists
    // are present, and the slide-in starts from that point.
    if (channels == null || categories == null) {
        return
    }
    val categoryChannels = remember { mutableStateOf<List<Channel>>(emptyList()) }
    val channelFocusRequester = remember { FocusRequester() }
    val categoryFocusRequester = remember { FocusRequester() }
    val visible = remember { mutableStateOf(false) }
    val selectedIndex = remember { mutableIntStateOf(0) }
    // Refills the right-hand list whenever the category changes. It keeps the channels whose
    // categoryId equals the selected id, or whose categoryId is null when no category is selected,
    // and points the index at the passed channel. Example: if that channel is at position 3 of the
    // filtered list the index is 3; if it is absent, indexOfFirst gives -1 and maxOf turns it into
    // 0.
    LaunchedEffect(selectedCategory.value) {
        val list = channels.orEmpty().filter { it.categoryId == selectedCategory.value?.id }
        categoryChannels.value = list
        selectedIndex.intValue = maxOf(list.indexOfFirst { it.id == channel.id }, 0)
    }
    // When the categories arrive, preselects the passed channel's category. If none matches, the
    // selection becomes null, and that null then filters for channels without a category.
    LaunchedEffect(categories) {
        selectedCategory.value = categories.orEmpty().firstOrNull { it.id == channel.categoryId }
    }
    // Slides in from below; once hidden again the overlay reports itself closed.
    val offsetY by animateDpAsState(
        targetValue = if (visible.value) 0.dp else 250.dp,
        animationSpec = tween(500),
        label = "",
        finishedListener = {
            if (!visible.value) {
                // The listener fires after every finished animation, including the opening one.
                // The visible check limits onHide to the closing run.
                onHide()
            }
        },
    )
    val scope = rememberCoroutineScope()
    val channelListState = rememberTvLazyListState()
    val categoryListState = rememberTvLazyListState()
    // Back does not remove the overlay at once: it only reverses the slide, and onHide follows
    // when that animation ends.
    BackHandler {
        visible.value = false
    }
    // The Row fills half of the parent's height and is pushed down by offsetY, which is 0dp when
    // shown and 250dp when hidden.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(0.5f)
            .offset(x = 0.dp, y = offsetY)
            .background(
                Brush.verticalGradient(
                    0.05f to Color.Transparent,
                    0.2f to Color.Black.copy(alpha = 0.3f),
                ),
            )
            .padding(start = 32.dp, top = 48.dp, end = 32.dp),
    ) {
        TvLazyColumn(
            modifier = Modifier
                .focusRequester(categoryFocusRequester)
                .width(150.dp)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // When the category column gains focus, it scrolls to the selected
                        // category and then requests focus for the column again once the scroll is
                        // done. With no selection, indexOf returns -1 and maxOf makes it 0.
                        scope.launch {
                            categoryListState.scrollToItem(
                                maxOf(categories.orEmpty().indexOf(selectedCategory.value), 0),
                            )
                            categoryFocusRequester.requestFocus()
                        }
                    }
                },
            state = categoryListState,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A click only changes the selection. The effects keyed on the category then refill
            // the channel list and move focus into it.
            items(categories.orEmpty()) { category ->
                CategoryItem(category, category == selectedCategory.value) {
                    selectedCategory.value = category
                }
            }
        }
        Spacer(Modifier.width(8.dp))
        TvLazyColumn(
            modifier = Modifier.focusRequester(channelFocusRequester),
            state = channelListState,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The current channel is marked by equality with the passed channel, not by
            // selectedIndex.
            items(categoryChannels.value) { item ->
                ChannelItem(item, item == channel) {
                    onChannelSelected(item)
                }
            }
        }
    }
    // Keyed on both the category and the index. Switching categories therefore scrolls the channel
    // list and pulls focus into it even when the index stays the same.
    LaunchedEffect(selectedCategory.value, selectedIndex.intValue) {
        channelListState.scrollToItem(selectedIndex.intValue)
        channelFocusRequester.requestFocus()
    }
    // Flipping visible after the first composition moves the animation target from 250dp to 0dp,
    // which starts the 500 ms slide-in.
    LaunchedEffect(Unit) {
        visible.value = true
    }
}

/**
 * Draws the context menu only while the state's status is Open. For any other status it emits
 * nothing.
 */
@Composable
fun ContextMenuPopupIfOpen(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    contextMenuBuilderBlock: ContextMenuScope.() -> Unit,
) {
    val status = state.status
    if (status !is ContextMenuState.Status.Open) {
        return
    }
    // A new position provider is made for each Open status, so a menu reopened at another point is
    // anchored at the new offset, rounded to whole pixels.
    val popupPositionProvider = remember(status) {
        ContextMenuPopupPositionProvider(status.offset.round())
    }
    ContextMenuPopup(popupPositionProvider, onDismiss, modifier, contextMenuBuilderBlock)
}

/**
 * Wraps content so that gestures on it open the menu held in state. With enabled false the gesture
 * modifier is left off, but a menu already open in state is still drawn.
 */
@Composable
fun ContextMenuBox(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    contextMenuBuilderBlock: ContextMenuScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    val gestureModifier = if (enabled) modifier.contextMenuGestures(state) else modifier
    // propagateMinConstraints passes the Box's minimum size on to content, so content fills at
    // least the space the caller reserved.
    Box(gestureModifier, propagateMinConstraints = true) {
        content()
        ContextMenuPopupIfOpen(state, onDismiss, contextMenuBuilderBlock = contextMenuBuilderBlock)
    }
}

@Composable
fun PlaylistHomeScreen(
    playlistViewModel: PlaylistViewModel = hiltViewModel(),
    libraryViewModel: LibraryViewModel = hiltViewModel(),
) {
    // Until the flow emits, the default Playlist() stands in. A playlist id of 0 is treated below
    // as nothing loaded, and the screen then draws nothing.
    val playlist by playlistViewModel.playlist.collectAsState(Playlist())
    libraryViewModel.recent.collectAsState(ArrayList())
    libraryViewModel.favorites.collectAsState(ArrayList())
    // The tab index starts at 1 while the screen starts at null, so the content area shows
    // ScreenContent(null) until a tab is chosen.
    val selectedTab = remember { mutableIntStateOf(1) }
    val selectedScreen = remember { mutableStateOf<Screen?>(null) }
    // Built once from the Screen entries flagged showInTabs, in declaration order; tab index i
    // maps to tabs.value[i].
    val tabs = remember {
        val visibleScreens = ArrayList<Screen>()
        for (screen in Screen.entries) {
            if (screen.showInTabs) {
                visibleScreens.add(screen)
            }
        }
        mutableStateOf<List<Screen>>(visibleScreens)
    }
    val searchQuery = remember { mutableStateOf("") }
    if (playlist.id == 0) {
        return
    }
    Box(
        Modifier.background(
            Brush.verticalGradient(listOf(Color(0xFF051820), Color(0xFF030E13))),
        ),
    ) {
        Column {
            TabBar(
                Modifier.padding(horizontal = 48.dp, vertical = 8.dp),
                selectedTab.intValue,
                tabs.value,
                { index ->
                    selectedTab.intValue = index
                    // Index and screen are set together so that the bar highlight and the shown
                    // content stay in step.
                    selectedScreen.value = tabs.value[index]
                },
            )
            // AnimatedContent is keyed on the selected screen, so each tab change animates the old
            // screen out and the new one in.
            AnimatedContent(targetState = selectedScreen.value, label = "") { screen ->
                ScreenContent(screen)
            }
        }
    }
}

/**
 * Builds a TV icon button from a clickable Surface. The given ButtonColors and ButtonScale are
 * carried into each matching surface state, and every state uses IconButtonDefaults' container
 * shape and medium size.
 */
@Composable
fun TvIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    scale: ButtonScale = IconButtonDefaults.scale(),
    colors: ButtonColors = IconButtonDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val shape = IconButtonDefaults.ContainerShape
    // The focused-disabled state is the only one with a border: 2dp of the theme border color at
    // 20% opacity. All other states use Border.None, and glow is off throughout.
    val focusedDisabledBorder = Border(
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.border.copy(alpha = 0.2f)),
        shape = shape,
    )
    Surface(
        onClick = onClick,
        modifier = modifier
            .semantics(mergeDescendants = false) { role = Role.Button }
            .size(IconButtonDefaults.MediumButtonSize),
        onLongClick = null,
        enabled = true,
        shape = ClickableSurfaceDefaults.shape(
            shape = shape,
            focusedShape = shape,
            pressedShape = shape,
            disabledShape = shape,
            focusedDisabledShape = shape,
        ),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            focusedContainerColor = colors.focusedContainerColor,
            focusedContentColor = colors.focusedContentColor,
            pressedContainerColor = colors.pressedContainerColor,
            pressedContentColor = colors.pressedContentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor,
        ),
        scale = ClickableSurfaceDefaults.scale(
            scale = scale.scale,
            focusedScale = scale.focusedScale,
            pressedScale = scale.pressedScale,
            disabledScale = scale.disabledScale,
            focusedDisabledScale = scale.focusedDisabledScale,
        ),
        border = ClickableSurfaceDefaults.border(
            border = Border.None,
            focusedBorder = Border.None,
            pressedBorder = Border.None,
            disabledBorder = Border.None,
            focusedDisabledBorder = focusedDisabledBorder,
        ),
        glow = ClickableSurfaceDefaults.glow(
            glow = Glow.None,
            focusedGlow = Glow.None,
            pressedGlow = Glow.None,
        ),
        interactionSource = interactionSource,
    ) {
        content()
    }
}

/**
 * Starts from Json.Default's settings, applies builderAction on top and returns a new instance;
 * Json.Default itself is left unchanged.
 */
fun createJson(builderAction: JsonBuilder.() -> Unit): Json {
    return Json(Json.Default, builderAction)
}

@Composable
fun PlaylistNavigation(
    activity: MainActivity,
    navController: NavHostController,
    playlist: Playlist?,
    startRoute: String,
) {
    // Taken from the activity, so this is the same view-model instance the activity and its other
    // callers get.
    val playlistsViewModel by activity.viewModels<PlaylistsViewModel>()
    val playlists = playlistsViewModel.playlists.collectAsState()
    // Waits for the first non-null list before creating the NavHost, so the start destination is
    // decided from loaded data.
    if (playlists.value == null) {
        return
    }
    // Stays 0 unless the default-playlist branch below runs.
    var defaultPlaylistId = 0
    // Rules, checked in order: an explicit route wins; a passed playlist opens the add screen; an
    // empty list opens the playlist list; a playlist marked default opens that playlist; otherwise
    // the list opens. Example: with an empty startRoute, a null playlist and playlists [id 3, id 7
    // marked default], the start is Screen.Playlist.route and defaultPlaylistId is 7.
    val startDestination = when {
        startRoute.length > 0 -> startRoute
        playlist != null -> Screen.PlaylistsAdd.route
        playlists.value!!.isEmpty() -> Screen.Playlists.route
        playlists.value!!.any { it.isDefault } -> {
            defaultPlaylistId = playlists.value!!.first { it.isDefault }.id
            Screen.Playlist.route
        }
        else -> Screen.Playlists.route
    }
    // Colors come from the Material 3 theme, not from the TV MaterialTheme imported in this file.
    val appColors = androidx.compose.material3.MaterialTheme.colorScheme
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.background(
            Brush.verticalGradient(
                0.05f to appColors.surface,
                0.15f to appColors.background,
            ),
        ),
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) {
        // The chosen default id and the passed playlist are handed to the graph builder.
        playlistGraph(defaultPlaylistId, playlist)
    }
}

/**
 * Poster card for one content item; a click navigates to the route that kind builds for data.
 */
@Composable
fun ContentCard(
    data: ContentItem,
    kind: ContentKind,
    modifier: Modifier = Modifier,
    index: Int = -1,
    onFocused: () -> Unit = {},
    requestFocus: Boolean = false,
) {
    val navController = LocalNavController.current
    val focusedGlow = Glow(
        elevationColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        elevation = 12.dp,
    )
    val focusRequester = remember { FocusRequester() }
    val focused = remember { mutableStateOf(false) }
    Column(modifier) {
        // A width of 124dp at aspect ratio 0.67 gives a height of about 185dp (124 / 0.67). A
        // focused scale of 1.0 keeps the card at the same size, so focus shows only through the
        // white 2dp border and the glow.
        Card(
            onClick = { navController.navigate(kind.route(data)) },
            modifier = Modifier
                .padding(4.dp)
                .width(124.dp)
                .aspectRatio(0.67f)
                .onFocusChanged { focusState ->
                    focused.value = focusState.isFocused
                    // focused tracks both gaining and losing focus for the poster and caption,
                    // while onFocused runs only on gaining it.
                    if (focusState.isFocused) {
                        onFocused()
                    }
                }
                .focusRequester(focusRequester),
            shape = CardDefaults.shape(
                shape = RoundedCornerShape(5),
                focusedShape = RoundedCornerShape(5),
            ),
            colors = CardDefaults.colors(containerColor = Color.Transparent),
            scale = CardDefaults.scale(focusedScale = 1.0f),
            border = CardDefaults.border(
                border = Border.None,
                focusedBorder = Border(BorderStroke(2.dp, Color.White)),
            ),
            glow = CardDefaults.glow(glow = Glow.None, focusedGlow = focusedGlow),
        ) {
            ContentPoster(data, index, focused.value)
        }
        Spacer(Modifier.height(4.dp))
        // Only the focused card shows its name, limited to two lines and ending in an ellipsis.
        Text(
            text = if (focused.value) data.name else "",
            modifier = Modifier.width(124.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    // Runs only on the first composition, so setting requestFocus to true later does not move
    // focus.
    LaunchedEffect(Unit) {
        if (requestFocus) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Row for one category. The text is theme primary when selected, otherwise white when focused,
 * otherwise UnfocusedTextColor. A right arrow appears only while the row is focused.
 */
@Composable
fun CategoryItem(category: Category, selected: Boolean, onClick: () -> Unit) {
    val focused = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // clickable makes the row focusable for D-pad input and handles the click. indication null
    // removes the press effect, leaving the color change as the only feedback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focused.value = it.isFocused }
            .clickable(interactionSource = interactionSource, indication = null) { onClick() }
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val textColor = if (selected) {
            MaterialTheme.colorScheme.primary
        } else if (focused.value) {
            Color.White
        } else {
            UnfocusedTextColor
        }
        Text(category.name, color = textColor)
        if (focused.value) {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                null,
                Modifier.size(20.dp),
                tint = Color.White,
            )
        }
    }
}

@Composable
fun ChannelItem(channel: Channel, selected: Boolean, onClick: () -> Unit) {
    val focused = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        Modifier
            .onFocusChanged { focused.value = it.isFocused }
            .clickable(interactionSource = interactionSource, indication = null) { onClick() },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // On focus the 28dp logo is replaced by a 32dp play icon and the gap shrinks from 16dp
            // to 12dp. Both 28 + 16 and 32 + 12 come to 44dp, so the name does not shift.
            if (focused.value) {
                Icon(Icons.Filled.PlayArrow, null, Modifier.size(32.dp), tint = Color.White)
            } else {
                // The logo gets a 30%-white SrcAtop tint, which recolors its opaque pixels while
                // leaving transparent areas clear.
                AsyncImage(
                    model = channel.logo,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    colorFilter = ColorFilter.tint(Color.White.copy(alpha = 0.3f), BlendMode.SrcAtop),
                )
            }
            Spacer(Modifier.width(if (focused.value) 12.dp else 16.dp))
            val nameStyle = if (focused.value) {
                MaterialTheme.typography.titleLarge
            } else {
                MaterialTheme.typography.bodyMedium
            }
            val nameColor = if (selected) {
                MaterialTheme.colorScheme.primary
            } else if (focused.value) {
                Color.White
            } else {
                UnfocusedTextColor
            }
            // Weights 2 and 4 split the width left after the icon and spacers into thirds: one
            // third for the name and two for the program.
            Text(
                text = channel.name,
                modifier = Modifier.weight(2.0f),
                color = nameColor,
                maxLines = 1,
                style = nameStyle,
            )
            Spacer(Modifier.width(16.dp))
            val program = channel.currentProgram
            // An empty program string is replaced by a string resource.
            val programText = if (program.length == 0) stringResource(2131820875) else program
            Text(
                text = programText,
                modifier = Modifier.weight(4.0f),
                color = if (focused.value) Color.White else UnfocusedTextColor,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

suspend fun awaitLifecycleStarted(lifecycle: Lifecycle) {
    // STARTED or RESUMED returns at once; only earlier states suspend.
    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
        return
    }
    // Kept outside the suspend block so the finally clause can remove the observer whether the
    // wait ended through onStart or through cancellation.
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = object : DefaultLifecycleObserver {
                // Resumes the waiting coroutine on the first ON_START. The observer is removed
                // right after, so it cannot resume the coroutine a second time.
                override fun onStart(owner: LifecycleOwner) {
                    continuation.resume(Unit)
                }
            }
            observer = startObserver
            lifecycle.addObserver(startObserver)
        }
    } finally {
        observer?.let { lifecycle.removeObserver(it) }
    }
}

/**
 * Rejects a scroller measured with an unbounded size along its scroll axis; Int.MAX_VALUE is the
 * value Constraints uses for unbounded. Any orientation other than Vertical is checked on width.
 */
fun checkScrollableConstraints(constraints: Constraints, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        if (constraints.maxHeight == Int.MAX_VALUE) {
            throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (constraints.maxWidth == Int.MAX_VALUE) {
        throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

/**
 * Joins the queued chunks into one array of totalLength bytes, taking them in queue order and
 * removing them from the queue. When the first chunk's size already equals totalLength, that chunk
 * is returned as it is. Otherwise copyOf sizes the result and keeps the first chunk's bytes, and
 * later chunks fill the rest. Example: chunks of 128 and 512 bytes with totalLength 300 copy all
 * 128, then 172 of the 512.
 */
fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
    if (buffers.isEmpty()) {
        return ByteArray(0)
    }
    val first = buffers.remove()
    if (first.size == totalLength) {
        return first
    }
    // Negative when totalLength is shorter than the first chunk. In that case copyOf truncates and
    // the loop never runs. An empty stream from readAllBytes, one 128-byte chunk with totalLength
    // 0, yields an empty array this way.
    var remaining = totalLength - first.size
    val result = first.copyOf(totalLength)
    while (remaining > 0) {
        // remove throws if the queue runs out before remaining reaches 0, so totalLength must not
        // exceed the bytes the chunks hold.
        val buffer = buffers.remove()
        val count = minOf(remaining, buffer.size)
        System.arraycopy(buffer, 0, result, totalLength - remaining, count)
        remaining -= count
    }
    return result
}

/**
 * Under neverEqualPolicy every write of Unit counts as a change, so readers are invalidated even
 * though the value never differs; triggerUpdate performs that write.
 */
fun neverEqualUnitState(): MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy())

/**
 * On API 31 and above, the configuration's fontWeightAdjustment, which carries the system
 * bold-text setting, is passed to the interceptor. Older versions pass 0, so weights are left as
 * requested.
 */
fun createFontFamilyResolver(context: Context): FontFamily.Resolver {
    val fontLoader = AndroidFontLoader(context)
    val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) {
        context.resources.configuration.fontWeightAdjustment
    } else {
        0
    }
    return FontFamilyResolverImpl(fontLoader, AndroidFontResolveInterceptor(fontWeightAdjustment))
}

/**
 * Resolves against the application context's files directory, so any Context gives the same
 * location, <filesDir>/datastore/<fileName>. The name is appended as given.
 */
fun getDataStoreFile(context: Context, fileName: String): File {
    return File(context.applicationContext.filesDir, "datastore/$fileName")
}

/**
 * Scans str from i2 up to i3 and returns the first index whose class matches z1, or i3 if none
 * does. A character counts as a delimiter when it is a tab or in the range 32 to 126 and is not a
 * letter, a digit or ':'. The test passes when "is a delimiter" equals z1, so true finds a token's
 * end and false finds the next token's start. Example: in "12:30:00 GMT" from 0 with z1 true, ':'
 * stays in the token and the space at index 8 is returned.
 */
fun findTokenEnd(z1: Boolean, str: String, i2: Int, i3: Int): Int {
    var i2 = i2
    while (i2 < i3) {
        val charAt = str.get(i2)
        if (((charAt.code >= 32 || charAt.code == 9) && charAt.code < 127 && !('0'.code <= charAt.code && charAt.code < 58) && !(97 <= charAt.code && charAt.code < 123) && !(65 <= charAt.code && charAt.code < 91) && charAt != ':').not() == z1.not()) {
            return i2
        }
        i2++
    }
    return i3
}

/**
 * True when current equals other, or when one pair of parentheses encloses all of current and the
 * trimmed inside equals other. Examples: "( a+b )" against "a+b" gives true; "(a)(b)" fails
 * because the depth falls back to 0 before the last character; "((x))" against "x" is false
 * because only one layer is removed. A null other never matches.
 */
fun isSameOrWrapped(current: String, other: String?): Boolean {
    if (current == other) {
        return true
    }
    if (current.length == 0) {
        return false
    }
    var level = 0
    for ((index, c) in current.withIndex()) {
        // Requiring '(' first puts the depth at 1 from the start, so only the final ')' may bring
        // it back to 0.
        if (index == 0 && c != '(') {
            return false
        }
        if (c == '(') {
            level++
        } else if (c == ')') {
            level--
            if (level == 0 && index != current.length - 1) {
                return false
            }
        }
    }
    // A nonzero depth here means unbalanced parentheses, which gives false.
    if (level == 0) {
        // The string is wrapped in one pair of parentheses: compare what is inside.
        return t1Inner(current).trim() == other
    }
    return false
}

/**
 * Needs a length of at least 2. isSameOrWrapped calls it only after seeing a leading '(' and a
 * closing ')' in the last position.
 */
private fun t1Inner(current: String): String = current.substring(1, current.length - 1)

/**
 * Read-modify-write through updateData: transform edits a mutable copy of the current preferences,
 * and that copy becomes the stored value, which is also returned. DataStore runs updateData calls
 * one at a time, and an exception from transform leaves the stored data unchanged.
 */
suspend fun editDataStore(
    dataStore: DataStore<Preferences>,
    transform: suspend (MutablePreferences) -> Unit,
): Preferences {
    return dataStore.updateData { preferences ->
        preferences.toMutablePreferences().also { transform(it) }
    }
}

/**
 * Values that are the same reference, including two nulls, are equal. Otherwise a must be non-null
 * and its equals decides; for example, (null, "x") is false without calling equals.
 */
fun equalsNullable(a: Any?, b: Any?): Boolean = (a === b || ((a != null) && (a == b)))

/**
 * Returns the cached vector after the first call. The path traces a plus in the 24x24 viewport: a
 * horizontal bar from x 5 to 19 between y 11 and 13, crossed by a vertical bar from y 5 to 19
 * between x 11 and 13.
 */
fun addIcon(): ImageVector {
    addIconCache?.let { return it }
    val builder = ImageVector.Builder(
        name = "Filled.Add",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    )
    val fill = SolidColor(Color.Black)
    val path = PathBuilder()
    path.moveTo(19.0f, 13.0f)
    path.horizontalLineToRelative(-6.0f)
    path.verticalLineToRelative(6.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(-6.0f)
    path.horizontalLineTo(5.0f)
    path.verticalLineToRelative(-2.0f)
    path.horizontalLineToRelative(6.0f)
    path.verticalLineTo(5.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(6.0f)
    path.horizontalLineToRelative(6.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = fill)
    return builder.build().also { addIconCache = it }
}

/**
 * Three subpaths: an L-shaped back frame along the left and bottom edges, a rounded front
 * rectangle from (6,2) to (22,18), and a triangle at (12,5.5), (18,10) and (12,14.5). The
 * rectangle and the triangle wind in opposite directions, so under NonZero fill the triangle is
 * cut out of the rectangle.
 */
fun videoLibraryIcon(): ImageVector {
    videoLibraryIconCache?.let { return it }
    val builder = ImageVector.Builder(
        name = "Filled.VideoLibrary",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    )
    val fill = SolidColor(Color.Black)
    val path = PathBuilder()
    path.moveTo(4.0f, 6.0f)
    path.lineTo(2.0f, 6.0f)
    path.verticalLineToRelative(14.0f)
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.horizontalLineToRelative(14.0f)
    path.verticalLineToRelative(-2.0f)
    path.lineTo(4.0f, 20.0f)
    path.lineTo(4.0f, 6.0f)
    path.close()
    path.moveTo(20.0f, 2.0f)
    path.lineTo(8.0f, 2.0f)
    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    path.verticalLineToRelative(12.0f)
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.horizontalLineToRelative(12.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.lineTo(22.0f, 4.0f)
    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    path.close()
    path.moveTo(12.0f, 14.5f)
    path.verticalLineToRelative(-9.0f)
    path.lineToRelative(6.0f, 4.5f)
    path.lineToRelative(-6.0f, 4.5f)
    path.close()
    builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = fill)
    return builder.build().also { videoLibraryIconCache = it }
}

/**
 * Builds the node list directly instead of through PathBuilder, tracing a speaker outline through
 * (7,9), (7,15), (11,15), (16,20), (16,4) and (11,9). autoMirror true lets the icon flip in
 * right-to-left layouts.
 */
fun volumeMuteIcon(): ImageVector {
    volumeMuteIconCache?.let { return it }
    val builder = ImageVector.Builder(
        name = "AutoMirrored.Filled.VolumeMute",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = true,
    )
    val fill = SolidColor(Color.Black)
    val nodes = ArrayList<PathNode>(32)
    nodes.add(PathNode.MoveTo(7.0f, 9.0f))
    nodes.add(PathNode.RelativeVerticalTo(6.0f))
    nodes.add(PathNode.RelativeHorizontalTo(4.0f))
    nodes.add(PathNode.RelativeLineTo(5.0f, 5.0f))
    nodes.add(PathNode.VerticalTo(4.0f))
    nodes.add(PathNode.RelativeLineTo(-5.0f, 5.0f))
    nodes.add(PathNode.HorizontalTo(7.0f))
    nodes.add(PathNode.Close)
    builder.addPath(pathData = nodes, pathFillType = PathFillType.NonZero, fill = fill)
    return builder.build().also { volumeMuteIconCache = it }
}

/**
 * Folds the high 32 bits into the low 32 with xor, then keeps the low half. Example: 0x100000001
 * gives 1 xor 1 = 0.
 */
fun Long.hashLong() = (this xor (this ushr 32)).toInt()

fun triggerUpdate(state: MutableState<Unit>) {
    state.value = Unit
}

/**
 * Adds accessibility semantics to a lazy list: key-to-index lookup, a scroll axis range and, when
 * user scrolling is on, scrollBy and scrollToIndex actions.
 */
@Composable
fun Modifier.scrollableListSemantics(
    itemProviderLambda: () -> LazyLayoutItemProvider,
    state: LazyLayoutSemanticState,
    orientation: Orientation,
    userScrollEnabled: Boolean,
    reverseScrolling: Boolean,
): Modifier {
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt only when one of these four keys changes. The item count and scroll position are
    // read inside the lambdas, so they are current whenever a lambda runs.
    val semanticsModifier = remember(itemProviderLambda, state, orientation, userScrollEnabled) {
        val isVertical = orientation == Orientation.Vertical
        // A linear scan over the current item provider that returns -1 when no item has the key.
        val indexForKeyMapping: (Any) -> Int = { needle ->
            val itemProvider = itemProviderLambda()
            var result = -1
            for (index in 0 until itemProvider.itemCount) {
                if (itemProvider.getKey(index) == needle) {
                    result = index
                    break
                }
            }
            result
        }
        // While the list can scroll forward, the maximum is reported as the item count. At the end
        // it equals the current value, so the list reads as fully scrolled.
        val accessibilityScrollState = ScrollAxisRange(
            value = { state.pullOffset() },
            maxValue = {
                if (state.canScrollForward) itemProviderLambda().itemCount.toFloat() else state.pullOffset()
            },
            reverseScrolling = reverseScrolling,
        )
        // Scrolls along the list's own axis and ignores the other delta. The animation is launched
        // and true is returned at once, before the scroll completes.
        val scrollByAction: ((Float, Float) -> Boolean)? = if (userScrollEnabled) {
            { x, y ->
                val delta = if (isVertical) y else x
                coroutineScope.launch { state.animateScrollBy(delta) }
                true
            }
        } else {
            null
        }
        val scrollToIndexAction: ((Int) -> Boolean)? = if (userScrollEnabled) {
            { index ->
                coroutineScope.launch { state.scrollToItem(index) }
                true
            }
        } else {
            null
        }
        val lazyCollectionInfo = state.collectionInfo()
        Modifier.semantics(mergeDescendants = false) {
            indexForKey(indexForKeyMapping)
            if (isVertical) {
                verticalScrollAxisRange = accessibilityScrollState
            } else {
                horizontalScrollAxisRange = accessibilityScrollState
            }
            // Each action is registered only when it is non-null, which means only when
            // userScrollEnabled is true.
            if (scrollByAction != null) {
                scrollBy(action = scrollByAction)
            }
            if (scrollToIndexAction != null) {
                scrollToIndex(action = scrollToIndexAction)
            }
            collectionInfo = lazyCollectionInfo
        }
    }
    return this.then(semanticsModifier)
}

/**
 * Parses a date from str up to limit and returns epoch milliseconds from a GregorianCalendar
 * constructed with bb.b_2.e. Tokens are cut with findTokenEnd and tried against four patterns in
 * order. Each pattern fills its fields only the first time it matches; once a field is set, later
 * tokens fall through to the next check. A missing or out-of-range field makes require throw
 * IllegalArgumentException.
 */
fun parseDateToMillis(limit: Int, str: String): Long {
    // Skips leading delimiters to reach the first token's start.
    var pos = findTokenEnd(false, str, 0, limit)
    val matcher = ab.p_2.m.matcher(str)
    var year = -1
    var hour = -1
    var dayOfMonth = -1
    var month = -1
    var minute = -1
    var second = -1
    while (pos < limit) {
        // The token runs from pos to the next delimiter. The search starts at pos + 1 because pos
        // is already a token character.
        val tokenEnd = findTokenEnd(true, str, pos + 1, limit)
        // The region limits matches() to the current token, so a pattern has to match the whole
        // token.
        matcher.region(pos, tokenEnd)
        // usePattern switches the pattern on the same matcher, so one matcher serves all four
        // checks. Hour, minute and second come from groups 1 to 3.
        if (hour == -1 && matcher.usePattern(ab.p_2.m).matches()) {
            hour = matcher.group(1).toInt()
            minute = matcher.group(2).toInt()
            second = matcher.group(3).toInt()
        } else if (dayOfMonth == -1 && matcher.usePattern(ab.p_2.l).matches()) {
            dayOfMonth = matcher.group(1).toInt()
        } else if (month == -1 && matcher.usePattern(ab.p_2.k).matches()) {
            val monthString = matcher.group(1).lowercase(Locale.US)
            // Each month name takes four characters of the pattern.
            month = ab.p_2.k.pattern().indexOf(monthString) / 4
        } else if (year == -1 && matcher.usePattern(ab.p_2.j).matches()) {
            year = matcher.group(1).toInt()
        }
        // Skips the delimiters after the token. pos reaches limit when no token remains, which
        // ends the loop.
        pos = findTokenEnd(false, str, tokenEnd + 1, limit)
    }
    // Two-digit years 70 to 99 map to 1970 to 1999, and 0 to 69 map to 2000 to 2069; for example,
    // 94 becomes 1994 and 5 becomes 2005. Four-digit years pass both checks unchanged.
    if (70 <= year && year < 100) {
        year += 1900
    }
    if (year >= 0 && year < 70) {
        year += 2000
    }
    // A year still at -1, meaning none was found, fails here, as does any year before 1601.
    require(year >= 1601)
    require(month != -1)
    require(dayOfMonth in 1..31)
    require(hour in 0..23)
    require(minute in 0..59)
    require(second in 0..59)
    val calendar = GregorianCalendar(bb.b_2.e)
    // Non-lenient, so a day that does not exist in the month makes timeInMillis throw instead of
    // rolling over into the next month.
    calendar.isLenient = false
    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, month - 1)
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, second)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/**
 * postDelayed with zero delay queues the runnable on the main looper. It runs on a later pass even
 * when called from the main thread, never inline.
 */
fun postOnMainThread(runnable: Runnable) {
    Handler(Looper.getMainLooper()).postDelayed(runnable, 0L)
}

/**
 * These helpers return Unit, not Nothing, so the compiler does not treat code after a call as
 * unreachable.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalStateWithMessage(message: String) {
    throw IllegalStateException(message)
}

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

/**
 * Reads the stream to its end into one array, throwing OutOfMemoryError if it holds more than
 * 2147483639 bytes. Chunks start at 128 bytes (highestOneBit(0) is 0, so maxOf picks 128) and grow
 * fourfold below 4096, then double: 128, 512, 2048, 8192, 16384, and so on. Each chunk is queued
 * before it is filled, and combineBuffers later takes only the bytes actually read.
 */
@Throws(IOException::class)
fun readAllBytes(input: InputStream): ByteArray {
    val buffers = ArrayDeque<ByteArray>(20)
    var bufferSize = minOf(8192, maxOf(128, Integer.highestOneBit(0) * 2))
    var totalLength = 0
    while (totalLength < 2147483639) {
        // The final chunk is shortened so the total never goes past the cap.
        val chunkSize = minOf(bufferSize, 2147483639 - totalLength)
        val buffer = ByteArray(chunkSize)
        buffers.add(buffer)
        var offset = 0
        // read may return fewer bytes than requested, so this loop keeps filling the same chunk
        // until it is full or the stream ends.
        while (offset < chunkSize) {
            val read = input.read(buffer, offset, chunkSize - offset)
            if (read == -1) {
                return combineBuffers(buffers, totalLength)
            }
            offset += read
            totalLength += read
        }
        // Grow the next chunk, saturating at the Int range.
        val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
        bufferSize = if (nextSize > 2147483647L) {
            Int.MAX_VALUE
        } else if (nextSize < -2147483648L) {
            Int.MIN_VALUE
        } else {
            nextSize.toInt()
        }
    }
    // Reached only after exactly the cap has been read; one more byte means the input is larger
    // than this reader will return.
    if (input.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return combineBuffers(buffers, 2147483639)
}

/**
 * Base for encoders in which structures and collections reuse this same instance. Every primitive
 * encode call goes to encodeValue, which throws SerializationException unless a subclass overrides
 * it. Each *Element call first runs the no-op encodeElement hook and then the matching value
 * method. Enums are written as their index, nulls throw, and default values are always written.
 */
abstract class BaseEncoder : Encoder, CompositeEncoder {

    /**
     * Inline values are written through this encoder with no wrapper.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        return this
    }

    override fun encodeLong(value: Long) {
        encodeValue(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    /**
     * Marks the parent's slot, then calls encodeInline on the element's descriptor, which returns
     * this encoder.
     */
    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?,
    ) {
        encodeElement(descriptor, index)
        // Marks the slot and then takes Encoder's nullable path. A null value can reach encodeNull
        // there, and encodeNull throws.
        encodeNullableSerializableValue(serializer, value)
    }

    override fun encodeString(value: String) {
        encodeValue(value)
    }

    /**
     * Called before every element write with the slot's descriptor and index. Subclasses override
     * it to record names or positions.
     */
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {
    }

    /**
     * Default sink for all primitive values; the message names the value's class and this
     * encoder's class.
     */
    open fun encodeValue(value: Any) {
        throw SerializationException(
            "Non-serializable " + value::class + " is not supported by " + this::class + " encoder",
        )
    }

    /**
     * Nothing to close, since beginStructure hands back this same encoder.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        return this
    }

    /**
     * Throws for every null; a subclass has to override this to accept nulls.
     */
    override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    override fun encodeDouble(value: Double) {
        encodeValue(value)
    }

    override fun encodeShort(value: Short) {
        encodeValue(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeByte(value: Byte) {
        encodeValue(value)
    }

    override fun encodeBoolean(value: Boolean) {
        encodeValue(value)
    }

    /**
     * Writes the position of the entry in enumDescriptor as an Int through encodeValue.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        encodeValue(index)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeFloat(value: Float) {
        encodeValue(value)
    }

    override fun encodeChar(value: Char) {
        encodeValue(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    /**
     * Hands the value to its serializer, which calls back into this encoder's begin and encode
     * methods.
     */
    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this, value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    /**
     * Collections are handled like any other structure, and collectionSize is not used.
     */
    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
        return beginStructure(descriptor)
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeInt(value: Int) {
        encodeValue(value)
    }

    /**
     * Returning true writes every property, even when it holds its default value.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean {
        return true
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T,
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    abstract fun handleString(value: String)
}
