// Stand-ins for media3's MediaSource (with MediaSource.MediaPeriodId, renamed media.MediaPeriodId,
// and MediaSource.Factory) and ShuffleOrder. A stand-in source is prepared by reading what a
// player needs to know before playing (manifest or first bytes, through the source's data
// source factory) and describes the result as a SourceInfo: duration, live or not, track groups.
package androidx.media3.exoplayer.source

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackGroup
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.drm.DrmSchemeException
import androidx.media3.exoplayer.drm.DrmSessionManager
import java.io.IOException
import java.util.UUID

interface MediaSource {

    fun getMediaItem(): MediaItem

    /** Reads what is needed to play the source; blocking, called from the player's handler. */
    @Throws(IOException::class)
    fun prepareSource(): SourceInfo

    /** What a prepared source reported. */
    class SourceInfo(
        @JvmField val durationUs: Long,
        @JvmField val isLive: Boolean,
        @JvmField val isSeekable: Boolean,
        @JvmField val trackGroups: List<TrackGroup>
    )

    /** Identifies a period: its uid (a) and the sequence number of its window. */
    class MediaPeriodId @JvmOverloads constructor(
        periodUid: Any,
        @JvmField val windowSequenceNumber: Long = C.INDEX_UNSET.toLong(),
        @JvmField val adGroupIndex: Int = C.INDEX_UNSET,
        @JvmField val adIndexInAdGroup: Int = C.INDEX_UNSET,
        @JvmField val nextAdGroupIndex: Int = C.INDEX_UNSET
    ) {
        @JvmField val a: Any = periodUid

        val periodUid: Any get() = a

        fun isAd(): Boolean = adGroupIndex != C.INDEX_UNSET

        fun copyWithPeriodUid(newPeriodUid: Any): MediaPeriodId =
            if (newPeriodUid == a) this
            else MediaPeriodId(newPeriodUid, windowSequenceNumber, adGroupIndex, adIndexInAdGroup, nextAdGroupIndex)

        override fun equals(other: Any?): Boolean =
            this === other || (other is MediaPeriodId && a == other.a && windowSequenceNumber == other.windowSequenceNumber &&
                adGroupIndex == other.adGroupIndex && adIndexInAdGroup == other.adIndexInAdGroup)

        override fun hashCode(): Int = (a.hashCode() * 31 + windowSequenceNumber.hashCode()) * 31 + adGroupIndex

        companion object {
            /** The uid of the period of an empty timeline. */
            @JvmField val PLACEHOLDER_UID = Any()
        }
    }

    interface Factory {
        fun createMediaSource(mediaItem: MediaItem): MediaSource
    }
}

/** Shared parts of the stand-in sources: reading a URI through a data source, DRM checks. */
abstract class BaseMediaSource(
    @JvmField protected val mediaItem: MediaItem,
    @JvmField protected val drmSessionManager: DrmSessionManager
) : MediaSource {

    override fun getMediaItem(): MediaItem = mediaItem

    protected val uri: Uri get() = checkNotNull(mediaItem.b) { "The media item has no URI" }.a

    /** Reads [uri] with a data source of [factory], [limit] bytes at most. */
    @Throws(IOException::class)
    protected fun readBytes(factory: DataSource.Factory, uri: Uri, limit: Int): ByteArray {
        val input = DataSourceInputStream(factory.createDataSource(), DataSpec(uri))
        input.use {
            val out = java.io.ByteArrayOutputStream()
            val buffer = ByteArray(16 * 1024)
            while (out.size() < limit) {
                val read = it.read(buffer, 0, minOf(buffer.size, limit - out.size()))
                if (read == -1) break
                out.write(buffer, 0, read)
            }
            return out.toByteArray()
        }
    }

    /** Fails when the content is protected with schemes none of which the session manager opens. */
    @Throws(IOException::class)
    protected fun checkDrm(schemes: Collection<UUID>) {
        if (schemes.isEmpty() || schemes.any { drmSessionManager.supports(it) }) return
        throw DrmSchemeException(schemes.first())
    }
}

/** The order of the playlist's items when shuffling; the stand-in keeps playlist order. */
class ShuffleOrder(@JvmField val length: Int) {
    fun cloneAndRemove(indexFrom: Int, indexToExclusive: Int): ShuffleOrder =
        ShuffleOrder(length - (indexToExclusive - indexFrom))

    fun cloneAndInsert(insertionIndex: Int, insertionCount: Int): ShuffleOrder = ShuffleOrder(length + insertionCount)
}
