/*
 * Holds a list of playlists and a device string; defaults give an empty instance.
 */
package com.rallerel.model

import androidx.annotation.Keep

@Keep
data class Code(
	val lists: List<Playlist> = emptyList(),
	val device: String = "",
)
