package app.playlist.ui

import com.rallerel.model.Playlist

/** A playlist's id under the getter name the compiled actions call. */
fun Playlist.getId(): Int = id

/** A playlist's default flag under the getter name the compiled actions call. */
fun Playlist.isDefault(): Boolean = isDefault
