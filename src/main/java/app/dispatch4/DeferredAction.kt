/*
 * Runs one deferred job, chosen by the integer kind, on two untyped values fixed at construction:
 * data usually holds the object acted on and obtain the value handed to it. run() casts both
 * values to the types its branch expects, so a kind paired with the wrong values fails with a
 * ClassCastException when the task runs, not when it is built. Most branches are a single call.
 * The player-update branch keeps state across calls, because it counts pending acks on the player
 * and applies new playback info only when that count drops to zero.
 */
package app.dispatch4

import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.util.LongSparseArray

import androidx.media3.exoplayer.ExoPlaybackException
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource

import java.util.Arrays

import app.audio.EventDispatcher
import app.audiosink.AudioEventTask
import app.audiosink.AudioRenderer
import app.audiosink.AudioTrackConfig
import app.channel.EventReporter
import app.concurrent.PendingResult
import app.controllers.ConstraintController
import app.drm.PreacquiredSession
import app.fonts.FontCallback
import app.futures.CancelledState
import app.futures.SettableResult
import app.hls.PlaylistInfo
import app.hls.PlaylistRefresh
import app.hls.PlaylistSource
import app.holder.ValueHolder
import app.ids.TokenResult
import app.images.BitmapTarget
import app.installations.IdListener
import app.mediautil.Preconditions
import app.mediautil.TypeSource
import app.network.TypeListener
import app.playback.PlaybackInfo
import app.playback.PlayerImpl
import app.playback.PlayerMessage
import app.playback.PlaylistTimeline
import app.playback.SourceHolderSnapshot
import app.player.Format
import app.player.Timeline
import app.playlists.PlaylistBundle
import app.responses.ResponseDelivery
import app.responses.ResponseReceiver
import app.stats.AnalyticsEventCall
import app.trackers.ConstraintTracker
import app.updates.PlaybackInfoUpdate
import app.workutils.ForegroundWork

/**
 * A [Runnable] whose [kind] selects the deferred action to run on [data] and [obtain].
 */
class DeferredAction(val kind: Int, val data: Any?, val obtain: Any?) : Runnable {

    /**
     * Calls the message's target on the current thread. An ExoPlaybackException from that call is
     * logged and then rethrown inside a RuntimeException, so it leaves run() as an unchecked
     * exception.
     */
    private fun deliverMessage() {
        val message = obtain as PlayerMessage
        try {
            synchronized(message) {}
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                // The processed flag is set in finally, so the message is marked processed whether
                // its target returns or throws.
                message.markAsProcessed(true)
            }
        } catch (e: ExoPlaybackException) {
            Preconditions.logError("Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)
        }
    }

