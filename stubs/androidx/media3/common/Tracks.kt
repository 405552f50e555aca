// Stand-ins for media3's TrackGroup, Tracks (with Tracks.Group) and TrackSelectionOverride. The app
// reads a group's type as "c" and its formats as "d"; Tracks as the list "a" of groups, each with
// its length "a", its TrackGroup "b" and its selected flags "e". The stand-in player builds them
// from the tracks of the loaded source and the current track selection.
package androidx.media3.common

class TrackGroup(@JvmField val id: String, vararg formats: Format) {
    /** The formats of the group (d). */
    @JvmField val d: Array<Format> = arrayOf(*formats)

    /** Number of tracks (a). */
    @JvmField val a: Int = d.size

    /** The track type shared by the formats (c). */
    @JvmField val c: Int = formats.firstOrNull()?.trackType ?: C.TRACK_TYPE_UNKNOWN

    init {
        require(formats.isNotEmpty()) { "A track group needs at least one format" }
    }

    val length: Int get() = a
    val type: Int get() = c

    fun getFormat(index: Int): Format = d[index]

    fun indexOf(format: Format): Int = d.indexOf(format)

    override fun equals(other: Any?): Boolean =
        this === other || (other is TrackGroup && id == other.id && d.contentEquals(other.d))

    override fun hashCode(): Int = 31 * id.hashCode() + d.contentHashCode()

    override fun toString(): String = "TrackGroup($id, type=$c, ${d.toList()})"
}

class Tracks(groups: List<Group>) {
    /** The groups (a). */
    @JvmField val a: List<Group> = groups.toList()

    val groups: List<Group> get() = a

    fun isEmpty(): Boolean = a.isEmpty()

    /** Whether a track of [trackType] is selected. */
    fun isTypeSelected(trackType: Int): Boolean = a.any { it.type == trackType && it.isSelected }

    override fun equals(other: Any?): Boolean = this === other || (other is Tracks && a == other.a)

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "Tracks($a)"

    class Group(
        mediaTrackGroup: TrackGroup,
        adaptiveSupported: Boolean,
        trackSupport: IntArray,
        trackSelected: BooleanArray
    ) {
        /** Number of tracks (a). */
        @JvmField val a: Int = mediaTrackGroup.a

        /** The media track group (b). */
        @JvmField val b: TrackGroup = mediaTrackGroup

        /** Whether switching between the group's tracks while playing is supported (c). */
        @JvmField val c: Boolean = adaptiveSupported && mediaTrackGroup.a > 1

        /** Support level of each track (d), C.FORMAT_HANDLED for every track here. */
        @JvmField val d: IntArray = trackSupport.copyOf()

        /** Whether each track is selected (e). */
        @JvmField val e: BooleanArray = trackSelected.copyOf()

        init {
            require(d.size == a && e.size == a)
        }

        val length: Int get() = a
        val mediaTrackGroup: TrackGroup get() = b
        val type: Int get() = b.c
        val isSelected: Boolean get() = e.any { it }

        fun isTrackSelected(trackIndex: Int): Boolean = e[trackIndex]

        fun getTrackFormat(trackIndex: Int): Format = b.d[trackIndex]

        override fun equals(other: Any?): Boolean =
            this === other || (other is Group && b == other.b && c == other.c &&
                d.contentEquals(other.d) && e.contentEquals(other.e))

        override fun hashCode(): Int = (b.hashCode() * 31 + d.contentHashCode()) * 31 + e.contentHashCode()

        override fun toString(): String = "Group(${b.id}, selected=${e.toList()})"
    }

    companion object {
        @JvmField val EMPTY = Tracks(emptyList())
    }
}

/** Forces the selection of [b] (trackIndices) within the group [a] (mediaTrackGroup). */
class TrackSelectionOverride(mediaTrackGroup: TrackGroup, trackIndices: List<Int>) {
    @JvmField val a: TrackGroup = mediaTrackGroup
    @JvmField val b: List<Int> = trackIndices.toList()

    constructor(mediaTrackGroup: TrackGroup, trackIndex: Int) : this(mediaTrackGroup, listOf(trackIndex))

    init {
        require(b.all { it in 0 until a.a }) { "Track index out of the group's bounds: $b" }
    }

    val mediaTrackGroup: TrackGroup get() = a
    val trackIndices: List<Int> get() = b
    val type: Int get() = a.c

    override fun equals(other: Any?): Boolean =
        this === other || (other is TrackSelectionOverride && a == other.a && b == other.b)

    override fun hashCode(): Int = a.hashCode() * 31 + b.hashCode()
}
