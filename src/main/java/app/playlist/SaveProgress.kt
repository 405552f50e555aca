package app.playlist

import app.model.VodProgress

class SaveProgress(
    private val viewModel: VodProgressViewModel,
    private val playlistId: Int,
    private val contentId: Int,
    private val type: String,
    private val progress: VodProgress
) {
    /**
     * An existing entry for the item is replaced, so the resume point moves to the latest save.
     */
    fun run() {
        viewModel.vodProgressRepository.getProgress(playlistId, contentId, type).let { old ->
            viewModel.vodProgressRepository.insert(progress.copy(id = old?.id ?: 0))
        }
    }
}
