package app.playlist.ui

/** The app's resource ids that this package's compiled content names without an import. */
object R {
    object string {
        @JvmField
        val repair_playlists_title = com.rallerel.R.string.repair_playlists_title
    }
}
