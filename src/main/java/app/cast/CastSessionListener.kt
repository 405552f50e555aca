// The Cast session listener, missing from the first commit: CastManager registers it with the Cast
// framework's session manager. A session started or resumed gives the cast manager its remote media
// client (without it load and seek do nothing), the client's status updates the screen's state, and
// the route is kept in the "magma" preferences as "currentCastDevice" (RouteListener reconnects to
// it; disconnect removes it). A session ended takes the client away.
package app.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient

class CastSessionListener : SessionManagerListener<CastSession> {
    private var client: RemoteMediaClient? = null

    private val clientCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            client?.let { CastPlayback.show(it) }
        }
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) = attach(session)

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = attach(session)

    override fun onSessionEnded(session: CastSession, error: Int) = detach()

    override fun onSessionStarting(session: CastSession) {}

    override fun onSessionEnding(session: CastSession) {}

    override fun onSessionResuming(session: CastSession, sessionId: String) {}

    override fun onSessionResumeFailed(session: CastSession, error: Int) = detach()

    override fun onSessionSuspended(session: CastSession, reason: Int) {}

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        detach()
        CastManager.getCurrentDevice()?.connectionState = ConnectionState.FAILED
    }

    private fun attach(session: CastSession) {
        val remote = session.remoteMediaClient
        client?.unregisterCallback(clientCallback)
        client = remote
        remote.registerCallback(clientCallback)
        CastManager.remoteClient.value = remote
        CastManager.getCurrentDevice()?.connectionState = ConnectionState.CONNECTED
        CastManager.appContext.getSharedPreferences("magma", Context.MODE_PRIVATE).edit()
            .putString("currentCastDevice", session.route.id).apply()
        CastPlayback.show(remote)
    }

    private fun detach() {
        client?.unregisterCallback(clientCallback)
        client = null
        CastManager.remoteClient.value = null
        CastManager.castStatus.value = CastStatus.IDLE
        CastPlayback.isPlaying.value = false
    }

    companion object {
        @JvmStatic
        fun register(context: Context) {
            CastContext.getSharedInstance(context).sessionManager
                .addSessionManagerListener(CastSessionListener(), CastSession::class.java)
        }
    }
}
