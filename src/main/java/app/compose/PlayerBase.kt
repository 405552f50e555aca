/*
 * Acts as a shared base whose single untyped state field is filled by the chosen constructor; each
 * method that uses state casts it to the type it expects, so it works only on an instance built by
 * the matching constructor. The ad-frequency helpers read and write per-unit counters in the
 * SharedPreferences opened by the Context constructor, updateObserver needs the identity set from
 * kind 1, enqueue the bounded deque from kind 2, and the timeline queries the l2.Q_2 from kind 7.
 * The playback helpers also cast this to s2.B_2, work out neighbouring window indexes and send
 * every move to seekTo or seekToDefault.
 */
package app.compose

import A.J0_2
import app.ads.FavoriteRegistry
import adunits.PrimaryAdUnit
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import java.util.ArrayDeque
import java.util.Collections
import java.util.IdentityHashMap

abstract class PlayerBase : O4.q_2, l2.M_2 {
    /**
     * Its runtime type depends on the constructor: an identity-keyed set, a deque, an l2.Q_2, a
     * b0.d_2.P result, SharedPreferences, or null.
     */
    var state: Any? = null

    constructor(state: Any?) {
        this.state = state
    }

    constructor(kind: Int) {
        when (kind) {
            // Membership is by identity, so two equal but distinct observers count as separate
            // entries in updateObserver.
            1 -> state = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
            2 -> {
                val chars = e5.n_2.a
                // The deque's initial capacity is 20, and enqueue separately caps its size at 20.
                state = ArrayDeque<Any?>(20)
            }
            7 -> state = l2.Q_2()
            else -> state = b0.d_2.P(false, b0.Q_2.f)
        }
    }

    constructor(context: Context) {
        // Every ad counter and timestamp lives in the private preferences file named magma.
        state = context.getSharedPreferences("magma", Context.MODE_PRIVATE)
    }

    /**
     * Leaves state null, so any method that casts state fails on an instance built this way.
     */
    constructor()

    /**
     * Writes the template under the androidx compat key only when compatTemplate() is non-null;
     * the base version returns null, so the bundle stays unchanged unless a subclass overrides it.
     */
    open fun putCompatTemplate(bundle: Bundle) {
        val compatTemplate = compatTemplate()
        if (compatTemplate != null) {
            bundle.putString(
                "androidx.core.app.extra.COMPAT_TEMPLATE",
                compatTemplate
            )
        }
    }

    /**
     * Returns whether another ad may be shown for [adUnit]. Once the configured interval has
     * passed since the first recorded ad, the counter is cleared and showing is allowed again.
     */
    open fun isAdCapped(adUnit: String): Boolean {
        val countKey: String = "ad_".plus(adUnit).plus("_count")
        val prefs: SharedPreferences = state as SharedPreferences
        val count: Int = prefs.getInt(countKey, 0)
        val lastShown: Int = prefs.getInt("ad_"
            .plus(adUnit)
            .plus("_last"), 0)
        // PrimaryAdUnit instances use the primary limit and every other subclass uses the default
        // limit.
        val limit: Int = (if (this is PrimaryAdUnit) FavoriteRegistry.primaryLimit else FavoriteRegistry.defaultLimit)
        // A limit of -1 makes the method return false before the timestamp check, so no counters
        // are cleared in that case.
        if (limit == -1) return false
        val intervalSeconds: Int = FavoriteRegistry.resetMinutes * 60
        // Times are whole epoch seconds; with resetMinutes 30 the interval is 1800, so a stored
        // last of 1000 and a current 2801 clears both keys and returns true, while 2800 does not.
        // A missing last reads as 0, so the difference is the whole current epoch time and the
        // reset branch is taken.
        if (System.currentTimeMillis() / 1000 - lastShown > intervalSeconds) {
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.remove("ad_".plus(adUnit).plus("_count"))
            editor.remove("ad_".plus(adUnit).plus("_last"))
            editor.apply()
            return true
        }
        // Inside the interval the answer is count < limit; e.g. limit 3 allows counts 0 to 2 and
        // refuses at 3.
        return count < limit
    }

    open fun compatTemplate(): String? {
        return null
    }

    /**
     * Returns the unset marker when timeline.q() is true; otherwise passes the m field of
     * timeline.n for index player.G(), reusing the l2.Q_2 held in state, to o2.v_2.a0.
     */
    open fun currentWindowDurationMs(): Long {
        val player = this as s2.B_2
        val timeline = player.K()
        // -9223372036854775807L marks an unset time
        return if (timeline.q()) -9223372036854775807L else o2.v_2.a0(timeline.n(player.G(), state as l2.Q_2, 0L).m)
    }

