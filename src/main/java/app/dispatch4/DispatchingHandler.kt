/*
 * Acts as one callback object for many interfaces, including observer, consumer, store function,
 * deferred handler, transactional section, supplier and listener event. Inside each method, kind
 * picks the branch and data holds the target. Each method checks only the kinds it handles and
 * sends every other kind to its own else branch, so the kind chosen at construction must match the
 * interface the object is used through. The event-store branches open a database transaction, mark
 * it successful only after their work is done and end it in finally, so an exception rolls the
 * work back. Kind 13 builds a kind 16 handler, whose apply falls to the cursor-reading else
 * branch.
 */
package app.dispatch4

import android.database.Cursor

import androidx.lifecycle.Observer
import androidx.media3.common.PlaybackException

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.io.IOException
import java.util.concurrent.ScheduledFuture

import app.analytics.ConnectorHolder
import app.callbacks.CursorFunction
import app.collect.ListBuilder
import app.collections.ListOps
import app.connector.Connector
import app.counters.MetricsAccumulator
import app.crash.ComponentHolder
import app.cues.CueGroup
import app.deferred.DeferredHandler
import app.deferred.DeferredProvider
import app.encoding.CueEncoding
import app.functions.StoreQuery
import app.installations.IdListener
import app.interop.InteropProvider
import app.mediautil.Consumer
import app.mediautil.ListenerEvent
import app.metrics.DropReason
import app.persistence.EventStore
import app.persistence.StoreFunction
import app.playback.DecoderCounters
import app.playback.PlayerStateHolder
import app.playback.RendererFactory
import app.player.PlaybackParams
import app.player.PlayerListener
import app.player.PlayerMetadata
import app.player.PlayerTracks
import app.providers.InstanceProvider
import app.scheduling.Uploader
import app.scheduling.WorkInitializer
import app.sessions.SessionEvent
import app.sessions.SessionEvents
import app.settings.FetchResult
import app.snapshot.SnapshotRegistry
import app.source.LoadData
import app.source.LoadInfo
import app.source.SourceFactory
import app.state.MutableValue
import app.stats.EventTime
import app.stats.MetricsListener
import app.subtitle.CueSampleQueue
import app.subtitle.EncodedCueSample
import app.subtitle.TimedCues
import app.supply.Supplier
import app.sync.CriticalSection
import app.text.TextCharsets
import app.trackselection.TrackSelector
import app.transport.TransportContext
import app.util.ValueChecks

/**
 * One callback object serving several callback interfaces; [kind] selects the behaviour and
 * [data] holds the object it acts on.
 */
