// Stand-in for media3's Timeline with Timeline.Window (the app's l2.Q_2) and Timeline.Period. The
// app reads it by its short member names: q() isEmpty, p() window count, n() window at an index,
// b() index of a period uid, j() period position, e()/l() next/previous window index. The stand-in
// player's timelines have one period per window.
package androidx.media3.common

import android.util.Pair

abstract class Timeline {

    /** Number of windows. */
    abstract fun p(): Int

    abstract fun getPeriodCount(): Int

    /** Fills [window] with the window at [windowIndex] and returns it. */
    abstract fun n(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window

    abstract fun getPeriod(periodIndex: Int, period: Period): Period

    /** Index of the period with [uid], or C.INDEX_UNSET. */
    abstract fun b(uid: Any?): Int

    abstract fun getUidOfPeriod(periodIndex: Int): Any

    /** Whether the timeline has no windows. */
    fun q(): Boolean = p() == 0

    fun isEmpty(): Boolean = q()

    fun getWindowCount(): Int = p()

    fun getWindow(windowIndex: Int, window: Window): Window = n(windowIndex, window, 0L)

    fun getPeriodByUid(uid: Any, period: Period): Period = getPeriod(b(uid), period)

    /** The window after [windowIndex] under [repeatMode], or C.INDEX_UNSET. Shuffling keeps playlist order here. */
    fun e(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int = when (repeatMode) {
        Player.REPEAT_MODE_ONE -> windowIndex
        Player.REPEAT_MODE_ALL -> if (windowIndex == p() - 1) 0 else windowIndex + 1
        else -> if (windowIndex == p() - 1) C.INDEX_UNSET else windowIndex + 1
    }

    /** The window before [windowIndex] under [repeatMode], or C.INDEX_UNSET. */
    fun l(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int = when (repeatMode) {
        Player.REPEAT_MODE_ONE -> windowIndex
        Player.REPEAT_MODE_ALL -> if (windowIndex == 0) p() - 1 else windowIndex - 1
        else -> if (windowIndex == 0) C.INDEX_UNSET else windowIndex - 1
    }

    /**
     * The period uid and period position for a position in a window; [windowPositionUs] C.TIME_UNSET
     * means the window's default position.
     */
    fun j(window: Window, period: Period, windowIndex: Int, windowPositionUs: Long): Pair<Any, Long> {
        n(windowIndex, window, 0L)
        val positionUs = if (windowPositionUs == C.TIME_UNSET) window.l else windowPositionUs
        getPeriod(window.firstPeriodIndex, period)
        val periodPositionUs = if (positionUs == C.TIME_UNSET) C.TIME_UNSET else window.positionInFirstPeriodUs + positionUs
        return Pair(period.uid!!, periodPositionUs)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Timeline || other.p() != p() || other.getPeriodCount() != getPeriodCount()) return false
        val w1 = Window()
        val w2 = Window()
        for (i in 0 until p()) if (n(i, w1, 0L) != other.n(i, w2, 0L)) return false
        return (0 until getPeriodCount()).all { getUidOfPeriod(it) == other.getUidOfPeriod(it) }
    }

    override fun hashCode(): Int {
        var hash = p()
        val window = Window()
        for (i in 0 until p()) hash = hash * 31 + n(i, window, 0L).hashCode()
        return hash
    }

    /** One window: item c, duration m, seekable i, dynamic h, default position l, live a(). */
    class Window {
        @JvmField var uid: Any = SINGLE_WINDOW_UID
        @JvmField var c: MediaItem? = null
        @JvmField var liveConfiguration: MediaItem.LiveConfiguration? = null
        @JvmField var i: Boolean = false
        @JvmField var h: Boolean = false
        @JvmField var l: Long = 0L
        @JvmField var m: Long = C.TIME_UNSET
        @JvmField var firstPeriodIndex: Int = 0
        @JvmField var lastPeriodIndex: Int = 0
        @JvmField var positionInFirstPeriodUs: Long = 0L

        /** Whether the window is live. */
        fun a(): Boolean = liveConfiguration != null

        fun set(
            uid: Any,
            mediaItem: MediaItem?,
            isSeekable: Boolean,
            isDynamic: Boolean,
            liveConfiguration: MediaItem.LiveConfiguration?,
            defaultPositionUs: Long,
            durationUs: Long,
            firstPeriodIndex: Int,
            lastPeriodIndex: Int
        ): Window {
            this.uid = uid
            this.c = mediaItem
            this.i = isSeekable
            this.h = isDynamic
            this.liveConfiguration = liveConfiguration
            this.l = defaultPositionUs
            this.m = durationUs
            this.firstPeriodIndex = firstPeriodIndex
            this.lastPeriodIndex = lastPeriodIndex
            this.positionInFirstPeriodUs = 0L
            return this
        }

        val durationMs: Long get() = if (m == C.TIME_UNSET) C.TIME_UNSET else m / 1000

        override fun equals(other: Any?): Boolean =
            other is Window && uid == other.uid && c == other.c && i == other.i && h == other.h &&
                a() == other.a() && l == other.l && m == other.m && firstPeriodIndex == other.firstPeriodIndex &&
                lastPeriodIndex == other.lastPeriodIndex

        override fun hashCode(): Int = listOf(uid, c, i, h, a(), l, m, firstPeriodIndex).hashCode()

        companion object {
            @JvmField val SINGLE_WINDOW_UID = Any()
        }
    }

    class Period {
        @JvmField var id: Any? = null
        @JvmField var uid: Any? = null
        @JvmField var windowIndex: Int = 0
        @JvmField var durationUs: Long = C.TIME_UNSET
        @JvmField var positionInWindowUs: Long = 0L

        fun set(id: Any?, uid: Any?, windowIndex: Int, durationUs: Long, positionInWindowUs: Long): Period {
            this.id = id
            this.uid = uid
            this.windowIndex = windowIndex
            this.durationUs = durationUs
            this.positionInWindowUs = positionInWindowUs
            return this
        }
    }

    companion object {
        @JvmField
        val EMPTY: Timeline = object : Timeline() {
            override fun p() = 0
            override fun getPeriodCount() = 0
            override fun n(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window =
                throw IndexOutOfBoundsException()
            override fun getPeriod(periodIndex: Int, period: Period): Period = throw IndexOutOfBoundsException()
            override fun b(uid: Any?) = C.INDEX_UNSET
            override fun getUidOfPeriod(periodIndex: Int): Any = throw IndexOutOfBoundsException()
        }
    }
}

/** A timeline of one window with one period, as a single loaded (or still loading) source gives. */
class SinglePeriodTimeline(
    private val mediaItem: MediaItem,
    private val durationUs: Long,
    private val isSeekable: Boolean,
    private val isDynamic: Boolean,
    private val isLive: Boolean,
    private val periodUid: Any
) : Timeline() {
    override fun p() = 1
    override fun getPeriodCount() = 1

    override fun n(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window {
        if (windowIndex != 0) throw IndexOutOfBoundsException("$windowIndex")
        return window.set(
            Window.SINGLE_WINDOW_UID, mediaItem, isSeekable, isDynamic,
            if (isLive) mediaItem.c else null, 0L, durationUs, 0, 0
        )
    }

    override fun getPeriod(periodIndex: Int, period: Period): Period {
        if (periodIndex != 0) throw IndexOutOfBoundsException("$periodIndex")
        return period.set(null, periodUid, 0, durationUs, 0L)
    }

    override fun b(uid: Any?) = if (uid == periodUid) 0 else C.INDEX_UNSET

    override fun getUidOfPeriod(periodIndex: Int): Any {
        if (periodIndex != 0) throw IndexOutOfBoundsException("$periodIndex")
        return periodUid
    }
}
