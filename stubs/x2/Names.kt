// The media3 DRM session managers under the short names "x2" the app uses.
package x2

typealias f_2 = androidx.media3.exoplayer.drm.DefaultDrmSessionManager
typealias m_2 = androidx.media3.exoplayer.drm.DrmSessionManager
