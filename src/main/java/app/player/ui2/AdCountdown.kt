// The countdown PlayerComposables.CountdownDialog shows over the player, as members of the ad
// timer view model it is given (CountdownViewModel = AdTimerViewModel), missing from the tree.
// The remaining seconds live in the app's data store (AdTimerViewModel.REMAINING_TIME_KEY):
// loadCountdown reads them (none stored: -1, and the dialog shows nothing), runCountdown shows the
// countdown, takes a second off each second and, at zero, clears the stored time, hides the
// countdown and calls onShow; stopCountdown ends a running countdown and stores what is left.
package app.player.ui2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.playlist.AdTimerViewModel
import datastore.AppDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.WeakHashMap

private val countdowns = WeakHashMap<AdTimerViewModel, Job>()

suspend fun AdTimerViewModel.loadCountdown(countdown: MutableIntState) {
    countdown.intValue = (dataFlow.first() as Int?) ?: -1
}

fun AdTimerViewModel.runCountdown(
    scope: CoroutineScope,
    context: Context,
    countdown: MutableIntState,
    visible: MutableState<Boolean>,
    onShow: () -> Unit,
) {
    synchronized(countdowns) { countdowns.remove(this)?.cancel() }
    val job = scope.launch {
        visible.value = true
        while (countdown.intValue > 0) {
            delay(1000)
            countdown.intValue -= 1
        }
        store(context, null)
        visible.value = false
        onShow()
    }
    synchronized(countdowns) { countdowns[this] = job }
}

fun AdTimerViewModel.stopCountdown(countdown: MutableIntState) {
    val job = synchronized(countdowns) { countdowns.remove(this) } ?: return
    if (!job.isActive) return
    job.cancel()
    val left = countdown.intValue
    viewModelScope.launch { store(context, if (left > 0) left else null) }
}

private suspend fun AdTimerViewModel.store(context: Context, seconds: Int?) {
    AppDataStore.getDataStore(context).edit { it.d(AdTimerViewModel.REMAINING_TIME_KEY, seconds) }
}
