/*
 * Carries movie details with every field nullable. Equality, hashing and text form are written by
 * hand over all nine fields.
 */
package app.model

class TmdbMovie(val overview: String? = null, val release: String? = null, val runtime: Int? = null, val rating: Float? = null) {
    val poster: String? = null
    var backdrop: String? = null
    var images: List<*>? = null
    var cast: List<*>? = null
    var genres: List<*>? = null

    /**
     * Two movies are equal only when all nine fields match, with nulls matching each other. The
     * lists compare element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TmdbMovie) return false

        if (poster != other.poster) return false
        if (backdrop != other.backdrop) return false
        if (overview != other.overview) return false
        if (release != other.release) return false
        if (images != other.images) return false
        if (cast != other.cast) return false
        if (genres != other.genres) return false
        if (runtime != other.runtime) return false
        if (rating != other.rating) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the nine field hashes in the same order as equals, using multiplier 31 and
        // counting each null as 0, so equal movies always hash alike.
        var result = poster?.hashCode() ?: 0
        result = 31 * result + (backdrop?.hashCode() ?: 0)
        result = 31 * result + (overview?.hashCode() ?: 0)
        result = 31 * result + (release?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (cast?.hashCode() ?: 0)
        result = 31 * result + (genres?.hashCode() ?: 0)
        result = 31 * result + (runtime?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in the same order that equals checks them.
     */
    override fun toString(): String {
        return "TMDBMovie(poster=$poster, backdrop=$backdrop, overview=$overview, release=$release, images=$images, cast=$cast, genres=$genres, runtime=$runtime, rating=$rating)"
    }
}
