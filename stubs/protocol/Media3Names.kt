// media3's TsPayloadReader.TrackIdGenerator under the renamed package "protocol": hands out track
// ids (firstTrackId, then by trackIdIncrement) and "program/track" format ids.
package protocol

class TrackIdGenerator(
    private val programNumber: Int,
    private val firstTrackId: Int,
    private val trackIdIncrement: Int
) {
    var trackId: Int = UNSET
        private set
    var formatId: String? = null
        private set

    constructor(firstTrackId: Int, trackIdIncrement: Int) : this(UNSET, firstTrackId, trackIdIncrement)

    fun generateNewId() {
        trackId = if (trackId == UNSET) firstTrackId else trackId + trackIdIncrement
        formatId = (if (programNumber != UNSET) "$programNumber/" else "") + trackId
    }

    fun checkInitialized() {
        check(trackId != UNSET) { "generateNewId() must be called before retrieving ids." }
    }

    private companion object {
        const val UNSET = Int.MIN_VALUE
    }
}
