// Stand-ins for media3's DefaultHlsPlaylistTracker pieces under the renamed "app.playlists" names:
// the tracker (a bundle per playlist URL) and a bundle (one media playlist: load loads it now,
// refresh loads it again unless a load is pending). A bundle loads through its loader function.
package app.playlists

import android.net.Uri

class PlaylistTracker {
    @JvmField val bundles = HashMap<Uri, PlaylistBundle>()
}

class PlaylistBundle(@JvmField val uri: Uri, private val loader: (Uri) -> Unit) {
    @JvmField var loadPending: Boolean = false

    fun load(uri: Uri) = loader(uri)

    fun refresh(allowDeltaUpdate: Boolean) {
        if (loadPending) return
        load(uri)
    }
}
