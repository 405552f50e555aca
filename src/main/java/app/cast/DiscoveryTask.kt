/*
 * Fetches the device description named by the location parameter and skips devices whose id is
 * already listed. It then gathers artist and transport state, adds the device, and runs
 * UpdateDeviceBlock on AppDispatchers.dispatcher.
 */
package app.cast

import kotlinx.coroutines.withContext

suspend fun discoveryTask(self: DlnaRenderer, params: Map<String, String>) {
    val fullLocation = params["location"]!!
    val currentDevice = self.soapClient.fetchDeviceDescription(fullLocation) ?: return
    if (self.mediaList.any { it.deviceId == currentDevice.deviceId })
        return
    val mediaInfo = fetchArtist(self, currentDevice)
    val transportState = fetchTransportState(self, currentDevice)
    self.mediaList.add(currentDevice)
    withContext(
        AppDispatchers.dispatcher,
        UpdateDeviceBlock(
            self, currentDevice, mediaInfo,
            transportState,
        ),
    )
}
