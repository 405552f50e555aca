package app.navigation

import android.net.Uri

/** Destinations reached with data that the route graph of NavRoute does not carry. */
enum class Destination(val route: String) {
    /** The add-playlist form filled from a pairing code. */
    PlaylistsAddByCode("playlists/add/code/{code}");

    fun routeFor(code: String): String = route.replace("{code}", Uri.encode(code))
}
