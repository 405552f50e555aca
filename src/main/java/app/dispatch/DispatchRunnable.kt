/*
 * Runs one short action chosen by kind, after casting target and argument to the types that kind
 * expects. The actions are finishing media period setup from a seek map, running JavaScript,
 * attaching views, scheduling a delayed context task, renderer and analytics events, swapping a
 * texture surface, one-time or queued provider delivery, experiment registration, thread setup,
 * task completion, ad SDK forwarding and a report flush. Kinds 0 to 28 are matched explicitly. Any
 * other value takes the flush path, which needs a ReportQueue in target and a CountDownLatch in
 * argument.
 */
package app.dispatch

import android.content.Context
import android.database.SQLException
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import android.webkit.WebView

import com.google.firebase.abt.AbtException
import com.google.firebase.inappmessaging.ExperimentPayloadProto.ExperimentPayload
import com.ironsource.kc
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.xb
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.VungleError

import activity.BackDispatcher
import activity.HostActivity
import campaigns.ExperimentHelper
import common.VideoSize
import components.DeferredValueProvider
import components.PendingSet
import experiments.ExperimentInfo
import extractor.SeekMap
import extractor.UnseekableSeekMap
import futures.PendingResult
import ids.DeviceIdInfo
import inject.ProviderHandler
import inject.ValueProvider
import jobs.WorkerRunner
import loaders.LatchTask
import logging.LogTags
import player.EventCallback
import player.VideoSizeNotifier
import profile.AsyncHandlers
import profile.ContextTask
import reports.ReportQueue
import results.CancelledState
import runtime.DefaultTransport
import runtime.SendRuntime
import surface.TextureSurfaceView
import tasks.CompletableTask
import tasks.PriorityThreadFactory
import transport.SendPriority
import util.Util
import video.RendererEventDispatcher
import work.TaskHolder

