/*
 * Mirrors MediaRouter route events into CastManager.deviceList, adding one ChromeCastDevice per
 * enabled route id and removing it when the route goes. When no device is current and a route's id
 * equals the one stored under currentCastDevice, that device is made current and passed to
 * CastManager.connect before it is listed, so the last used receiver reconnects by itself.
 */
package app.cast

import android.content.Context
import android.content.SharedPreferences
import androidx.mediarouter.media.MediaRouter

class RouteListener : MediaRouter.Callback() {

    override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
        val settings: SharedPreferences = CastManager.appContext.getSharedPreferences("magma", Context.MODE_PRIVATE)
        val currentDeviceID = settings.getString("currentCastDevice", "") ?: ""
        synchronized(CastManager.deviceList) {
            // Disabled routes and ids already listed are skipped; the check, the optional
            // reconnect and the add all run while the list's lock is held.
            if (CastManager.deviceList.none { it.id == route.id } && route.isEnabled) {
                val device = ChromeCastDevice(route)
                // Reconnect automatically to the last used device
                if (CastManager.getCurrentDevice() == null && currentDeviceID.isNotEmpty() &&
                    device.id == currentDeviceID) {
                    device.connectionState = ConnectionState.CONNECTED
                    CastManager.setCurrentDevice(device)
                    CastManager.autoConnect = true
                    CastManager.connect(device)
                }
                CastManager.deviceList.add(device)
            }
        }
    }

    override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
        super.onRouteChanged(router, route)
        if (route.isEnabled) {
            // Lists routes that become enabled after being skipped on add; an id already listed
            // ends the call here.
            if (CastManager.deviceList.any { it.id == route.id }) return
            val settings = CastManager.appContext.getSharedPreferences("magma", Context.MODE_PRIVATE)
            val currentDeviceID = settings.getString("currentCastDevice", "") ?: ""
            val device = ChromeCastDevice(route)
            if (CastManager.getCurrentDevice() == null && currentDeviceID.isNotEmpty() &&
                device.id == currentDeviceID) {
                device.connectionState = ConnectionState.CONNECTED
                CastManager.setCurrentDevice(device)
                CastManager.autoConnect = true
                CastManager.connect(device)
            }
            CastManager.deviceList.add(device)
        }
    }

    override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
        synchronized(CastManager.deviceList) {
            // When no id matches, remove gets null and the list stays unchanged.
            CastManager.deviceList.remove(CastManager.deviceList.firstOrNull { it.id == route.id })
        }
    }
}
