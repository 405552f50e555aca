/*
 * Holds progress LiveData for a playlist and records how far the current player has got. Creation
 * launches ProgressCleaner on IO for the saved playlist id. saveProgress reads the player's
 * position and length in seconds and skips positions near either end. Otherwise it hands a new
 * VodProgress to SaveProgress, which replaces any earlier entry for the same item.
 */
package app.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.VodProgress
import app.player.PlayerHolder
import app.xtream.VodProgressRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VodProgressViewModel(
    @JvmField val vodProgressRepository: VodProgressRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    @JvmField val mutableProgress =
        MutableLiveData<List<Int>?>(null)

    val progress: MutableLiveData<List<Int>?> =
        mutableProgress

    @JvmField val mutableResume =
        MutableLiveData<VodProgress?>(null)

    val resume: MutableLiveData<VodProgress?> =
        mutableResume

    init {
        val playlistId: Int =
            savedStateHandle.get<Int>("playlistId") ?: 0

        viewModelScope.launch(Dispatchers.IO) {
            ProgressCleaner(this@VodProgressViewModel, playlistId).run()
        }
    }

    fun saveProgress(
        playlistId: Int,
        contentId: Int,
        duration: Int,
        type: String
    ) {
        // The !! makes this throw when PlayerHolder holds no player.
        val player =
            PlayerHolder.current()!!

        val currentPosition =
            (
                player.currentPosition /
                    1000L
                ).toInt()

        val totalDuration =
            (
                PlayerHolder.current()!!.duration /
                    1000L
            ).toInt()

        // For example, a 600-second video gives an adjustment of 36, so only positions 37 through
        // 563 are saved.
        val adjustment =
            (
                totalDuration *
                    0.06
            ).toInt()

        // Positions near the start or the end of the video are not saved
        if (
            currentPosition in
                (adjustment + 1) until
                (
                    totalDuration -
                        adjustment
                )
        ) {
            // This stores the caller's duration argument and the current time in epoch seconds.
            // Its id of 0 is swapped by SaveProgress for the id of an existing entry.
            val progress =
                VodProgress(
                    0,
                    playlistId,
                    contentId,
                    type,
                    duration,
                    System
                        .currentTimeMillis() /
                        1000L
                )

            // Unlike viewModelScope, GlobalScope is not cancelled when the view model is cleared,
            // so the save can outlive the screen.
            GlobalScope.launch(Dispatchers.IO) {
                SaveProgress(
                    this@VodProgressViewModel,
                    playlistId,
                    contentId,
                    type,
                    progress
                ).run()
            }
        }
    }
}
