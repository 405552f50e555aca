// The CastManager members its callers use that the first commit does not hold (written from the
// device screen UiScreens.deviceSection and deviceCard, CastControlAction, the compiled device list
// M1_2, MainActivity and the track list): the discovery state as a flow, the devices found, the
// current device, the receiver's status, playing flag and position, and the remote commands.
package app.cast

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The remote playback the device screen shows, beside the states CastManager keeps. */
object CastPlayback {
    val isPlaying: MutableState<Boolean> = mutableStateOf(false)

    private var discovery: MutableStateFlow<DiscoveryState?>? = null

    /** CastManager's connection state as a flow; it follows the live data from the main thread. */
    fun discoveryFlow(): StateFlow<DiscoveryState?> = synchronized(this) {
        discovery ?: MutableStateFlow(CastManager.connectionState.d()).also { flow ->
            discovery = flow
            CastManager.connectionState.observeForever { flow.value = it }
        }
    }

    /** A DLNA renderer's transport state, as the screen shows it. */
    fun show(state: TransportState) {
        isPlaying.value = state == TransportState.PLAYING
        if (state == TransportState.PLAYING || state == TransportState.PAUSED_PLAYBACK) {
            CastManager.castStatus.value = CastStatus.READY
        }
    }

    /** A Cast receiver's state, as its client reports it. */
    fun show(client: RemoteMediaClient) {
        isPlaying.value = client.isPlaying
        CastManager.castStatus.value = if (client.mediaInfo != null) CastStatus.READY else CastStatus.IDLE
        CastManager.progress.intValue = client.approximateStreamPosition.toInt()
        CastManager.duration.intValue = client.streamDuration.coerceAtLeast(0).toInt()
    }
}

/** The current device as a state, for the code that watches it. */
object DeviceHolder {
    fun current(): State<UpnpDevice?> = derivedStateOf { CastManager.getCurrentDevice() }
}

/**
 * The members CastManager takes from this interface (its declaration names it as its supertype).
 * Commands for a Chromecast go to the session's RemoteMediaClient; for a DLNA renderer they are
 * AVTransport actions, sent off the main thread.
 */
interface CastManagerMembers {
    val INSTANCE: CastManager get() = CastManager

    val deviceHolder: DeviceHolder get() = DeviceHolder

    val discoveryState: StateFlow<DiscoveryState?> get() = CastPlayback.discoveryFlow()

    /** The devices found, read so that a composition reading it follows the list. */
    val deviceEvents: List<UpnpDevice> get() = CastManager.deviceList.toList()

    val status: State<CastStatus> get() = CastManager.castStatus

    val isPlaying: State<Boolean> get() = CastPlayback.isPlaying

    /** The playback position in milliseconds. */
    val position: MutableIntState get() = CastManager.progress

    /**
     * Starts a search (Cast routes and an SSDP search), unless a device is connected or connecting,
     * and answers the devices found so far.
     */
    fun findDevices(): List<UpnpDevice> {
        val state = CastManager.connectionState.d()
        if (state != DiscoveryState.CONNECTED && state != DiscoveryState.CONNECTING) {
            CastManager.startSearch()
            CastManager.dlnaManager?.search()
        }
        return CastManager.deviceList.toList()
    }

    /** The screen that searched was left: the SSDP search ends. */
    fun release() {
        CastManager.dlnaManager?.endSearch()
    }

    fun currentDevice(): UpnpDevice? = CastManager.getCurrentDevice()

    fun isConnected(): Boolean = CastManager.isConnected

    fun remoteMediaClient(): RemoteMediaClient? = CastManager.getRemoteClient()

    /** Leaves [device] when it is the one connected. */
    fun disconnect(device: UpnpDevice) {
        val current = CastManager.getCurrentDevice()
        if (current == null || current.id == device.id) CastManager.disconnect()
        else device.connectionState = ConnectionState.DISCONNECTED
    }

    fun play() {
        when (CastManager.getCurrentDevice()) {
            is ChromeCastDevice -> CastManager.getRemoteClient()?.play()
            is DlnaDevice -> onRenderer {
                if (sendAction(soapClient.buildSoapRequest("Play"))) onMain { CastPlayback.show(TransportState.PLAYING) }
            }
        }
    }

    fun pause() {
        when (CastManager.getCurrentDevice()) {
            is ChromeCastDevice -> CastManager.getRemoteClient()?.pause()
            is DlnaDevice -> onRenderer {
                if (sendAction(soapClient.buildSoapRequest("Pause"))) onMain { CastPlayback.show(TransportState.PAUSED_PLAYBACK) }
            }
        }
    }

    fun stop() {
        when (CastManager.getCurrentDevice()) {
            is ChromeCastDevice -> CastManager.getRemoteClient()?.stop()
            is DlnaDevice -> onRenderer {
                stop()
                onMain {
                    CastPlayback.isPlaying.value = false
                    CastManager.progress.intValue = 0
                }
            }
        }
    }

    /** Seeks to [positionMs] milliseconds. */
    fun seekTo(positionMs: Int) {
        val target = positionMs.coerceAtLeast(0)
        when (CastManager.getCurrentDevice()) {
            is ChromeCastDevice -> CastManager.getRemoteClient()
                ?.seek(MediaSeekOptions.Builder().setPosition(target.toLong()).build())
            is DlnaDevice -> onRenderer {
                if (sendAction(soapClient.buildSeekRequest(target.toLong()))) onMain { CastManager.progress.intValue = target }
            }
        }
    }

    /** Ten seconds back. */
    fun rewind() = seekTo(currentPosition() - 10000)

    /** Ten seconds on. */
    fun fastForward() = seekTo(currentPosition() + 10000)
}

private fun currentPosition(): Int = when (CastManager.getCurrentDevice()) {
    is ChromeCastDevice -> CastManager.getRemoteClient()?.approximateStreamPosition?.toInt() ?: 0
    else -> CastManager.progress.intValue
}

/** Runs [action] on the DLNA renderer, off the main thread. */
private fun onRenderer(action: suspend DlnaRenderer.() -> Unit) {
    val renderer = CastManager.dlnaManager ?: return
    renderer.viewModelScope.launch(Dispatchers.IO) {
        try {
            renderer.action()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

private suspend fun onMain(block: () -> Unit) = withContext(Dispatchers.Main) { block() }
