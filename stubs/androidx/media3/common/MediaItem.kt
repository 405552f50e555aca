// Stand-in for media3's MediaItem with its nested configurations (local, DRM, live, clipping,
// request metadata) and MediaMetadata. The app builds them field by field under their short
// names (l2.z_2, w_2, t, v_2, u_2, s_2, x_2, C_2, O0.G0_2); the stand-in player reads the URI,
// the DRM scheme and the live flag from them.
package androidx.media3.common

import android.net.Uri
import java.util.UUID

class MediaItem(
    mediaId: String,
    clippingConfiguration: ClippingConfiguration,
    localConfiguration: LocalConfiguration?,
    liveConfiguration: LiveConfiguration,
    mediaMetadata: MediaMetadata,
    requestMetadata: RequestMetadata
) {
    @JvmField val a: String = mediaId
    @JvmField val b: LocalConfiguration? = localConfiguration
    @JvmField val c: LiveConfiguration = liveConfiguration
    @JvmField val d: MediaMetadata = mediaMetadata
    @JvmField val e: ClippingConfiguration = clippingConfiguration
    @JvmField val f: RequestMetadata = requestMetadata

    val mediaId: String get() = a
    val localConfiguration: LocalConfiguration? get() = b
    val liveConfiguration: LiveConfiguration get() = c
    val mediaMetadata: MediaMetadata get() = d

    override fun equals(other: Any?): Boolean =
        this === other || (other is MediaItem && a == other.a && b == other.b && c == other.c && d == other.d)

    override fun hashCode(): Int = (a.hashCode() * 31 + (b?.hashCode() ?: 0)) * 31 + c.hashCode()

    override fun toString(): String = "MediaItem(${a.ifEmpty { "-" }}, ${b?.a})"

    /** Where the media is: its URI (a), stream keys (d) and DRM configuration (c). */
    class LocalConfiguration(
        uri: Uri,
        drmConfiguration: DrmConfiguration?,
        streamKeys: List<*>,
        subtitleConfigurations: List<*>,
        imageDurationMs: Long
    ) {
        @JvmField val a: Uri = uri
        @JvmField val b: String? = null
        @JvmField val c: DrmConfiguration? = drmConfiguration
        @JvmField val d: List<*> = streamKeys
        @JvmField val e: List<*> = subtitleConfigurations
        @JvmField val f: Long = imageDurationMs

        val uri: Uri get() = a
        val drmConfiguration: DrmConfiguration? get() = c

        override fun equals(other: Any?): Boolean =
            this === other || (other is LocalConfiguration && a == other.a && c == other.c && d == other.d)

        override fun hashCode(): Int = a.hashCode() * 31 + (c?.hashCode() ?: 0)
    }

    /** The DRM scheme (a), license URI (b) and license request headers (c) of a protected item. */
    class DrmConfiguration(builder: Builder) {
        @JvmField val a: UUID
        @JvmField val b: Uri?
        @JvmField val c: Map<String, String>
        @JvmField val d: Boolean
        @JvmField val e_3: Boolean
        @JvmField val f: Boolean
        @JvmField val g: List<Int>
        @JvmField val h: ByteArray?

        init {
            check(!(builder.c && builder.e == null)) { "A forced default license URI needs a license URI" }
            a = checkNotNull(builder.d) { "A DRM configuration needs a scheme" }
            b = builder.e
            c = LinkedHashMap(builder.f)
            d = builder.a
            e_3 = builder.b
            f = builder.c
            g = builder.g.toList()
            h = builder.h?.copyOf()
        }

        val scheme: UUID get() = a
        val licenseUri: Uri? get() = b
        val licenseRequestHeaders: Map<String, String> get() = c

        override fun equals(other: Any?): Boolean =
            this === other || (other is DrmConfiguration && a == other.a && b == other.b && c == other.c &&
                d == other.d && e_3 == other.e_3 && f == other.f && g == other.g &&
                (h ?: ByteArray(0)).contentEquals(other.h ?: ByteArray(0)))

        override fun hashCode(): Int = (a.hashCode() * 31 + (b?.hashCode() ?: 0)) * 31 + c.hashCode()

        /** Fields: scheme d, license URI e, headers f, multi-session a, clear-without-key b, force-default-URI c. */
        class Builder() {
            @JvmField var d: UUID? = null
            @JvmField var e: Uri? = null
            @JvmField var f: Map<String, String> = emptyMap()
            @JvmField var a: Boolean = false
            @JvmField var b: Boolean = false
            @JvmField var c: Boolean = false
            @JvmField var g: List<Int> = emptyList()
            @JvmField var h: ByteArray? = null

            /** The app's second way to start an empty builder. */
            constructor(@Suppress("UNUSED_PARAMETER") unused: Int) : this()
        }
    }

    /** Live playback targets: offsets (a, b, c) and playback speeds (d, e); unset by default. */
    class LiveConfiguration(builder: Builder) {
        @JvmField val a: Long = builder.a
        @JvmField val b: Long = builder.b
        @JvmField val c: Long = builder.c
        @JvmField val d: Float = builder.d
        @JvmField val e: Float = builder.e

        override fun equals(other: Any?): Boolean =
            other is LiveConfiguration && a == other.a && b == other.b && c == other.c && d == other.d && e == other.e

        override fun hashCode(): Int = listOf(a, b, c, d, e).hashCode()

        class Builder {
            @JvmField var a: Long = C.TIME_UNSET
            @JvmField var b: Long = C.TIME_UNSET
            @JvmField var c: Long = C.TIME_UNSET
            @JvmField var d: Float = -Float.MAX_VALUE
            @JvmField var e: Float = -Float.MAX_VALUE
        }
    }

    /**
     * Clipping of the item: start (a) and end (b) in milliseconds. The builder the app passes is a
     * class it shares with other code and never sets at the call sites, so the configuration keeps
     * the defaults: from the start to the end of the source.
     */
    class ClippingConfiguration(@Suppress("UNUSED_PARAMETER") builder: Any?) {
        @JvmField val a: Long = 0L
        @JvmField val b: Long = C.TIME_END_OF_SOURCE
    }

    /** Metadata of the request that produced the item; the app only uses the empty one (a). */
    class RequestMetadata private constructor(@JvmField val mediaUri: Uri?) {
        companion object {
            @JvmField val a = RequestMetadata(null)
        }
    }

    companion object {
        /** An item for [uri] with no DRM and default configurations. */
        @JvmStatic
        fun fromUri(uri: String): MediaItem = MediaItem(
            "",
            ClippingConfiguration(null),
            LocalConfiguration(Uri.parse(uri), null, emptyList<Any>(), emptyList<Any>(), C.TIME_UNSET),
            LiveConfiguration(LiveConfiguration.Builder()),
            MediaMetadata.H,
            RequestMetadata.a
        )
    }
}

/** Metadata shown for an item: its title and artist; H is the empty one. */
class MediaMetadata(@JvmField val title: CharSequence?, @JvmField val artist: CharSequence?) {
    override fun equals(other: Any?): Boolean =
        other is MediaMetadata && title?.toString() == other.title?.toString() && artist?.toString() == other.artist?.toString()

    override fun hashCode(): Int = (title?.toString()?.hashCode() ?: 0) * 31 + (artist?.toString()?.hashCode() ?: 0)

    companion object {
        @JvmField val H = MediaMetadata(null, null)
    }
}
