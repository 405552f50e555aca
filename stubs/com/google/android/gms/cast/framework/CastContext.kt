// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework): CastContext,
// its options and options provider, cast states, sessions and the session manager. A session
// starts when MediaRouter selects a Cast route (one a test added) and ends when the route is
// unselected; there is no receiver on a network: the session's RemoteMediaClient records what it
// is sent.
package com.google.android.gms.cast.framework

import android.content.Context
import android.content.pm.PackageManager
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/** The receiver application the sender talks to. */
class CastOptions private constructor(val receiverApplicationId: String?) {
    class Builder {
        private var receiverApplicationId: String? = null

        fun setReceiverApplicationId(id: String): Builder = apply { receiverApplicationId = id }

        fun build(): CastOptions = CastOptions(receiverApplicationId)
    }
}

/** Provides other kinds of sessions than Cast sessions; none are made here. */
abstract class SessionProvider

/** Named by the manifest's meta-data; gives the CastContext its options. */
interface OptionsProvider {
    fun getCastOptions(context: Context): CastOptions
    fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>?
}

object CastState {
    const val NO_DEVICES_AVAILABLE = 1
    const val NOT_CONNECTED = 2
    const val CONNECTING = 3
    const val CONNECTED = 4
}

fun interface CastStateListener {
    fun onCastStateChanged(newState: Int)
}

/** A connection to a receiver. */
abstract class Session internal constructor(val sessionId: String) {
    var isConnected: Boolean = false
        internal set
}

/** A session with a Cast device (a MediaRouter route); media is sent through its client. */
class CastSession internal constructor(sessionId: String, val route: MediaRouter.RouteInfo) : Session(sessionId) {
    val remoteMediaClient: RemoteMediaClient = RemoteMediaClient()
}

/** Reports session events; every method does nothing unless overridden. */
interface SessionManagerListener<T : Session> {
    fun onSessionStarting(session: T) {}
    fun onSessionStarted(session: T, sessionId: String) {}
    fun onSessionStartFailed(session: T, error: Int) {}
    fun onSessionEnding(session: T) {}
    fun onSessionEnded(session: T, error: Int) {}
    fun onSessionResuming(session: T, sessionId: String) {}
    fun onSessionResumed(session: T, wasSuspended: Boolean) {}
    fun onSessionResumeFailed(session: T, error: Int) {}
    fun onSessionSuspended(session: T, reason: Int) {}
}

/** Keeps the current session and tells listeners when sessions start and end. */
class SessionManager internal constructor(private val onStateChange: () -> Unit) {
    private val listeners = ArrayList<SessionManagerListener<CastSession>>()
    private var counter = 0

    var currentCastSession: CastSession? = null
        private set

    fun addSessionManagerListener(listener: SessionManagerListener<CastSession>, sessionClass: Class<CastSession>) {
        synchronized(listeners) { if (listener !in listeners) listeners.add(listener) }
    }

    internal fun start(route: MediaRouter.RouteInfo) {
        end(0)
        val session = CastSession("session-${++counter}", route)
        currentCastSession = session
        each { it.onSessionStarting(session) }
        onStateChange()
        session.isConnected = true
        each { it.onSessionStarted(session, session.sessionId) }
        onStateChange()
    }

    internal fun end(error: Int) {
        val session = currentCastSession ?: return
        each { it.onSessionEnding(session) }
        session.remoteMediaClient.end()
        session.isConnected = false
        currentCastSession = null
        each { it.onSessionEnded(session, error) }
        onStateChange()
    }

    private fun each(event: (SessionManagerListener<CastSession>) -> Unit) {
        synchronized(listeners) { ArrayList(listeners) }.forEach(event)
    }
}

/**
 * The entry point of the Cast framework. Its options come from the OptionsProvider that the
 * manifest names under [OPTIONS_PROVIDER_KEY]; without one, [getSharedInstance] throws. It follows
 * MediaRouter: Cast routes found make the state NOT_CONNECTED, a selected Cast route starts a
 * session, and its unselection ends it.
 */
class CastContext private constructor(val context: Context, val castOptions: CastOptions) {
    private val stateListeners = ArrayList<CastStateListener>()
    private var devicesSeen = 0
    private var lastState = CastState.NO_DEVICES_AVAILABLE
    val sessionManager: SessionManager = SessionManager { publishState() }

    init {
        val selector = MediaRouteSelector.Builder().addControlCategory(CAST_CATEGORY).build()
        MediaRouter.getInstance(context).addCallback(selector, object : MediaRouter.Callback() {
            override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
                devicesSeen++
                publishState()
            }

            override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
                devicesSeen--
                publishState()
            }

            override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo) {
                if (CAST_CATEGORY in route.controlCategories) sessionManager.start(route)
            }

            override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
                if (sessionManager.currentCastSession?.route === route) sessionManager.end(0)
            }
        }, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
    }

    fun addCastStateListener(listener: CastStateListener) {
        synchronized(stateListeners) { if (listener !in stateListeners) stateListeners.add(listener) }
    }

    private fun computeState(): Int {
        val session = sessionManager.currentCastSession
        return when {
            session != null && session.isConnected -> CastState.CONNECTED
            session != null -> CastState.CONNECTING
            devicesSeen > 0 -> CastState.NOT_CONNECTED
            else -> CastState.NO_DEVICES_AVAILABLE
        }
    }

    private fun publishState() {
        val state = computeState()
        if (state == lastState) return
        lastState = state
        synchronized(stateListeners) { ArrayList(stateListeners) }.forEach { it.onCastStateChanged(state) }
    }
    companion object {
        const val OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME"
        private const val CAST_CATEGORY = "com.google.android.gms.cast.CATEGORY_CAST"

        @Volatile
        private var shared: CastContext? = null

        /** The process's CastContext, made on first call from the manifest's options provider. */
        @JvmStatic
        fun getSharedInstance(context: Context): CastContext {
            shared?.let { return it }
            synchronized(this) {
                shared?.let { return it }
                val app = context.applicationContext ?: context
                val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                val providerName = info.metaData?.getString(OPTIONS_PROVIDER_KEY)
                    ?: throw IllegalStateException(
                        "The fully qualified name of the implementation of OptionsProvider must be provided as a " +
                            "metadata in the AndroidManifest.xml with key $OPTIONS_PROVIDER_KEY."
                    )
                val provider = Class.forName(providerName).getDeclaredConstructor().newInstance() as OptionsProvider
                return CastContext(app, provider.getCastOptions(app)).also { shared = it }
            }
        }
    }
}
