/*
 * Reads one ObservableState each time it is invoked and turns its current value into a result
 * chosen by kind, ranging from interval-content wrappers to flags, offsets and filtered lists.
 * Nothing is cached, so each call reads state.value afresh.
 */
package app.lazy.ui

import cache.CachedEntry
import com.rallerel.model.Playlist
import defaults.DefaultValues
import functions.Action
import functions.ComposableFunction4
import geometry.PackedOffset
import grid.GridIntervalContent
import kotlin.jvm.internal.Lambda
import layout.ContentBuilder
import navigation.BackStackEntry
import runtime.ObservableState
import sliders.SliderIntervalContent
import tabs.TabIntervalContent

class ValueSupplier(
    @JvmField val state: ObservableState,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Action {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> LazyItemsSource(state.value as ComposableFunction4)
            1 -> GridIntervalContent(state.value as ComposableFunction4)
            2 -> (state.value as Action).invoke() as ContentBuilder
            3 -> {
                // True when the list is null, empty, or contains any default playlist.
                val playlists = state.value as List<Playlist>?
                playlists == null || playlists.isEmpty() || playlists.any { it.isDefault }
            }
            4 -> state.value as Boolean
            // Builds a new PackedOffset from the stored packed value. Kind 6 does the same after
            // reading DefaultValues.shared.
            5 -> PackedOffset((state.value as PackedOffset).packedValue)
            6 -> {
                DefaultValues.shared
                PackedOffset((state.value as PackedOffset).packedValue)
            }
            7 -> TabIntervalContent(state.value as ComposableFunction4)
            8 -> SliderIntervalContent(state.value as ComposableFunction4)
            9 -> state.value as CachedEntry
            // Kinds 10 and 11 both report whether the number is strictly positive, so 0 and
            // negative values give false.
            10 -> (state.value as Number).toFloat() > 0f
            11 -> (state.value as Number).toFloat() > 0f
            else -> {
                // Keeps only back-stack entries whose destination navigator is named "composable".
                // An element of any other type makes the cast fail.
                val res = (state.value as List<*>).filter { item ->
                    val hand: BackStackEntry = item as BackStackEntry
                    hand.destination.navigatorName == "composable"
                }
                res
            }
        }
    }
}
