// The block the discovery runs on the main thread for a renderer it found (missing from the first
// commit; discoveryTask passes it to withContext): the renderer's description, the artist of what it
// plays and its transport state. The renderer keeps the state of the device it is connected to, the
// artist is kept for the next connect, and the listener (the cast manager's) is told of the device.
package app.cast

import kotlinx.coroutines.CoroutineScope

class UpdateDeviceBlock(
    val renderer: DlnaRenderer,
    val device: DlnaDevice,
    val mediaInfo: MediaInfo,
    val transportState: TransportState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mediaInfo.creator?.let { DlnaRenderer.currentArtist = it }
        if (renderer.currentMedia?.deviceId == device.deviceId) renderer.state = transportState
        renderer.controller?.addDevice(device)
    }
}
