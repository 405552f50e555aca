// Stand-in for media3's ExoPlayerImplInternal (the app's s2.G_2): the player's internal side, fed
// by messages on its handler (h) in the order the player sends them, including the app's own
// "remove media sources" message (20). Preparing reads each playlist entry's source (manifest or
// first bytes) on the player's looper and reports the result to the player. G() is the library's
// search for the entry that follows a removed one in a new timeline.
package androidx.media3.exoplayer

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.common.util.SystemHandlerWrapper
import java.io.IOException

class ExoPlayerImplInternal(private val player: ExoPlayerImpl, looper: Looper) : Handler.Callback {

    @JvmField val h: SystemHandlerWrapper = SystemHandlerWrapper(Handler(looper, this))

    private val sources = ArrayList<MediaSourceHolderSnapshot>()
    private val preparedUids = HashSet<Any>()
    private var prepared = false
    private var released = false

    fun send(what: Int, obj: Any? = null) {
        h.a.obtainMessage(what, obj).sendToTarget()
    }

    override fun handleMessage(msg: Message): Boolean {
        if (released) return true
        when (msg.what) {
            MSG_PREPARE -> {
                prepared = true
                prepareSources()
            }
            MSG_STOP -> {
                prepared = false
                preparedUids.clear()
            }
            MSG_SET_MEDIA_SOURCES -> {
                @Suppress("UNCHECKED_CAST")
                val list = msg.obj as List<MediaSourceHolderSnapshot>
                sources.clear()
                sources.addAll(list)
                preparedUids.retainAll(list.map { it.uid }.toSet())
                if (prepared) prepareSources()
            }
            MSG_REMOVE_MEDIA_SOURCES -> {
                val from = msg.arg1.coerceIn(0, sources.size)
                val to = msg.arg2.coerceIn(from, sources.size)
                for (holder in sources.subList(from, to)) preparedUids.remove(holder.uid)
                sources.subList(from, to).clear()
                player.onInternalAck()
            }
            MSG_RELEASE -> {
                released = true
                sources.clear()
                preparedUids.clear()
            }
            else -> return false
        }
        return true
    }

    private fun prepareSources() {
        for (holder in ArrayList(sources)) {
            if (!prepared || released) return
            if (!preparedUids.add(holder.uid)) continue
            try {
                val info = holder.mediaSource.prepareSource()
                player.onSourcePrepared(holder, info)
            } catch (e: IOException) {
                prepared = false
                preparedUids.clear()
                player.onSourceError(e)
                return
            } catch (e: RuntimeException) {
                prepared = false
                preparedUids.clear()
                player.onSourceFailure(e)
                return
            }
        }
    }

    companion object {
        const val MSG_PREPARE = 0
        const val MSG_STOP = 6
        const val MSG_RELEASE = 7
        const val MSG_SET_MEDIA_SOURCES = 17
        const val MSG_REMOVE_MEDIA_SOURCES = 20

        /**
         * The window index in [newTimeline] of the first period after [oldPeriodUid] in
         * [oldTimeline] (under [repeatMode]) that [newTimeline] still has, or C.INDEX_UNSET
         * (resolveSubsequentPeriod).
         */
        @JvmStatic
        fun G(
            window: Timeline.Window,
            period: Timeline.Period,
            repeatMode: Int,
            shuffleModeEnabled: Boolean,
            oldPeriodUid: Any,
            oldTimeline: Timeline,
            newTimeline: Timeline
        ): Int {
            var oldPeriodIndex = oldTimeline.b(oldPeriodUid)
            if (oldPeriodIndex == C.INDEX_UNSET) return C.INDEX_UNSET
            val maxIterations = oldTimeline.getPeriodCount()
            var newPeriodIndex = C.INDEX_UNSET
            var i = 0
            while (i < maxIterations && newPeriodIndex == C.INDEX_UNSET) {
                val windowIndex = oldTimeline.getPeriod(oldPeriodIndex, period).windowIndex
                val next = oldTimeline.e(windowIndex, repeatMode, shuffleModeEnabled)
                if (next == C.INDEX_UNSET) break
                oldPeriodIndex = oldTimeline.n(next, window, 0L).firstPeriodIndex
                newPeriodIndex = newTimeline.b(oldTimeline.getUidOfPeriod(oldPeriodIndex))
                i++
            }
            return if (newPeriodIndex == C.INDEX_UNSET) C.INDEX_UNSET else newTimeline.getPeriod(newPeriodIndex, period).windowIndex
        }
    }
}