import java.util.ArrayList
import java.util.Date
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/** Runs one of several small deferred tasks, picked by [kind]. */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 gives a period that has headers an unseekable map of unknown duration;
                // otherwise the map from argument is stored as is.
                val period = target as MediaPeriod
                val seekMap = argument as SeekMap
                // -9223372036854775807L marks an unknown time
                if (period.headers == null) {
                    period.seekMap = seekMap
                } else {
                    period.seekMap = UnseekableSeekMap(-9223372036854775807L)
                }
                // The duration is still taken from the incoming map, even when the stored map is
                // the unseekable one.
                period.durationUs = seekMap.getDurationUs()
                // A period is live only when its length is not known and the map reports the
                // unknown time. A known length always gives false here, and dataType follows from
                // the flag.
                period.isLive = !period.isLengthKnown && seekMap.getDurationUs() == -9223372036854775807L
                period.dataType = if (period.isLive) 7 else 1
                // A prepared period reports duration, seekability and the live flag to its
                // listener, with seekability read from the incoming map rather than the stored
                // one. An unprepared period tries to finish preparing instead.
                if (period.prepared) {
                    val durationUs = period.durationUs
                    val seekable = seekMap.isSeekable()
                    val isLive = period.isLive
                    period.listener.onSourceInfoRefreshed(durationUs, seekable, isLive)
                } else {
                    period.maybeFinishPrepare()
                }
            }
            1 -> {
                val controller = target as kc
                val script = argument as String
                // Kind 1 runs the script in the controller's WebView by loading it as a
                // javascript: URL.
                controller.c.loadUrl("javascript:$script")
            }
            2 -> {
                val presenter = target as xb
                // Kind 2 nests presenter.d inside presenter.c when c exists, then adds c to the
                // activity's container.
                val container = presenter.c
                if (container != null) {
                    container.addView(presenter.d)
                }
                val activity = argument as TestSuiteActivity
                activity.container.addView(presenter.c)
            }
            3 -> {
                // On API 28 and above, the main-looper handler is built by AsyncHandlers; on older
                // versions a plain Handler is used.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                val context = argument as Context
                val baseDelayMs = 5000
                // nextInt(max(1000, 1)) is nextInt(1000), which gives 0 to 999, so the context
                // task runs 5000 to 5999 ms later. For example, a draw of 250 gives a delay of
                // 5250 ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextTask(context, 0), (nextInt + baseDelayMs).toLong())
            }
            4 -> {
                val task = target as Runnable
                val latch = argument as CountDownLatch
                // Kind 4 runs the task before the latch task, so the latch task does not run if
                // the task throws.
                task.run()
                LatchTask(latch, 9).run()
            }
            5 -> {
                val dispatcher = target as RendererEventDispatcher
                val sdkInt = Util.SDK_INT
                val player = dispatcher.listener.player
                val videoSize = argument as VideoSize?
                player.videoSize = videoSize
                player.listeners.sendEvent(25, VideoSizeNotifier(videoSize))
            }
            6 -> {
                val dispatcher = target as RendererEventDispatcher
                val sdkInt = Util.SDK_INT
                val collector = dispatcher.listener.player.analyticsCollector
                // Kinds 6 and 7 read the event time when run executes and send a nullable error or
                // decoder name, each with its own event id and callback code.
                val eventTime = collector.readingEventTime()
                val error = argument as Exception?
                collector.sendEvent(eventTime, 1030, EventCallback(eventTime, error, 5))
            }
            7 -> {
                val dispatcher = target as RendererEventDispatcher
                val sdkInt = Util.SDK_INT
                val collector = dispatcher.listener.player.analyticsCollector
                val eventTime = collector.readingEventTime()
                val decoderName = argument as String?
                collector.sendEvent(eventTime, 1019, EventCallback(eventTime, decoderName, 13))
            }
            8 -> {
                val view = target as TextureSurfaceView
                // Kind 8 keeps the old texture and surface so they are released only after every
                // listener's player has been moved to the new surface.
                val oldTexture = view.surfaceTexture
                val oldSurface = view.surface
                val texture = argument as SurfaceTexture
                val surface = Surface(texture)
                view.surfaceTexture = texture
                view.surface = surface
                for (listener in view.listeners) {
                    listener.player.setVideoOutput(surface)
                }
                // Either old object is null when no texture was set before, and the two are
                // released independently.
                if (oldTexture != null) {
                    oldTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }
            9 -> {
                val nativeAd = target as LevelPlayNativeAd
                if (nativeAd.c != null) {
                    argument as IronSourceError
                }
            }
            10 -> {
                val controller = target as com.ironsource.sdk.controller.t
                val k = controller.k()
                val message = argument as String
                val s = com.ironsource.sdk.controller.l_2.b_2(message, k).a()
                controller.V.a(s)
            }
            11 -> {
                val optional = target as DeferredValueProvider
                val provider = argument as ValueProvider
                // Kind 11 allows only one provide: any delegate other than EMPTY means a provider
                // was already set, and the call throws before changing state.
                if (optional.delegate !== DeferredValueProvider.EMPTY)
                    throw IllegalStateException("provide() can be called only once.")
                var handler: ProviderHandler? = null
                // Taking and clearing the pending handler and setting the delegate happen together
                // under the provider's monitor. The handler is then called after the lock is
                // released.
                synchronized(optional) {
                    handler = optional.handler
                    optional.handler = null
                    optional.delegate = provider
                }
                handler!!.handle(provider)
            }
            12 -> {
                val pendingSet = target as PendingSet
                val provider = argument as ValueProvider
                // Kind 12 queues the provider in pending while values is null. Once values exists,
                // the provider's value is fetched with get() inside the lock and added directly.
                synchronized(pendingSet) {
                    if (pendingSet.values == null)
                        pendingSet.pending.add(provider)
                    else
                        pendingSet.values.add(provider.get())
                }
            }
            13 -> {
                val payload = argument as ExperimentPayload
                val helper = target as ExperimentHelper
                try {
                    payload.toString()
                    // Kind 13 builds the experiment from the payload, checks that analytics is
                    // available and validates the full map. It then registers a copy rebuilt from
                    // the map with triggerEvent removed.
                    val registry = helper.abTesting
                    val info = ExperimentInfo(
                        payload.getExperimentId(),
                        payload.getVariantId(),
                        payload.getTriggerEvent(),
                        Date(payload.getExperimentStartTimeMillis()),
                        payload.getTriggerTimeoutMillis(),
                        payload.getTimeToLiveMillis()
                    )
                    registry.checkAnalyticsAvailable()
                    ExperimentInfo.validate(info.toStringMap())
                    val list: ArrayList<ExperimentInfo> = ArrayList<ExperimentInfo>()
                    val map = info.toStringMap()
                    map.remove("triggerEvent")
                    list.add(ExperimentInfo.fromMap(map))
                    registry.addExperiments(list)
                } catch (e: AbtException) {
                    e.message
                }
            }
            14 -> {
                val factory = target as PriorityThreadFactory
                // Kind 14 applies the factory's priority and, when set, its StrictMode policy to
                // the thread calling run, so the wrapped runnable executes under both.
                android.os.Process.setThreadPriority(factory.priority)
                val threadPolicy = factory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (argument as Runnable).run()
            }
            15 -> {
                val callable = target as Callable<*>
                val holder = argument as TaskHolder
                try {
                    // Kind 15 completes the holder's task with the callable's result, or fails it
                    // with any Exception the callable throws.
                    val result = callable.call()
                    (holder.task as CompletableTask).complete(result)
                } catch (e: Exception) {
                    (holder.task as CompletableTask).fail(e)
                }
            }
            16 -> {
                val command = target as Runnable
                val executor = argument as androidx.room.t
                try {
                    // Kind 16 calls the executor's d() in finally, so the call happens whether or
                    // not the command throws.
                    command.run()
                } finally {
                    executor.d()
                }
            }
            // Kinds 17 to 26 only cast the two values and forward them to static helpers, with
            // target first and argument second.
            17 -> BiddingBaseManager.a(target as BiddingBaseManager, argument as BiddingSignals)
            18 -> BiddingBaseManager.b(target as BiddingBaseManager, argument as String)
            19 -> ShowOperationState.b(target as ShowOperationState, argument as String)
            20 -> ShowOperationState.d(
                target as ShowOperationState,
                argument as UnityAds.UnityAdsShowCompletionState
            )
            21 -> com.vungle.ads.E_2.a(target as com.vungle.ads.E_2, argument as VungleError)
            22 -> com.vungle.ads.H_2.e(target as com.vungle.ads.I_2, argument as VungleError)
            23 -> com.vungle.ads.internal.X_2.b(target as com.vungle.ads.N_2, argument as VungleError)
            24 -> com.vungle.ads.internal.load.h_2.a(
                target as com.vungle.ads.internal.load.h_2,
                argument as com.vungle.ads.internal.load.a_2
            )
            25 -> com.vungle.ads.internal.platform.b_2.a(
                target as com.vungle.ads.internal.platform.b_2,
                argument as DeviceIdInfo
            )
            26 -> com.vungle.ads.internal.ui.l_2.b(target as com.vungle.ads.internal.ui.l_2, argument as WebView)
            27 -> {
                val host = target as HostActivity
                val dispatcher = argument as BackDispatcher
                // Kind 27 registers the back dispatcher from argument with the host activity in
                // target.
                host.addObserverForBackInvoker(dispatcher)
            }
            28 -> {
                val runner = target as WorkerRunner
                val future = argument as PendingResult<*>
                // Kind 28 cancels the future only when the runner's result future already holds a
                // CancelledState; in any other state the future is left alone.
                if (runner.resultFuture.value is CancelledState) {
                    future.cancel(true)
                }
            }
            else -> {
                val queue = target as ReportQueue
                try {
                    val transport = queue.transport
                    val priority = SendPriority.HIGHEST
                    // The flush runs only for a DefaultTransport, using its send context raised to
                    // HIGHEST priority. Any other transport skips the flush, and the message is
                    // formatted only when the tag is loggable at Log.WARN (5).
                    if (transport is DefaultTransport) {
                        val sendContext = transport.sendContext.withPriority(priority)
                        SendRuntime.getInstance().uploader.logAndUpdateState(sendContext, 1)
                    } else if (Log.isLoggable(LogTags.getTag("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (e: SQLException) {
                    // a failed flush is ignored; the latch is released either way
                }
                (argument as CountDownLatch).countDown()
            }
        }
    }
}
