// media3's audio capabilities receiver pieces under the renamed package "audio": the listener told
// when the audio outputs change, and the device callback that tells it, on the given handler.
package audio

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.os.Handler

interface CapabilitiesListener {
    fun onAudioCapabilitiesChanged()
}

class CapabilitiesCallback(
    @JvmField val receiver: Any?,
    private val handler: Handler,
    private val listener: CapabilitiesListener
) : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
        handler.post { listener.onAudioCapabilitiesChanged() }
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
        handler.post { listener.onAudioCapabilitiesChanged() }
    }
}
