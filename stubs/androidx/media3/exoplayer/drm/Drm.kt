// Stand-ins for media3's DRM session managers: DrmSessionManager (the app's x2.m_2, with the
// DRM-unsupported manager O0), DefaultDrmSessionManager (x2.f_2) and the provider that picks one
// for a media item (its f()). Nothing is decrypted here, so no license is requested: a manager
// only says which schemes it can open, and a source with protected content fails with
// ERROR_CODE_DRM_SCHEME_UNSUPPORTED when its manager cannot.
package androidx.media3.exoplayer.drm

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DataSourceException
import java.util.UUID

interface DrmSessionManager {
    /** Whether content protected with [scheme] can be opened. */
    fun supports(scheme: UUID): Boolean

    companion object {
        /** The manager of players without DRM support (DRM_UNSUPPORTED). */
        @JvmField
        val O0: DrmSessionManager = object : DrmSessionManager {
            override fun supports(scheme: UUID): Boolean = false
        }
    }
}

/** A manager for the one scheme of a DRM configuration, with its license URI and headers. */
class DefaultDrmSessionManager(@JvmField val drmConfiguration: MediaItem.DrmConfiguration) : DrmSessionManager {
    override fun supports(scheme: UUID): Boolean = scheme == drmConfiguration.a

    /** How many times it was prepared and not released; sessions are acquired only while prepared. */
    @JvmField var prepareCallsCount: Int = 0

    /** The player's playback looper, once set. */
    @JvmField var playbackLooper: android.os.Looper? = null

    /** Sessions acquired ahead of playback (preacquire), kept until released. */
    @JvmField val preacquiredSessionReferences: MutableSet<Any> = LinkedHashSet()

    /**
     * The session for [format]: the formats here carry no DRM init data, so none is needed (null).
     */
    @Suppress("UNUSED_PARAMETER")
    fun acquireSession(
        playbackLooper: android.os.Looper,
        eventDispatcher: Any?,
        format: androidx.media3.common.Format,
        shouldReleasePreacquiredSessionsBeforeRetrying: Boolean,
    ): DrmSession? = null
}

/** Picks the session manager of a media item. */
interface DrmSessionManagerProvider {
    fun f(mediaItem: MediaItem): DrmSessionManager
}

class DefaultDrmSessionManagerProvider : DrmSessionManagerProvider {
    override fun f(mediaItem: MediaItem): DrmSessionManager {
        val configuration = mediaItem.b?.c ?: return DrmSessionManager.O0
        return DefaultDrmSessionManager(configuration)
    }
}

/** Protected content whose scheme the session manager cannot open. */
class DrmSchemeException(scheme: UUID) :
    DataSourceException("Unsupported DRM scheme $scheme", null, PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED)
