package model

import android.net.Uri

/**
 * The app's navigation destinations. route (or route()) is the pattern the graph registers;
 * createRoute fills its {arguments} in order, for navigating.
 */
enum class NavRoute(val route: String) {
    Loading("loading"),
    Playlists("playlists"),
    PlaylistsAdd("playlists/add"),
    Playlist("playlist/{playlistId}"),
    Movie("movie/{itemId}/{playlistId}"),
    MoviesCategory("movies/{playlistId}/{categoryId}/{categoryName}"),
    SeriesCategory("series/{playlistId}/{categoryId}/{categoryName}"),
    Serie("serie/{itemId}/{playlistId}"),
    Links("links/{playlistId}/{itemId}/{season}/{episode}"),
    Premium("premium"),
    Settings("settings"),
    PairTv("pair_tv");

    fun route(): String = route

    fun createRoute(vararg args: Any?): String {
        var next = 0
        return ARGUMENT.replace(route) { Uri.encode(args[next++].toString()) }
    }

    private companion object {
        val ARGUMENT = Regex("\\{[^}]+\\}")
    }
}
