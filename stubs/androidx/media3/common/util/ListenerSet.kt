// Stand-in for media3's ListenerSet: the player's listeners (the app's ExoPlayerImpl.l, also read
// as "listeners"). a() adds, b() removes; g()/sendEvent() queue an event for every listener and
// deliver the queue in order, so events raised from inside a callback follow the current one.
package androidx.media3.common.util

import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArraySet

class ListenerSet<T : Any> {

    fun interface Event<T> {
        fun invoke(listener: T)
    }

    private val listeners = CopyOnWriteArraySet<T>()
    private val queue = ArrayDeque<Runnable>()
    private var flushing = false
    private var released = false

    /** Adds [listener]. */
    fun a(listener: T) {
        if (!released) listeners.add(listener)
    }

    /** Removes [listener]. */
    fun b(listener: T) {
        listeners.remove(listener)
    }

    val size: Int get() = listeners.size

    /** Sends [event] (flagged [eventFlag], a Player.EVENT_* number) to every listener. */
    fun g(eventFlag: Int, event: Event<T>) {
        val snapshot = listeners.toList()
        queue.add(Runnable { for (listener in snapshot) if (listener in listeners) event.invoke(listener) })
        if (flushing) return
        flushing = true
        try {
            while (true) (queue.poll() ?: break).run()
        } finally {
            flushing = false
        }
    }

    fun sendEvent(eventFlag: Int, event: Event<T>) = g(eventFlag, event)

    fun release() {
        released = true
        listeners.clear()
        queue.clear()
    }
}
