// A flow collector that writes each value it is given into a state (missing from the first commit;
// CastStateCollector collects the current cast device into the screen's state with it). kind is the
// merged class's kind (4).
package app.text.layout

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class StateWriter(val state: MutableState<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
