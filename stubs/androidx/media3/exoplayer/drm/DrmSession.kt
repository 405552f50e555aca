// Stand-ins for media3's DRM session side the merged provisioning code reaches (renamed drm.*):
// DrmSessionEventListener, the error listener and dispatcher of one period, ExoMediaDrm's
// provision request, and a DrmSession that keeps its provisioning request and its error. The
// stand-in decrypts nothing, so sessions are only records of what was asked of them.
package androidx.media3.exoplayer.drm

import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.source.MediaSource

interface DrmSessionEventListener {
    fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, state: Int) {}

    fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {}

    fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {}

    fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {}

    fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {}

    fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {}
}

/** Receives the DRM errors of a period (renamed drm.DrmEventListener). */
interface DrmErrorListener {
    fun onDrmError(windowIndex: Int, periodId: MediaSource.MediaPeriodId?, error: Exception?)
}

/** The window and period whose DRM events a dispatcher reports (renamed drm.DrmEventDispatcher). */
class DrmErrorDispatcher(@JvmField val windowIndex: Int, @JvmField val periodId: MediaSource.MediaPeriodId?)

/** A request for provisioning data: its payload and the server to send it to. */
class ProvisionRequest(@JvmField val data: ByteArray, @JvmField val defaultUrl: String)

/** The platform DRM of a session. */
interface ExoMediaDrm {
    fun getProvisionRequest(): ProvisionRequest
}

class DrmSession(
    @JvmField val mediaDrm: ExoMediaDrm,
    @JvmField val requestHandler: Handler = Handler(Looper.getMainLooper())
) {
    @JvmField var currentProvisionRequest: Any? = null
    @JvmField var state: Int = STATE_OPENING
    @JvmField var lastError: Exception? = null
    @JvmField var lastErrorSource: Int = 0

    /** The session failed while provisioning (1, 3) or loading keys. */
    fun onError(errorSource: Int, error: Exception) {
        lastErrorSource = errorSource
        lastError = error
        state = STATE_ERROR
    }

    companion object {
        const val STATE_ERROR = 1
        const val STATE_OPENING = 2
        const val STATE_OPENED = 3
    }
}
