/*
 * Mirrors the selected cast device into stateHolder. snapshotFlow re-runs CastControlAction kind 0
 * and emits only when the result changes, and each emitted value is passed to StateWriter kind 4.
 */
package app.cast2

import app.cast.CastManager
import app.text.layout.StateWriter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CastStateCollector(
    val controller: CastManager,
    val stateHolder: MutableState<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow: Flow<Any?> = snapshotFlow(CastControlAction(controller, 0))
        flow.collect(StateWriter(stateHolder, 4))
    }
}
