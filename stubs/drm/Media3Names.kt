// media3 DRM pieces under the renamed package "drm", and the provisioning request task a session's
// request handler is sent (id, whether it may be retried, start time, request).
package drm

typealias DrmSession = androidx.media3.exoplayer.drm.DrmSession
typealias DrmSessionEventListener = androidx.media3.exoplayer.drm.DrmSessionEventListener
typealias DrmEventListener = androidx.media3.exoplayer.drm.DrmErrorListener
typealias DrmEventDispatcher = androidx.media3.exoplayer.drm.DrmErrorDispatcher

class RequestTask(
    @JvmField val taskId: Long,
    @JvmField val allowRetry: Boolean,
    @JvmField val startTimeMs: Long,
    @JvmField val request: Any?
) {
    @JvmField var errorCount: Int = 0
}
