// The countdown shown over the player before the list of players opens
// (app.playlist.CountdownViewModel), missing from the tree, written from PlayerComposables'
// CountdownDialog: loadCountdown puts the seconds to count into the dialog's state (it shows
// nothing while that is negative), runCountdown shows the countdown, counts it down once a second
// and, at zero, hides it and calls onShow; stopCountdown ends a running countdown.
package app.playlist

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownViewModel : ViewModel() {
    /** The seconds a countdown lasts. */
    var seconds: Int = 10

    private var job: Job? = null

    fun loadCountdown(countdown: MutableIntState) {
        countdown.intValue = seconds
    }

    fun runCountdown(
        scope: CoroutineScope,
        context: Context,
        countdown: MutableIntState,
        visible: MutableState<Boolean>,
        onShow: () -> Unit,
    ) {
        job?.cancel()
        job = scope.launch {
            visible.value = true
            while (countdown.intValue > 0) {
                delay(1000)
                countdown.intValue -= 1
            }
            visible.value = false
            onShow()
        }
    }

    fun stopCountdown(countdown: MutableIntState) {
        job?.cancel()
        job = null
    }
}
