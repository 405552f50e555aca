package app.playlist

/**
 * Starts empty with formType START and isSaved false, and ResetAddPlaylistJob restores exactly
 * these defaults.
 */
data class AddPlaylistState(
    val name: String = "",
    val url: String = "",
    val username: String = "",
    val password: String = "",
    val userMessage: Int? = null,
    val isSaved: Boolean = false,
    val formType: PlaylistType = PlaylistType.START
) {
    // The fields under the names the add-playlist screen reads.
    val type: PlaylistType get() = formType
    val playlistName: String get() = name
    val serverUrl: String get() = url
}
