/*
 * Wraps twenty small zero-argument actions and a fallback in one class: the integer d picks the
 * branch that invoke runs, and e and f carry the two captured values that branch casts to its own
 * types. Most branches forward to a callback, change a boolean state holder or drive the cast and
 * player controllers; one builds a name-to-index map, one walks a packed set and the fallback
 * recomputes item selection. A caller must pair d with e and f of the types that branch expects,
 * or invoke throws ClassCastException.
 */
package Y

import androidx.lifecycle.viewModelScope
import app.banner.Preferences
import app.cast.CastDevice
import app.cast.CastManager
import app.model.MediaItem
import app.model.Season
import app.model.Stream
import app.player.PlayerController
import app.player.TrackOption
import app.playlist.PlaylistFlags
import app.playlist.PlaylistViewModel2
import app.playlist.SettingsViewModel
import app.playlist.ViewModeJob
import app.tracks.TrackRole
import com.google.android.gms.cast.MediaSeekOptions
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class M1_2(@JvmField val d: Int, @JvmField val e: Any?, @JvmField val f: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Stores the callback as the untyped f so the primary constructor can dispatch on d.
     */
    constructor(d: Int, e: Any?, callback: Function1<*, *>) : this(d, e, callback as Any?)
    /**
     * Always selects branch 17, which passes entry to state.d.
     */
    constructor(state: x3.m_2, entry: x3.k, flag: Boolean) : this(17, state, entry)
    /**
     * Selects branch 0 with k0.Closed as the first captured value.
     */
    constructor(callback: Function1<*, *>) : this(0, k0.Closed, callback)

    override fun invoke(): Any? {
        val unit = Unit
        val f = this.f
        val e = this.e
        when (d) {
            // Returns whatever j0_2 gives for the captured value and predicate.
            0 -> return j0_2(e as k0, f as (k0) -> Boolean)
            1 -> {
                // Maps every element's alternative names, and its own name when matching ignores case, to its index.
                val map = LinkedHashMap<String, Int>()
                val json = f as Xa.c_2
                val decodeCaseInsensitive = json.a.m
                val descriptor = e as Ua.g_2
                // Keys are lowercased only when case-insensitive decoding is on and the
                // descriptor's kind equals Ua.k.h; otherwise only the alternative names are mapped
                // and the element's own name is skipped.
                val lowercase = decodeCaseInsensitive && descriptor.kind == Ua.k.h
                Ya.l_2.o(descriptor, json)
                val count = descriptor.e()
                for (index in 0 until count) {
                    // singleOrNull yields null when an element has none or several such
                    // annotations, so that element adds no alternative names.
                    val annotation = (descriptor.g(index) as Iterable<*>).filterIsInstance<Xa.w_2>().singleOrNull()
                    annotation?.names?.forEach { name ->
                        var key = name
                        if (lowercase) {
                            key = key.lowercase(Locale.ROOT)
                        }
                        Ya.l_2.e(map, descriptor, key, index)
                    }
                    val elementName = if (lowercase) {
                        descriptor.f(index).lowercase(Locale.ROOT)
                    } else {
                        null
                    }
                    if (elementName != null) {
                        Ya.l_2.e(map, descriptor, elementName, index)
                    }
                }
                // An empty result is returned as emptyMap rather than the LinkedHashMap.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            2 -> {
                val state = e as Z.w_2
                val scope = state.n
                val offset = state.d().d(f)
                // A NaN offset leaves the target values untouched; in either case i(f) runs
                // afterwards.
                if (!offset.isNaN()) {
                    val target = scope.a
                    target.j.h(offset)
                    // The second value is reset to zero whenever the first is moved to the new
                    // offset.
                    target.k.h(0.0f)
                    state.j(null)
                }
                state.i(f)
                return unit
            }
            3 -> {
                // Walks the metadata words of the set; a byte below 0x80 marks an occupied slot.
                val set = e as x.C_2<*>
                val elements = set.b
                val metadata = set.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var word = metadata[index]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // slots is 8 for every word before the last and 7 for the last: with
                            // index 3 and lastIndex 5, (3 - 5).inv() is 1 and 1 ushr 31 is 0,
                            // giving 8; at index 5 the inverse is -1, ushr 31 gives 1, giving 7.
                            val slots = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    // An element's position is the word index times eight plus the
                                    // slot, so word 2, slot 3 reads elements[19].
                                    val element = elements[(index shl 3) + slot]
                                    (f as b0.t).A(element)
                                }
                                // Shifting right by eight brings the next slot's byte into the low
                                // bits.
                                word = word shr 8
                            }
                            // Only the last word has fewer than eight slots, so finishing it ends
                            // the walk.
                            if (slots != 8) {
                                return unit
                            }
                        }
                        // Also ends the walk when the last word was skipped by the mask test.
                        if (index == lastIndex) {
                            return unit
                        }
                        index++
                    }
                }
                return unit
            }
            4 -> {
                val position = (f as b0.b0_2).f()
                val connected = CastManager.isConnected
                e as CastManager
                // Seeking happens only with a live connection and a remote media client; otherwise
                // the call does nothing.
                if (connected) {
                    val client = CastManager.remoteMediaClient()
                    if (client != null) {
                        val options = MediaSeekOptions.Builder().setPosition(position.toLong()).build()
                        client.seek(options)
                    }
                }
                return unit
            }
            5 -> {
                e as CastManager
                CastManager.connect(f as CastDevice)
                return unit
            }
            6 -> {
                (e as (MediaItem, Boolean) -> Unit)(f as MediaItem, false)
                return unit
            }
            7 -> {
                val enabled = PlayerController.enabled
                val option = e as TrackOption
                val group = option.group
                val role = TrackRole.PRIMARY
                val holder = PlayerController.holder
                // Without a player the track choice is not applied, but the state holder below is
                // still cleared.
                val player = holder.player as s2.B_2?
                if (player != null) {
                    val parameters = player.R()
                    val builder = H2.i_2(parameters)
                    // Copies the player's current parameters into a builder, applies the value
                    // built from the option's group and tracks, and passes the result back to the
                    // player with f0.
                    builder.g(l2.U(group, option.tracks))
                    player.f0(builder.e())
                }
                (f as b0.W<Boolean>).value = false
                return unit
            }
            8 -> {
                (e as b0.W<Boolean>).value = true
                // The flag is set before the current wall-clock time in milliseconds is recorded
                // in f.
                val currentTimeMillis = System.currentTimeMillis()
                (f as b0.c0_2).h(currentTimeMillis)
                return unit
            }
            9 -> {
                val flagEnabled = PlaylistFlags.enabled
                val callback = f as (Boolean) -> Unit
                // With the playlist flag off, the callback always gets true; with it on, i1.j_2.b
                // decides between calling back false and running e instead.
                if (!flagEnabled) {
                    callback(true)
                } else if (i1.j_2.b) {
                    callback(false)
                } else {
                    (e as () -> Unit)()
                }
                return unit
            }
            10 -> {
                (e as s0.b_2).p.invoke(f as s0.c_2)
                return unit
            }
            11 -> {
                (f as b0.W<Boolean>).value = false
                (e as PlaylistViewModel2).refresh()
                return unit
            }
            12 -> {
                (e as () -> Unit)()
                (f as b0.W<Boolean>).value = false
                return unit
            }
            13 -> {
                // The !! throws NullPointerException if the preference holder has no value yet.
                val mode = ((f as b0.Q0_2<*>).value as Preferences?)!!
                val grid = Preferences.GRID
                val viewModel = e as SettingsViewModel
                // Toggles the mode: GRID switches to LIST, and any other value, LIST included,
                // switches to GRID; each change runs in a coroutine on the view model's scope.
                if (mode == grid) {
                    val list = Preferences.LIST
                    viewModel.viewModelScope.launch(block = ViewModeJob(viewModel, list, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    viewModel.viewModelScope.launch(block = ViewModeJob(viewModel, grid, null) as suspend CoroutineScope.() -> Unit)
                }
                return unit
            }
            14 -> {
                val node = (f as t0.v_2).z0()
                (e as Ref.ObjectRef<Any?>).element = node
                return unit
            }
            15 -> {
                (e as b0.W<Boolean>).value = false
                (f as b0.b0_2).h(-1)
                return unit
            }
            16 -> {
                val number = (e as Season).number
                (f as (Int?) -> Unit)(number)
                return unit
            }
            17 -> {
                val entry = f as x3.k
                (e as x3.m_2).d(entry)
                return unit
            }
            18 -> {
                (f as (Stream) -> Unit)(e as Stream)
                return unit
            }
            19 -> {
                (e as y3.n_2).e(f as x3.k, false)
                return unit
            }
            else -> {
                val selection = e as b0.Q0_2<*>
                val selected = selection.value as List<Any?>?
                val items = f as b0.Q0_2<*>
                val result: List<*>
                // With no selection list, the items are returned unchanged; the !! throws if the
                // items holder is empty.
                if (selected == null) {
                    result = (items.value as List<*>?)!!
                } else {
                    val all = (items.value as List<MediaItem>?)!!
                    // Each item's selected field is set in place to whether its id is in the
                    // selection, so the returned list holds the same objects: ids 1, 2 and 3 with
                    // selection [2] mark only the second.
                    result = all.map { item ->
                        item.selected = (selection.value as List<Any?>?)!!.contains(item.id)
                        item
                    }
                }
                return result
            }
        }
    }
}
