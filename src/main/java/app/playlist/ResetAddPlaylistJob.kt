/*
 * Resets the add-playlist form to its defaults, then passes the id that AddPlaylistJob stored,
 * narrowed to Int, to onAdded.
 */
package app.playlist

import kotlin.jvm.internal.Ref

class ResetAddPlaylistJob(
    private val viewModel: LoginViewModel,
    private val onAdded: (Int) -> Unit,
    private val playlistId: Ref.LongRef
) {
    fun run() {
        viewModel.mutableState.value = AddPlaylistState()
        val id =
            playlistId.element.toInt()
        onAdded.invoke(id)
    }
}
