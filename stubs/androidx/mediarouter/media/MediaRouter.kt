// Stand-in for AndroidX MediaRouter (androidx.mediarouter.media). There is no network to discover
// devices on: a route exists only when a caller (a test) adds one with [MediaRouter.addRoute]. An
// added route is announced to the callbacks whose selector it matches while discovery is
// requested, and to those that request discovery later. Selecting a route tells the callbacks,
// and the Cast framework stand-in starts a session on a Cast route.
package androidx.mediarouter.media

import android.content.Context

/** The control categories a route must support to be shown to a callback. */
class MediaRouteSelector private constructor(val controlCategories: List<String>) {
    /** True when the route supports at least one of the selector's categories. */
    fun matches(route: MediaRouter.RouteInfo): Boolean =
        controlCategories.isEmpty() || controlCategories.any { it in route.controlCategories }

    class Builder {
        private val categories = ArrayList<String>()

        fun addControlCategory(category: String): Builder {
            if (category !in categories) categories.add(category)
            return this
        }

        fun build(): MediaRouteSelector = MediaRouteSelector(ArrayList(categories))
    }
}

class MediaRouter private constructor() {

    /** A destination that media can be sent to. */
    class RouteInfo internal constructor(
        val id: String,
        val name: String,
        val description: String?,
        val controlCategories: List<String>,
    ) {
        var isEnabled: Boolean = true
            internal set

        override fun toString(): String = "RouteInfo{ id=$id, name=$name, description=$description, enabled=$isEnabled }"
    }

    /** Receives route events; every method does nothing unless overridden. */
    abstract class Callback {
        open fun onRouteAdded(router: MediaRouter, route: RouteInfo) {}
        open fun onRouteRemoved(router: MediaRouter, route: RouteInfo) {}
        open fun onRouteChanged(router: MediaRouter, route: RouteInfo) {}
        open fun onRouteSelected(router: MediaRouter, route: RouteInfo) {}
        open fun onRouteUnselected(router: MediaRouter, route: RouteInfo, reason: Int) {}
    }

    private class Registration(val callback: Callback, var selector: MediaRouteSelector, var flags: Int) {
        val discovers: Boolean get() = flags and CALLBACK_FLAG_REQUEST_DISCOVERY != 0
        /** Routes already announced to this callback. */
        val announced = HashSet<RouteInfo>()
    }

    private val lock = Any()
    private val devices = ArrayList<RouteInfo>()
    private val registrations = ArrayList<Registration>()
    private var selected: RouteInfo? = null

    /** The selected route, or null while media plays on this device. */
    val selectedRoute: RouteInfo? get() = synchronized(lock) { selected }

    /**
     * Adds a callback, or updates the selector and flags of one already added. With
     * [CALLBACK_FLAG_REQUEST_DISCOVERY], the routes present that match are announced to it.
     */
    fun addCallback(selector: MediaRouteSelector, callback: Callback, flags: Int) {
        val reg = synchronized(lock) {
            val found = registrations.firstOrNull { it.callback === callback }
            (found ?: Registration(callback, selector, flags).also { registrations.add(it) }).also {
                it.selector = selector
                it.flags = it.flags or flags
            }
        }
        announceTo(reg)
    }

    /** Makes [route] the destination of media and tells every callback. */
    fun selectRoute(route: RouteInfo) {
        val previous = synchronized(lock) {
            val old = selected
            if (old === route) return
            selected = route
            old
        }
        if (previous != null) notifyAll { it.onRouteUnselected(this, previous, UNSELECT_REASON_ROUTE_CHANGED) }
        notifyAll { it.onRouteSelected(this, route) }
    }

    /** Returns media to this device; [reason] is one of the UNSELECT_REASON values. */
    fun unselect(reason: Int) {
        val previous = synchronized(lock) { selected.also { selected = null } } ?: return
        notifyAll { it.onRouteUnselected(this, previous, reason) }
    }

    /**
     * Puts a device on the network (a test's call). It is announced to the callbacks that request
     * discovery and whose selector it matches; by default it is a Cast device that plays remotely.
     */
    fun addRoute(
        id: String,
        name: String,
        description: String? = null,
        controlCategories: List<String> = DEFAULT_DEVICE_CATEGORIES,
    ): RouteInfo {
        val route = RouteInfo(id, name, description, controlCategories)
        synchronized(lock) { devices.add(route) }
        synchronized(lock) { ArrayList(registrations) }.forEach { announceTo(it) }
        return route
    }

    /** Takes a device off the network (a test's call); a selected route is unselected first. */
    fun removeRoute(route: RouteInfo) {
        if (selectedRoute === route) unselect(UNSELECT_REASON_DISCONNECTED)
        val told = synchronized(lock) {
            devices.remove(route)
            registrations.filter { it.announced.remove(route) }
        }
        told.forEach { it.callback.onRouteRemoved(this, route) }
    }

    /** Enables or disables a device (a test's call); callbacks that know it are told of the change. */
    fun setRouteEnabled(route: RouteInfo, enabled: Boolean) {
        val told = synchronized(lock) {
            route.isEnabled = enabled
            registrations.filter { it.announced.contains(route) }
        }
        told.forEach { it.callback.onRouteChanged(this, route) }
    }

    private fun announceTo(reg: Registration) {
        if (!reg.discovers) return
        val fresh = synchronized(lock) {
            devices.filter { reg.selector.matches(it) && reg.announced.add(it) }
        }
        fresh.forEach { reg.callback.onRouteAdded(this, it) }
    }

    private fun notifyAll(event: (Callback) -> Unit) {
        synchronized(lock) { registrations.map { it.callback } }.forEach(event)
    }

    companion object {
        const val CALLBACK_FLAG_REQUEST_DISCOVERY = 4

        const val UNSELECT_REASON_UNKNOWN = 0
        const val UNSELECT_REASON_DISCONNECTED = 1
        const val UNSELECT_REASON_STOPPED = 2
        const val UNSELECT_REASON_ROUTE_CHANGED = 3

        /** What a Chromecast-like device supports: remote playback, live video and Cast. */
        @JvmField
        val DEFAULT_DEVICE_CATEGORIES: List<String> = listOf(
            "android.media.intent.category.REMOTE_PLAYBACK",
            "android.media.intent.category.LIVE_VIDEO",
            "com.google.android.gms.cast.CATEGORY_CAST",
        )

        private val router = MediaRouter()

        /** The one router of the process. */
        @JvmStatic
        fun getInstance(context: Context): MediaRouter = router
    }
}
