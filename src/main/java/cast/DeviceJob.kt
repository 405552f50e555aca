// The device job under the renamed name cast.DeviceJob (missing from the first commit; MediaHelper
// and DeviceListener launch it on the main thread when a renderer's event says it plays, or names
// the URI last sent): the renderer is connected and playing, so the cast manager shows it ready.
// completion is the compiled form's continuation, null when launched.
package cast

import app.cast.CastManager
import app.cast.CastPlayback
import app.cast.CastStatus
import app.cast.ConnectionState
import app.cast.DiscoveryState
import app.cast.DlnaDevice
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeviceJob(val device: DlnaDevice, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (CastManager.getCurrentDevice()?.id != device.id) return
        device.connectionState = ConnectionState.CONNECTED
        CastManager.castStatus.value = CastStatus.READY
        CastPlayback.isPlaying.value = true
        CastManager.connectionState.f(DiscoveryState.CONNECTED)
    }
}
