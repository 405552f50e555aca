package app.data

import model.NavRoute

/** A category of live channels, as the TV's channel picker lists it. */
data class Category(val id: Int, val name: String)

/** A live channel, as the TV's channel picker lists it: its logo, category and current show. */
data class Channel(
    val id: Int,
    val name: String,
    val logo: String?,
    val categoryId: Int,
    val currentProgram: String,
    val stream: app.model.Stream,
)

/** A movie or serie shown by a TV card. */
data class ContentItem(val id: Int, val name: String, val image: String?, val playlistId: Int)

/** What a TV card opens. */
enum class ContentKind {
    MOVIE,
    SERIE;

    fun route(data: ContentItem): String = when (this) {
        MOVIE -> NavRoute.Movie.createRoute(data.id, data.playlistId)
        SERIE -> NavRoute.Serie.createRoute(data.id, data.playlistId)
    }
}
