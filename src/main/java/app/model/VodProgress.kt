/*
 * Records one saved playback position for a playlist and VOD item.
 */
package app.model

data class VodProgress(val id: Int, val playlistId: Int, val vodId: Int, val type: String, val time: Int, val date: Long)
