// The collector IndexedFlow wraps around its downstream collector (missing from the tree), under
// the renamed package "flow": for each preferences value it emits the setting its variant names.
// Variant 1 is the only one the app uses (AdTimerViewModel): the ad countdown's remaining time,
// null while none is stored.
package flow

import app.playlist.AdTimerViewModel
import kotlinx.coroutines.flow.FlowCollector

class IndexedCollector(private val downstream: FlowCollector<Any?>, private val variant: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val preferences = value as S1.b_2
        when (variant) {
            1 -> downstream.emit(preferences.get<Int>(AdTimerViewModel.REMAINING_TIME_KEY))
            else -> throw IllegalArgumentException("No preferences value is read under variant $variant")
        }
    }
}
