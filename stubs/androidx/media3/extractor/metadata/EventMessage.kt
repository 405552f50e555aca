// Stand-in for media3's EventMessage (renamed metadata.EventMessage): an in-band event of a
// stream with its scheme, value, duration, id and data.
package androidx.media3.extractor.metadata

class EventMessage(
    @JvmField val scheme: String,
    @JvmField val value: String?,
    @JvmField val duration: Long,
    @JvmField val id: Long,
    @JvmField val data: ByteArray
)
