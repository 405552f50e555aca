// Stand-in for media3's DefaultDrmSessionManager.PreacquiredSessionReference under the renamed
// "app.drm" name: the manager, the event dispatcher, the session once acquired, and whether the
// reference was released.
package app.drm

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSession

class PreacquiredSession(@JvmField val manager: DefaultDrmSessionManager, @JvmField val eventDispatcher: Any?) {
    @JvmField var session: DrmSession? = null

    @JvmField var released: Boolean = false
}
