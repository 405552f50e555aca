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
     * An existing entry is never overwritten or updated by this job.
     */
    fun run() {
        // Progress is only stored when none exists yet for this item
        if (viewModel.vodProgressRepository.getProgress(playlistId, contentId, type) == null) {
            viewModel.vodProgressRepository.insert(progress)
        }
    }
}