    open fun seekToDefault() {
        (this as s2.B_2).o0()
    }

    open fun isCommandAvailable(command: Int): Boolean {
        val player = this as s2.B_2
        player.o0()
        return player.L.a.a.get(command)
    }

    /**
     * This and the next two queries share one pattern: false when timeline.q() is true, otherwise
     * a single flag (i, a() or h) of timeline.n for the current index, again reusing the l2.Q_2
     * held in state.
     */
    open fun isCurrentWindowSeekable(): Boolean {
        val player = this as s2.B_2
        val timeline = player.K()
        return !timeline.q() && timeline.n(player.G(), state as l2.Q_2, 0L).i
    }

    open fun isCurrentWindowLive(): Boolean {
        val player = this as s2.B_2
        val timeline = player.K()
        return !timeline.q() && timeline.n(player.G(), state as l2.Q_2, 0L).a()
    }

    open fun canSeekInCurrentWindow(): Boolean {
        val player = this as s2.B_2
        val timeline = player.K()
        return !timeline.q() && timeline.n(player.G(), state as l2.Q_2, 0L).h
    }

    /**
     * True only when P() returns 3, O() is true and g0.n is 0 after o0(); every other combination
     * gives false.
     */
    open fun isPlaybackEnded(): Boolean {
        val player = this as s2.B_2
        if (player.P() == 3 && player.O()) {
            player.o0()
            if (player.g0.n == 0) {
                return true
            }
        }
        return false
    }

    open fun enqueue(action: L4.i_2) {
        (state as ArrayDeque<Any?>).run {
            // Once 20 actions are queued, further ones are dropped instead of growing the deque.
            if (size < 20) offer(action)
        }
    }

    open fun seekToNextWindow() {
        val player = this as s2.B_2
        // Goes straight to seekToDefault when timeline.q() or player.S() is true.
        if (!player.K().q() && !player.S()) {
            val timeline = player.K()
            val nextIndex: Int
            if (timeline.q()) {
                nextIndex = -1
            } else {
                val currentIndex = player.G()
                player.o0()
                val repeatMode = player.D
                // repeat-one is treated as no repeat when moving between windows
                val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                player.o0()
                nextIndex = timeline.e(currentIndex, effectiveRepeatMode, player.E)
            }
            // A result of -1 is handled as having no next window.
            if (nextIndex != -1) {
                // The next index is computed again with the same inputs, and that result picks the
                // move: -1 goes to seekToDefault, the current index seeks within the current
                // window with the repeat flag set, and any other index seeks to that window at the
                // unset position.
                val currentTimeline = player.K()
                val destination: Int
                if (currentTimeline.q()) {
                    destination = -1
                } else {
                    val currentIndex = player.G()
                    player.o0()
                    val repeatMode = player.D
                    val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                    player.o0()
                    destination = currentTimeline.e(currentIndex, effectiveRepeatMode, player.E)
                }
                if (destination == -1) {
                    seekToDefault()
                } else if (destination == player.G()) {
                    seekTo(-9223372036854775807L, player.G(), true)
                } else {
                    seekTo(-9223372036854775807L, destination, false)
                }
            } else if (this.isCurrentWindowLive()
                && this.isCurrentWindowSeekable()
            ) {
                seekTo(-9223372036854775807L, player.G(), false)
            } else {
                seekToDefault()
            }
            return
        }
        seekToDefault()
    }

    open fun seekByOffset(commandCode: Int, offsetMs: Long) {
        val player = this as s2.B_2
        // The target is the position from I() plus the offset, capped at N() unless N() is the
        // unset marker and then floored at 0; e.g. position 5000 with offset -8000 gives 0, and
        // offset 10000 with duration 12000 gives 12000.
        val targetPosition = player.I() + offsetMs
        val duration = player.N()
        seekTo(
            Math.max(if (duration != -9223372036854775807L) Math.min(targetPosition, duration) else targetPosition, 0L),
            player.G(),
            false
        )
    }

    override fun t(factory: O4.w_2): O4.p_2 {
        // Builds an O4.c_2 from state, so state must be an O4.z_2 for this call.
        return O4.c_2(state as O4.z_2, 2)
    }

