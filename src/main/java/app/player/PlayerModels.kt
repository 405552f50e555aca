// What the player code reads of the media items and of the controller beyond PlayerController's
// own fields, in package app.player where PlayerController and PlayerEventListener see it:
// - a media item's url() and headers() (the request headers sent with every load), its url as
//   getUrl(), and a channel's DRM license link (Stream.link, kept in licenseUrl);
// - per controller: the item it plays (stream), its ExoPlayer (exoPlayer), the retry budget of the
//   reload ladder (retryCount), the audio and video tracks the player reports, whether the player
//   is loading, the buffering callback (PlaybackState), and the reload with a forced stream type
//   (loadStream(..., isFallback)).
// - the error callback: PlayerController keeps authTokenProvider untyped; PlayerEventListener
//   hands it the error code's name when the reload ladder is spent, so it is a (String) -> Unit.
package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayerImpl
import app.model.MediaItem
import app.model.Stream
import java.util.WeakHashMap

fun MediaItem.url(): String? = url

fun MediaItem.headers(): Map<String, String>? = headers

fun MediaItem.getUrl(): String = url

/** A channel's DRM license URL. */
var Stream.link: String?
    get() = licenseUrl
    set(value) {
        licenseUrl = value
    }

/** The per-controller state the listener and the screen share. */
class PlayerControllerState {
    /** Reloads left before the error is reported; a real video size refills it. */
    var retryCount = 3
    val audioTracks: MutableList<AudioTrackInfo> = mutableStateListOf()
    val videoTracks: MutableList<VideoTrackInfo> = mutableStateListOf()
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    var playbackState: ((Boolean) -> Unit)? = null
}

private val states = WeakHashMap<PlayerController, PlayerControllerState>()

val PlayerController.state: PlayerControllerState
    get() = synchronized(states) { states.getOrPut(this) { PlayerControllerState() } }

/** The item the controller plays, or null before the first load. */
val PlayerController.stream: MediaItem?
    get() = currentStream as? MediaItem

/** The controller's player, once setUpPlayer made it. */
val PlayerController.exoPlayer: ExoPlayerImpl?
    get() = player as? ExoPlayerImpl

var PlayerController.retryCount: Int
    get() = state.retryCount
    set(value) {
        state.retryCount = value
    }

val PlayerController.audioTracks: MutableList<AudioTrackInfo>
    get() = state.audioTracks

val PlayerController.videoTracks: MutableList<VideoTrackInfo>
    get() = state.videoTracks

val PlayerController.isLoading: MutableState<Boolean>
    get() = state.isLoading

/** Called with true while the player buffers and false once it stops buffering. */
@Suppress("PropertyName")
var PlayerController.PlaybackState: ((Boolean) -> Unit)?
    get() = state.playbackState
    set(value) {
        state.playbackState = value
    }

/**
 * Reloads [stream] as [detectedType]; a fallback load rebuilds the source even when the same
 * item is playing.
 */
fun PlayerController.loadStream(stream: MediaItem?, detectedType: StreamType? = null, isFallback: Boolean) =
    loadStream(stream, detectedType, isRefresh = isFallback)

/**
 * Hands the player's position (whole seconds) to the controller's progress callback, the (Int) ->
 * Unit that updateProgress reads from runLoop, if one is set.
 */
@Suppress("UNCHECKED_CAST")
fun PlayerController.reportProgress() {
    val player = exoPlayer ?: return
    (runLoop as? (Int) -> Unit)?.invoke((player.I() / 1000).toInt())
}

/** Hands [errorCodeName] to the controller's error callback (its authTokenProvider). */
@Suppress("UNCHECKED_CAST")
internal operator fun Any.invoke(errorCodeName: String) {
    (this as (String) -> Unit).invoke(errorCodeName)
}

/**
 * loadStream as compiled callers make it (PlayerController.play, loadStream$default): bit 2 of
 * [mask] leaves the stream type to detection, bit 4 makes it a plain (not refreshing) load.
 */
fun loadWithDefaults(controller: PlayerController, stream: MediaItem?, type: StreamType?, isRefresh: Boolean, mask: Int) =
    controller.loadStream(
        stream,
        if (mask and 2 != 0) null else type,
        isRefresh = if (mask and 4 != 0) false else isRefresh,
    )
