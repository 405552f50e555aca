/*
 * Saves the form's url, name, username and password as a playlist through the repository and puts
 * the new id into the shared reference.
 */
package app.playlist

import kotlin.jvm.internal.Ref

class AddPlaylistJob(
    private val insertedId: Ref.LongRef,
    private val viewModel: LoginViewModel,
    private val state: AddPlaylistState
) {
    suspend fun run() {
        val id = viewModel.repository.addPlaylist(
            state.url,
            state.name,
            state.username,
            state.password
        )
        insertedId.element = id
    }
}
