/*
 * Runs one of several deferred callbacks: kind picks the action, owner and payload are cast to the
 * types that action needs, and index supplies its integer argument. The actions deliver a value to
 * a receiver, route an activity result or an intent-sender failure through a Registry, notify
 * observers, forward a playback event, or pass a holder's two values to a sink. A wrong kind for
 * the given objects fails with ClassCastException.
 */
package app.result

import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import app.activity.Registry
import app.media.SourceId
import app.observer.Observer
import app.observer.ObserverEvent
import app.outcome.Result
import app.playback.Wrapper
import app.sink.Holder2
import app.sink.Sink
import app.task.Job
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class CallbackRunnable(val owner: Any?, val index: Int, val payload: Any?, val kind: Int) : Runnable {

    /**
     * Takes payload before index and only reorders the arguments for the primary constructor.
     */
    constructor(owner: Any?, payload: Any?, index: Int, kind: Int) : this(owner, index, payload, kind)

    override fun run() {
        when (kind) {
            0 -> ((owner as Holder).receiver as ValueReceiver).receive(index, payload as Serializable)
            1 -> {
                val registry = owner as Registry
                val value = (payload as Result).value
                // Kind 1 maps the request code in index to a key; an unknown code leaves the
                // result undelivered.
                val key = registry.requestCodeToKey[index] as String?
                if (key != null) {
                    // The result reaches the callback only if the key was still in launchedKeys,
                    // so each launch is delivered at most once.
                    val callback = registry.keyToCallback[key]?.callback
                    // No live callback: keep the result until one is registered.
                    if (callback == null) { registry.pendingResults.remove(key); registry.parsedPendingResults[key] = value }
                    else if (registry.launchedKeys.remove(key)) callback.onResult(value)
                }
            }
            2 -> {
                val registry = owner as Registry
                val e = payload as IntentSender.SendIntentException
                // Kind 2 reports a failed send as a result with code 0 that carries the exception
                // as an extra.
                registry.dispatchResult(index, 0, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e))
            }
            // Kind 3 skips released observers and adds no flag when index is -1; iterating a
            // CopyOnWriteArraySet walks a snapshot, so changes to the set during notification do
            // not disturb the loop.
            3 -> for (o in owner as CopyOnWriteArraySet<Observer<Any?>>) { if (!o.released) {
                val v = index; if (v != -1) o.flags.add(v)
                o.notified = true; (payload as ObserverEvent<Any?>).invoke(o.listener) } }
            4 -> {
                val listener = ((owner as Job).target as Wrapper).eventListener
                val pair = payload as Pair<*, *>
                // pair.first may be null, while pair.second must be a SourceId or the cast throws.
                listener.onEvent(pair.first as Int?, pair.second as SourceId, index)
            }
            else -> {
                val holder = owner as Holder2
                val first = holder.first
                (payload as Sink<Any?>).accept(first, holder.second, index)
            }
        }
    }
}
