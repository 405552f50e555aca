/*
 * Holds a target and up to two more values, and when run casts them by the numeric kind and hands
 * them to one action. The actions are source, renderer and DRM event delivery, ad SDK callbacks,
 * emoji font loading on a given pool, task chaining, push intent handling, playback queue updates
 * and surface sync. All fields are read-only vals, so an instance can be built on one thread and
 * run later by a handler or executor. The caller must store the types that the chosen kind
 * expects, or run fails with a ClassCastException. Every kind not matched explicitly, including
 * values above 17 and negatives, takes the DRM error path.
 */
package app.dispatch

import android.content.Intent
import android.util.Pair
import android.view.SurfaceView
import android.webkit.ValueCallback

import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.o9_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView

import analytics.SurfaceControls
import campaigns.TaskContinuation
import collect.FixedList
import collect.FixedListBuilder
import common.PeriodInfo
import common.TrackFormat
import compat.SyncGroups
import config.ConfigValues
import drm.DrmEventDispatcher
import drm.DrmEventListener
import emoji.EmojiConfigs
import fonts.FontMetadataLoader
import fonts.LoaderCallback
import fonts.MetadataLoader
import graphics.TransactionFactory
import http.RequestCall
import loaders.FontLoader
import player.DecoderReuseInfo
import player.EventCallback
import player.PlayerImpl
import player.QueueUpdate
import player.SourceRegistry
import push.PushIntentService
import queue.PeriodQueueTracker
import sources.ForwardingListener
import startup.LoadCallback
import util.Checks
import util.Util
import video.RendererEventDispatcher
import view.SurfaceSyncHelper

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/** Runs one of several small deferred tasks with up to three values, picked by [kind]. */
class ArgsRunnable(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 reads the window index and period id from the request config in target,
                // while the listener and load data come from argument and extra. The period id and
                // the load data may be null.
                val config = target as RequestConfig
                val windowIndex = config.windowIndex
                val periodId = config.periodId as MediaPeriodId?
                val listener = argument as SourceEventListener
                val loadData = extra as MediaLoadData?
                listener.onDownstreamFormatChanged(windowIndex, periodId, loadData)
            }
            1 -> {
                // Kind 1 passes the native ad data and its view binder straight to the ad unit in
                // target, with no checks or catching here.
                val adUnit = target as o9_2
                val adapterNativeAdData = argument as AdapterNativeAdData
                val viewBinder = extra as AdapterNativeAdViewBinder
                adUnit.G(adapterNativeAdData, viewBinder)
            }
            2 -> {
                val dispatcher = target as RendererEventDispatcher
                val sdkInt = Util.SDK_INT
                val player = dispatcher.listener.player
                val collector = player.analyticsCollector
                // Kinds 2 and 16 share this shape: the event time is read from the player's
                // analytics collector when run executes. Format and reuse info, both nullable, are
                // wrapped with a callback code, and the code and the event id differ between the
                // two kinds.
                val eventTime = collector.readingEventTime()
                val format = argument as TrackFormat?
                val reuseInfo = extra as DecoderReuseInfo?
                collector.sendEvent(eventTime, 1017, EventCallback(eventTime, format, reuseInfo, 21))
            }
            3 -> {
                val loader = target as FontLoader
                val callback = argument as LoadCallback
                val executor = extra as ThreadPoolExecutor
                try {
                    // Kind 3 builds the default emoji config from the loader's context. A null
                    // result is turned into an exception so that it takes the same failure path as
                    // any other error below.
                    val emojiConfig = EmojiConfigs.createDefault(loader.context)
                    if (emojiConfig == null) {
                        throw RuntimeException(
                            "EmojiCompat font provider not available on this device."
                        )
                    }
                    val fontLoader = emojiConfig.loader as FontMetadataLoader
                    // The pool from extra is stored while holding the metadata loader's lock,
                    // before load is called, and the same pool is also given to the callback
                    // wrapper.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    (emojiConfig.loader as MetadataLoader).load(LoaderCallback(callback, executor))
                } catch (th: Throwable) {
                    // Any Throwable, the missing-provider case included, is reported to the
                    // callback, and the pool passed in extra is then shut down.
                    callback.onFailed(th)
                    executor.shutdown()
                }
            }
            4 -> {
                // Kind 4 chains tasks. The callable must return a Task, whose outcome is passed on
                // through the continuation, on the given executor, to the completion source.
                val callable = target as Callable<*>
                val executor = argument as Executor
                val completionSource = extra as TaskCompletionSource<Any?>
                try {
                    callable.call().let { it as Task<Any?> }
                        .continueWith(executor, TaskContinuation(4, completionSource))
                } catch (e: Exception) {
                    // An exception thrown by call(), or a result that is not a Task (the cast
                    // fails inside the try), completes the source exceptionally instead of leaving
                    // run.
                    completionSource.setException(e)
                }
            }
            5 -> {
                // Kinds 5 to 11 only cast the three values and hand them to a static helper, with
                // target as the first parameter. The order of the other two differs by kind and
                // must match the helper's parameters.
                val error = argument as UnityAds.UnityAdsLoadError
                val message = extra as String
                LoadOperationState.b(target as LoadOperationState, error, message)
            }
            6 -> {
                val listener = target as IUnityAdsInitializationListener
                val error = argument as UnityAds.UnityAdsInitializationError
                val message = extra as String
                SdkProperties.a(listener, error, message)
            }
            7 -> {
                val script = argument as String
                val callback = extra as ValueCallback<String>
                WebView.a(target as WebView, script, callback)
            }
            8 -> {
                val request = argument as com.vungle.ads.internal.downloader.n_2
                val listener = extra as com.vungle.ads.internal.downloader.i_2
                com.vungle.ads.internal.downloader.l_2.a(
                    target as com.vungle.ads.internal.downloader.l_2,
                    request,
                    listener
                )
            }
            9 -> {
                val loader = argument as com.vungle.ads.internal.load.h_2
                val error = extra as com.vungle.ads.internal.downloader.d_2
                com.vungle.ads.internal.load.e_2.b(
                    target as com.vungle.ads.internal.downloader.n_2,
                    loader,
                    error
                )
            }
            10 -> {
                val throwable = argument as Throwable
                val call = extra as RequestCall
                com.vungle.ads.internal.load.i_2.a(target as com.vungle.ads.internal.load.j_2, throwable, call)
            }
            11 -> {
                val call = argument as RequestCall
                val response = extra as com.vungle.ads.internal.network.j_2
                com.vungle.ads.internal.load.i_2.b(target as com.vungle.ads.internal.load.j_2, call, response)
            }
            12 -> {
                val intent = argument as Intent
                val taskCompletionSource = extra as TaskCompletionSource<Any?>
                // Kind 12 gives the completion source a null result in finally, so it completes
                // even when handleIntent throws. The exception still leaves run after that.
                val service = target as PushIntentService
                try {
                    service.handleIntent(intent)
                } finally {
                    taskCompletionSource.setResult(null)
                }
            }
            13 -> {
                // Kind 13 passes argument as the string and extra as the config values, in that
                // order.
                val consumer = target as BiConsumer<String, ConfigValues>
                val str = argument as String
                val key = extra as ConfigValues
                consumer.accept(str, key)
            }
            14 -> {
                val update = target as QueueUpdate
                // Kind 14 builds the builder from argument once; the tracker's queue gets a copy,
                // and items stays the source for the checks below.
                val items = (argument as FixedListBuilder).build()
                val collector = update.collector
                val player = collector.player!!
                val tracker = collector.queueTracker
                tracker.queue = FixedList.copyOf(items)
                // An empty queue leaves the playing and reading ids at their earlier values.
                // Otherwise playing becomes the first item and reading comes from extra; for
                // example, queue [p1, p2] with extra p2 gives playing p1 and reading p2.
                if (!items.isEmpty()) {
                    tracker.playingPeriodId = items[0] as MediaPeriodId
                    val readingPeriodId = extra as MediaPeriodId
                    tracker.readingPeriodId = readingPeriodId
                }
                // The current period is computed only when none is set, using the player, the new
                // queue, the playing id and the tracker's period. An existing value is kept even
                // when the queue changed.
                if (tracker.currentPeriodId == null) {
                    tracker.currentPeriodId = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as FixedList,
                        tracker.playingPeriodId as MediaPeriodId?,
                        tracker.period as PeriodInfo
                    )
                }
                // The timelines are refreshed last, after the queue and the period ids above are
                // in place.
                tracker.updateTimelines((player as PlayerImpl).getCurrentTimeline())
            }
            15 -> {
                // Kind 15 reaches the registry's event listener through the forwarding listener's
                // owner. The pair's first value, the window index, must be non-null, while the
                // period id and the error may be null.
                val collector = ((target as ForwardingListener).owner as SourceRegistry).eventListener
                val pair = argument as Pair<Int?, MediaPeriodId?>
                val error = extra as Exception?
                collector.onDrmError(pair.first!!, pair.second, error)
            }
            16 -> {
                val dispatcher = target as RendererEventDispatcher
                val sdkInt = Util.SDK_INT
                val player = dispatcher.listener.player
                val collector = player.analyticsCollector
                val eventTime = collector.readingEventTime()
                val format = argument as TrackFormat?
                val reuseInfo = extra as DecoderReuseInfo?
                collector.sendEvent(eventTime, 1009, EventCallback(eventTime, format, reuseInfo, 23))
            }
            17 -> {
                val helper = target as SurfaceSyncHelper
                // Kind 17 does nothing when the view has no root surface control, and in that case
                // the runnable in extra is not run either.
                val rootSurfaceControl = (argument as SurfaceView).getRootSurfaceControl()
                if (rootSurfaceControl != null) {
                    helper.syncGroup = SyncGroups.create()
                    // A new sync group replaces the helper's earlier one, and the result of adding
                    // the root control goes through Checks.checkState.
                    Checks.checkState(
                        helper.syncGroup.add(rootSurfaceControl, com.vungle.ads.d_2(2))
                    )
                    (extra as Runnable).run()
                    // The runnable from extra runs after the control has joined the group and
                    // before the new transaction is applied on draw.
                    SurfaceControls.applyOnDraw(rootSurfaceControl, TransactionFactory.newTransaction())
                }
            }
            else -> {
                // Window index and period id are read from the dispatcher in target, while the
                // listener and the nullable error come from argument and extra.
                val dispatcher = target as DrmEventDispatcher
                val windowIndex = dispatcher.windowIndex
                val periodId = dispatcher.periodId
                val listener = argument as DrmEventListener
                val error = extra as Exception?
                listener.onDrmError(windowIndex, periodId, error)
            }
        }
    }
}
