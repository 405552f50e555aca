package model

import android.net.Uri

/**
 * The app's navigation destinations. route (or route()) is the pattern the graph registers;
 * createRoute fills its {arguments} in order, for navigating. The TV home shows the entries with
 * showInTabs as its tabs.
 */
enum class NavRoute(val route: String, val showInTabs: Boolean = false) {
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
    PairTv("pair_tv"),
    Search("tv/search", true),
    Live("tv/live", true),
    Movies("tv/movies", true),
    Series("tv/series", true),
    Library("tv/library", true);

    fun route(): String = route

    fun createRoute(vararg args: Any?): String {
        var next = 0
        return ARGUMENT.replace(route) { Uri.encode(args[next++].toString()) }
    }

    private companion object {
        val ARGUMENT = Regex("\\{[^}]+\\}")
    }
}
