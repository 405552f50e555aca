/*
 * A Room entity for the Playlist table. An id of 0 lets Room generate the key on insert.
 * isSmarters is true whenever a username is set.
 */
package com.rallerel.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Playlist")
@Keep
data class Playlist(
	@PrimaryKey(autoGenerate = true)
	val id: Int = 0,
	val url: String = "",
	val name: String = "",
	val username: String = "",
	val password: String = "",
	val isDefault: Boolean = false,
) {

	val isSmarters get() = username.isNotEmpty()
}
