package app.ui.search

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import kotlinx.coroutines.CoroutineScope

/** Opens the drawer when it is closed, otherwise closes it. */
class ReopenIfClosedSuspend(@JvmField val state: DrawerState) {
    /**
     * The scope is not used; the suspending open or close runs in the caller's coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any state other than Closed, including a drawer mid-animation toward open, leads to
        // close.
        if (state.currentValue == DrawerValue.Closed) {
            state.open()
        } else {
            state.close()
        }
    }
}
