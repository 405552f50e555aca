// The app's type indicator for a list of playlists read from the Realtime Database (missing from
// the first commit; named by app.core.DispatchAdapter).
package com.rallerel.ui.tv.screens.playlists

import com.google.firebase.database.GenericTypeIndicator
import com.rallerel.model.Playlist

class PlaylistListTypeIndicator : GenericTypeIndicator<List<Playlist>>()
