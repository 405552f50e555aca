/*
 * Wraps a MediaRouter route as a UpnpDevice, taking its id, name and description from the route;
 * equality and hash use only the route, and each new instance starts CONNECTED.
 */
package app.cast

import androidx.mediarouter.media.MediaRouter

class ChromeCastDevice (
        val route: MediaRouter.RouteInfo
    ) : UpnpDevice(route.id, route.name, route.description) {
        init {
            connectionState =
                ConnectionState.CONNECTED
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChromeCastDevice) return false

            if (route != other.route) return false
            return true
        }

        override fun hashCode(): Int {
            return route.hashCode()
        }

        override fun toString(): String {
            return "ChromeCastDevice(route=$route)"
        }
    }
