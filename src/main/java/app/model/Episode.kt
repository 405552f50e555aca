// The app's episode of a serie's season, missing from the tree (built from a panel's
// get_series_info episodes).
package app.model

data class Episode(
    val id: Int = 0,
    val title: String = "",
    val num: Int = 0,
    val synopsis: String = "",
    val imageUrl: String = "",
    /** Seconds. */
    val duration: Int = 0,
    /** The container extension of the episode's file ("m3u8" unless the panel says otherwise). */
    val ext: String = "m3u8",
)

/** A TMDB cast entry of a movie. */
data class CastMember(val name: String, val character: String, val image: String) {
    /** The picture's address, as the actor card names it. */
    val imageUrl: String get() = image
}
