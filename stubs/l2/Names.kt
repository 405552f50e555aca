// The media3 common classes under the short names "l2" the app uses: aliases of the real-named
// stand-ins in androidx.media3.common, plus the few listener parameter types whose meaning the
// callers do not show (they carry nothing and the stand-in player never sends them).
package l2

typealias C_2 = androidx.media3.common.MediaMetadata
typealias K_2 = androidx.media3.common.Player.Listener
typealias L_2 = androidx.media3.common.Player.PositionInfo
typealias M_2 = androidx.media3.common.Player
typealias Q_2 = androidx.media3.common.Timeline.Window
typealias T = androidx.media3.common.TrackGroup
typealias U = androidx.media3.common.TrackSelectionOverride
typealias Z_2 = androidx.media3.common.Tracks
typealias b0_2 = androidx.media3.common.VideoSize
typealias s_2 = androidx.media3.common.MediaItem.ClippingConfiguration
typealias t = androidx.media3.common.MediaItem.DrmConfiguration
typealias u_2 = androidx.media3.common.MediaItem.LiveConfiguration.Builder
typealias v_2 = androidx.media3.common.MediaItem.LiveConfiguration
typealias w_2 = androidx.media3.common.MediaItem.LocalConfiguration
typealias x_2 = androidx.media3.common.MediaItem.RequestMetadata
typealias z_2 = androidx.media3.common.MediaItem

/** The DRM scheme UUIDs of media3's C: c ClearKey, d Widevine, e PlayReady. */
object g_2 {
    @JvmField val c = androidx.media3.common.C.CLEARKEY_UUID
    @JvmField val d = androidx.media3.common.C.WIDEVINE_UUID
    @JvmField val e = androidx.media3.common.C.PLAYREADY_UUID
}

/** Parameter of the listener callback F_2-typed "b". */
class F_2

/** Parameter of the listener callback "f". */
class H_2

/** Parameter of the listener callback "p". */
class I_2

/** Parameter of the listener callback "q". */
class J_2

/** Parameter of the listener callback "J". */
class X_2
