// Told of each DLNA renderer the discovery finds (missing from the first commit; CastManager gives
// DlnaRenderer one as its controller, the code's other name for it being MediaHelper, whose
// companion holds the same device functions). The companion starts the device job when a renderer
// reports it plays, and marks a renderer that stopped answering FAILED and searches again.
package app.cast

import cast.DeviceJob
import concurrency.AppDispatchers
import concurrency.Delay
import dispatchers.MainDispatcher

interface DeviceListener {
    fun addDevice(device: DlnaDevice)

    companion object {
        @JvmStatic
        fun startDeviceJob(device: DlnaDevice) {
            Delay.launch(Delay.scope(MainDispatcher.dispatcher), null, 0, DeviceJob(device, null), 3)
        }

        @JvmStatic
        fun markDeviceFailed(device: DlnaDevice) {
            CastManager.setCurrentDevice(null)
            device.connectionState = ConnectionState.FAILED
            CastManager.setCurrentDevice(device)
            Delay.launch(Delay.scope(AppDispatchers.io), null, 0, DelayedConnect(2, null), 3)
        }
    }
}
