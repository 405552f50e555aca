/*
 * Carries series details. toString is replaced, while equals and hashCode are still generated from
 * all five fields.
 */
package app.model

data class TmdbSerie(val overview: String, val release: String, val lastEpisodeDate: String, val rating: Float, val seasons: List<*>) {
    override fun toString(): String {
        return "TMDBSerie(overview=$overview, release=$release, lastEpisodeDate=$lastEpisodeDate, rating=$rating, seasons=$seasons)"
    }
}