    override fun run() {
        when (kind) {
            0 -> IntentHandler.handle(obtain as Intent)
            1 -> {
                val taskCompletionSource = obtain as TaskCompletionSource<Any?>
                val action = data as CallableTask
                try {
                    // The callable's return value completes the task. Any Exception it throws
                    // fails the task instead, so the task is settled whichever way the call ends.
                    taskCompletionSource.setResult(action.call())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            2 -> {
                val runnable = obtain as Runnable
                val executor = data as androidx.room.t
                try {
                    // executor.d() is in the finally block, so it runs after the runnable whether
                    // the runnable returns or throws.
                    runnable.run()
                } finally {
                    executor.d()
                }
            }
            3 -> {
                val listeners = data as List<ConstraintController>
                val tracker = obtain as ConstraintTracker
                // The tracker's state is read again for each controller. Each controller stores
                // the value current at its own turn in currentValue before its callback is
                // updated.
                for (controller in listeners) {
                    val state = tracker.currentState
                    controller.currentValue = state
                    controller.updateCallback(controller.callback, state)
                }
            }
            4 -> {
                val work = data as ForegroundWork
                val future = obtain as SettableResult
                // If the work's own future holds a cancelled state, the result future is cancelled
                // with interruption allowed. Otherwise it is bound to the worker's asynchronous
                // foreground info.
                if (work.future.value !is CancelledState) {
                    future.setFrom(work.worker.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }
            5 -> {
                val id = (obtain as TokenResult).value
                (data as IdListener).onId(id)
            }
            6 -> {
                val type = (data as TypeSource).currentType()
                (obtain as TypeListener).onTypeChanged(type)
            }
            7 -> EventReporter.report(data as EventReporter, obtain as HashMap<Any?, Any?>)
            8 -> {
                val worker = data as ConstraintTrackingWorker
                val innerFuture = obtain as PendingResult
                // The lock on worker.d makes the check of e and the setting of the worker's future
                // a single step for any other code that locks the same object. When e is set, the
                // future gets a new androidx.work.p_2; otherwise it follows the inner future.
                synchronized(worker.d) {
                    if (worker.e) {
                        val future = worker.future
                        future.set(androidx.work.p_2())
                    } else {
                        worker.future.setFrom(innerFuture)
                    }
                }
            }
            9 -> ResponseDelivery.deliver(data as ResponseReceiver, obtain as LongSparseArray<*>)
            // Passing false to jobFinished reports the job as done without asking for a
            // reschedule.
            10 -> (data as JobInfoSchedulerService).jobFinished(obtain as JobParameters, false)
            11 -> {
                val player = data as PlayerImpl
                val update = obtain as PlaybackInfoUpdate
                // Acks carried by this update are subtracted from the player's pending count, and
                // the new info is applied only when the count reaches zero. For example, 3 pending
                // minus an update carrying 2 leaves 1, so nothing is applied yet.
                player.pendingOperationAcks -= update.operationAcks
                val remaining = player.pendingOperationAcks
                // The discontinuity reason is kept even while acks are still pending, so the later
                // update that brings the count to zero still reports it.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (remaining == 0) {
                    val newInfo = update.playbackInfo as PlaybackInfo
                    val newTimeline = newInfo.timeline
                    // When the timeline goes from non-empty to empty, the masked window index is
                    // reset to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                        // The playlist timeline must have exactly one child timeline per media
                        // source holder, because the holders are then updated by index.
                        Preconditions.checkState(timelines.size == player.mediaSourceHolders.size)
                        for (i in timelines.indices) {
                            (player.mediaSourceHolders[i] as SourceHolderSnapshot).timeline = timelines[i] as Timeline
                        }
                    }
                    var positionDiscontinuity = true
                    val discontinuityPositionUs: Long
                    if (player.pendingDiscontinuity) {
                        // No discontinuity is reported when the period is unchanged and the new
                        // discontinuity start equals the current position.
                        if (newInfo.periodId.equals(player.playbackInfo.periodId) &&
                            newInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a non-ad period in a non-empty timeline, the start is shifted
                            // into window time. For example, a start of 2,000,000 us in a period
                            // whose positionInWindowUs is 500,000 gives 2,500,000 us. Ads and
                            // empty timelines keep the raw start.
                            if (!newTimeline.isEmpty() && !newInfo.periodId.isAd()) {
                                val periodId = newInfo.periodId
                                val startPositionUs = newInfo.discontinuityStartPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                newTimeline.getPeriodByUid(periodUid, period)
                                discontinuityPositionUs = startPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = newInfo.discontinuityStartPositionUs
                            }
                        } else {
                            // When no discontinuity is reported, the position is set to the same
                            // fixed constant used in the branch where none was pending.
                            discontinuityPositionUs = -9223372036854775807L
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The pending flag is cleared before the update is applied, so the next batch
                    // of acks starts without it. The stored reason is left as it is.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        newInfo, 1, positionDiscontinuity, player.pendingDiscontinuityReason,
                        discontinuityPositionUs, -1, false
                    )
                }
            }
            12 -> deliverMessage()
            13 -> {
                val dispatcher = data as EventDispatcher
                val collector = dispatcher.listener.player.analyticsCollector
                // The same reading-period event time is passed both to sendEvent and to the event
                // call, which carries the string held in obtain.
                val eventTime = collector.readingPeriodEventTime()
                collector.sendEvent(eventTime, 1012, AnalyticsEventCall(eventTime, obtain as String, 20))
            }
            14 -> {
                val dispatcher = ((data as ValueHolder).value as AudioRenderer).eventDispatcher
                val handler = dispatcher.handler
                // If the dispatcher has no handler, the audio track event is dropped rather than
                // posted.
                if (handler != null) {
                    handler.post(AudioEventTask(dispatcher, obtain as AudioTrackConfig, 1))
                }
            }
            15 -> (data as FontCallback).onFontLoaded(obtain as Typeface)
            16 -> BitmapTarget.deliver(data as BitmapTarget, obtain as Bitmap)
            17 -> {
                val preacquired = data as PreacquiredSession
                val manager = preacquired.manager
                // A session is acquired only while the manager has outstanding prepare calls and
                // this preacquisition has not been released. In that case playbackLooper must
                // already be set, or the !! throws.
                if (manager.prepareCallsCount != 0 && !preacquired.released) {
                    val looper = manager.playbackLooper!!
                    preacquired.session = manager.acquireSession(looper, preacquired.eventDispatcher, obtain as Format, false)
                    // The preacquisition is added to the manager's references only after its
                    // session has been stored.
                    manager.preacquiredSessionReferences.add(preacquired)
                }
            }
            18 -> {
                // The bundle for the playlist URI is looked up in the source tracker's map and
                // refreshed. A URI with no bundle makes the cast fail.
                val holder = (data as PlaylistRefresh).holder
                val uri = (obtain as PlaylistInfo).uri
                ((holder.value as PlaylistSource).tracker.bundles.get(uri) as PlaylistBundle).refresh(true)
            }
            else -> {
                // Every kind not matched above, including negative values, reaches this branch. It
                // clears loadPending and loads the URI held in obtain.
                val bundle = data as PlaylistBundle
                bundle.loadPending = false
                bundle.load(obtain as Uri)
            }
        }
    }
}