    open fun seekToPreviousWindow() {
        val player = this as s2.B_2
        if (!player.K().q() && !player.S()) {
            val timeline = player.K()
            val previousIndex: Int
            if (timeline.q()) {
                previousIndex = -1
            } else {
                val currentIndex = player.G()
                player.o0()
                val repeatMode = player.D
                val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                player.o0()
                previousIndex = timeline.l(currentIndex, effectiveRepeatMode, player.E)
            }
            val hasPrevious = previousIndex != -1
            // A live window that cannot be sought within moves directly to the previous window, or
            // to the default when there is none; otherwise the current position decides.
            if (isCurrentWindowLive() && !canSeekInCurrentWindow()) {
                if (hasPrevious) {
                    val currentTimeline = player.K()
                    val destination: Int
                    if (currentTimeline.q()) {
                        destination = -1
                    } else {
                        val currentIndex = player.G()
                        player.o0()
                        val repeatMode = player.D
                        val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        player.o0()
                        destination = currentTimeline.l(currentIndex, effectiveRepeatMode, player.E)
                    }
                    if (destination == -1) {
                        seekToDefault()
                    } else if (destination == player.G()) {
                        seekTo(-9223372036854775807L, player.G(), true)
                    } else {
                        seekTo(-9223372036854775807L, destination, false)
                    }
                } else {
                    seekToDefault()
                }
            } else {
                if (hasPrevious) {
                    val position = player.I()
                    player.o0()
                    // Only at or before the threshold v does it move to the previous window; e.g.
                    // with v 3000, position 2500 moves back while 4000 restarts the current window
                    // at 0.
                    if (position <= player.v) {
                        val currentTimeline = player.K()
                        val destination: Int
                        if (currentTimeline.q()) {
                            destination = -1
                        } else {
                            val currentIndex = player.G()
                            player.o0()
                            val repeatMode = player.D
                            val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                            player.o0()
                            destination = currentTimeline.l(currentIndex, effectiveRepeatMode, player.E)
                        }
                        if (destination == -1) {
                            seekToDefault()
                            return
                        }
                        if (destination == player.G()) {
                            seekTo(-9223372036854775807L, player.G(), true)
                            return
                        }
                        seekTo(-9223372036854775807L, destination, false)
                        return
                    }
                }
                // Reached when there is no previous window or the position is past v, and seeks to
                // 0 in the current window.
                seekTo(0L, player.G(), false)
            }
            return
        }
        seekToDefault()
    }

    open fun recordAdShown(adUnit: String) {
        val countKey: String = "ad_".plus(adUnit).plus("_count")
        val prefs: SharedPreferences = state as SharedPreferences
        // The count starts from 0 when the key is absent, so the first recorded ad stores 1.
        val count: Int = prefs.getInt(countKey, 0) + 1
        val lastShown: Int = prefs.getInt("ad_".plus(adUnit).plus("_last"), 0)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putInt("ad_".plus(adUnit).plus("_count"), count)
        // the interval starts with the first ad shown after a reset
        if (lastShown == 0) {
            // Stored as whole epoch seconds, the same unit isAdCapped compares against after
            // dividing the current time by 1000.
            editor.putInt(N0.x_2.t("ad_", adUnit, "_last"), (System.currentTimeMillis() / 1000).toInt())
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following isAdCapped call sees the new count.
        editor.apply()
    }

    open fun updateObserver(observer: Any?, add: Boolean) {
        val observers: MutableSet<Any?> = state as MutableSet<Any?>
        // The size is read before the change so that the transitions from 0 to 1 and from 1 to 0
        // can be detected.
        val size: Int = observers.size
        if (add) {
            observers.add(observer)
            // An add into an empty set always succeeds, so onEnabled runs exactly on the
            // transition from 0 to 1 and never for a duplicate add.
            if (size == 0) {
                onEnabled()
            }
        } else if (observers.remove(observer) && size == 1) {
            onDisabled()
        }
    }

    open fun bind(value: W7.f_2) {}

    open fun current(): Any? = null

    open fun initial(): Any? = null

    open fun onEnabled() {}

    open fun onDisabled() {}

    /**
     * Empty here; the navigation methods above reach an actual seek only through an override of
     * this method or through seekToDefault.
     */
    open fun seekTo(positionMs: Long, windowIndex: Int, isRepeatingCurrentItem: Boolean) {}

    open fun accept(value: Any?) {}

    open fun applySpec(spec: J0_2) {}

    open fun reset() {}
}