class DispatchingHandler : OnCompleteListener<Any?>, Consumer<Any?>, Observer<Any?>,
    SuccessContinuation<Any?, Any?>, DeferredHandler<Any?>, InstanceProvider<Any?>, CriticalSection<Any?>,
    StoreFunction<Any?, Any?>, Supplier<Any?>, ListenerEvent<Any?> {

    /**
     * Chooses the branch in each multi-branch method. A value a method does not list goes to that
     * method's else branch.
     */
    val kind: Int
    val data: Any?

    constructor(data: Any?, kind: Int) {
        this.kind = kind
        this.data = data
    }

    /**
     * Passes each observed value into the held MutableValue unchanged, whatever the kind.
     */
    override fun onChanged(value: Any?) {
        (data as MutableValue<Any?>).setValue(value)
    }

    /**
     * The value is cast before the kind check, so both branches need a TimedCues.
     */
    override fun accept(value: Any?) {
        val cues = value as TimedCues
        when (kind) {
            2 -> {
                val queue = data as CueSampleQueue
                val startTimeUs = cues.startTimeUs
                val encoded = CueEncoding.encode(cues.durationUs, cues.cues)
                val sample = EncodedCueSample(encoded, startTimeUs)
                queue.samples.add(sample)
                val outputStartTimeUs = queue.outputStartTimeUs
                // The sample is always queued but output only when no output start time is set or
                // the cues start at or after it. For example, an output start of 5,000 us lets
                // cues at 5,000 us through and holds cues at 4,999 us.
                if (outputStartTimeUs == -9223372036854775807L || cues.startTimeUs >= outputStartTimeUs) {
                    queue.output(sample)
                }
            }
            else -> (data as ListBuilder).add(cues)
        }
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            11 -> {
                val event = value as SessionEvent
                // Encodes the session event as text and returns it as bytes in the default
                // charset.
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                return encoded.toByteArray(TextCharsets.DEFAULT_CHARSET)
            }
            else -> {
                val cursor = value as Cursor
                val store = data as EventStore
                // Each row gives a drop count in column 0 and a transport name in column 1, and
                // each row is recorded as dropped for being too old. An empty cursor records
                // nothing.
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    store.recordLogEventDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                }
                return null
            }
        }
    }

    // Removes the held observer from the registered apply observers.
    fun dispose() {
        val observer = data as Function2<*, *, *>
        // The list is replaced with the result of ListOps.without while the registry lock is held,
        // so reading and reassigning it is one step for any other code holding that lock.
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = ListOps.without(SnapshotRegistry.applyObservers, observer)
        }
    }

    override fun handle(provider: DeferredProvider<Any?>) {
        when (kind) {
            8 -> {
                val holder = data as ComponentHolder
                // The provided value is inspected before the holder's reference is cleared to
                // null.
                ValueChecks.inspect(provider.get())
                holder.reference.set(null)
            }
            9 -> {
                ValueChecks.inspect(provider.get())
                throw NullPointerException()
            }
            else -> {
                val holder = data as ConnectorHolder
                // The default branch stores the provided value in the holder as a Connector. A
                // value of any other type fails the cast.
                val connector = provider.get() as Connector
                holder.reference.set(connector)
            }
        }
    }

    override fun execute(): Any? {
        return when (kind) {
            12 -> {
                val store = data as EventStore
                // Dropped-event rows are read inside a transaction, and the cursor function folds
                // them into the counts map and the metrics. Its result is returned after the
                // transaction is marked successful.
                val metrics = MetricsAccumulator(8)
                val droppedCounts = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    val result = EventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorFunction(store, droppedCounts, metrics, 10)
                    )
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
            }

            13 -> {
                val store = data as EventStore
                // Counting and deleting use the same cutoff argument, so the events recorded as
                // dropped are the ones deleted. For example, a time of 100,000 ms with an age of
                // 60,000 ms removes rows stamped before 40,000 ms.
                val cutoff = store.clock.getTime() - store.config.eventCleanUpAge
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    EventStore.withCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        DispatchingHandler(store, 16)
                    )
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    // Returns the number of deleted event rows.
                    deleted
                } finally {
                    database.endTransaction()
                }
            }

            14 -> {
                val store = (data as Uploader).store as EventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event counts and stamping the last metrics upload time
                    // share one transaction, so both take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }

            else -> {
                val initializer = data as WorkInitializer
                // Each transport context returned by the store query is handed to the scheduler
                // with the same fixed arguments.
                for (context in (initializer.store as EventStore).runInTransaction(StoreQuery(26)) as Iterable<TransportContext>) {
                    initializer.scheduler.schedule(context, 1, false)
                }
                null
            }
        }
    }

    /**
     * Returns data cast to the type chosen by kind. The cast only checks the type and makes no
     * copy.
     */
    override fun get(): Any? {
        return when (kind) {
            17 -> data as RendererFactory
            18 -> data as TrackSelector
            else -> data as SourceFactory
        }
    }

    /**
     * Sends data to the listener given as the argument, either as a player callback or as a field
     * update on a metrics listener.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            20 -> (value as PlayerListener).onMetadataChanged(data as PlayerMetadata)
            21 -> (value as PlayerListener).onTracksChanged(data as PlayerTracks)
            22 -> (value as PlayerListener).onCues(data as CueGroup)
            23 -> (value as PlayerListener).onMetadataChanged((data as PlayerStateHolder).state.metadata)
            24 -> (value as PlayerListener).onPlaybackParametersChanged(data as PlaybackParams)
            // Stores the error on the metrics listener as pending; no callback is made.
            26 -> (value as MetricsListener).pendingPlayerError = data as PlaybackException
            27 -> {
                val listener = value as MetricsListener
                // Frame counts add up across calls. For example, 4 dropped so far plus counters
                // reporting 3 gives 7, and rendered frames add up the same way.
                val droppedFrames = listener.droppedFrames
                val counters = data as DecoderCounters
                listener.droppedFrames = droppedFrames + counters.droppedFrames
                listener.renderedFrames += counters.renderedFrames
            }
            else -> {
                val listener = value as MetricsListener
                // The default branch, which kind 28 from the load-error constructor reaches,
                // records the load data's type as the I/O error type.
                listener.ioErrorType = (data as LoadData).dataType
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Both branches ignore the completed task's own result. The default branch cancels the
            // scheduled future without interrupting it.
            0 -> (data as TaskCompletion).completion.trySetResult(null)
            else -> (data as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun then(result: Any?): Task<Any?> {
        // Ignores the incoming result and returns a task already completed with the stored fetch
        // result.
        return Tasks.forResult<Any?>(data as FetchResult)
    }

    /**
     * Only the load data is kept, under kind 28. The event time, load info, error and cancel flag
     * are not stored.
     */
    constructor(eventTime: EventTime, loadInfo: LoadInfo, loadData: LoadData, error: IOException, wasCanceled: Boolean) {
        kind = 28
        data = loadData
    }

    /**
     * The event time is not stored, so this behaves like the two-argument constructor.
     */
    constructor(eventTime: EventTime, data: Any?, kind: Int) {
        this.kind = kind
        this.data = data
    }

    /**
     * Stores the provider under kind 9. The listener is not kept.
     */
    constructor(provider: InteropProvider, listener: IdListener) {
        kind = 9
        data = provider
    }
}
