/*
 * One adapter class stands in for many unrelated callback, factory and mapping interfaces. Each
 * method casts the shared target field to the type its role needs: a pager state for scroll
 * queries, a video renderer for frame events, a scroll state for text selection, a state flow for
 * versioned states, a refresh runnable for token back-off, and others. The kind value is fixed at
 * construction and picks the branch in apply, create, build and then. The constructors either take
 * a target or build a default one from kind. Calling a method whose role does not match the held
 * target fails at its cast.
 */
package app.player.ui

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent
import android.widget.EditText

import arrays.ArrayPool

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.internal.zzbu

import component.AppModule
import component.ModuleProvider

import datastore.Data
import datastore.Final
import datastore.ReadException
import datastore.State
import datastore.UnInitialized

import disk.DiskCacheProvider

import emoji.EditTextHelper

import encode.Encoder
import encode.Options

import engine.DecodeJob
import engine.EngineJob
import engine.EngineJobListener
import engine.ResourceListener

import executor.TaskExecutor

import factory.CombinedFactory

import flow.MutableStateFlow
import flow.StateFlowImpl

import functions.Mapper

import holder.Tuple

import http.UrlLoader

import inject.Provider

import input.TextFieldValue

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.Comparator
import java.util.ConcurrentModificationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

import jobs.DecodeJobFactory

import key.Key

import keycode.KeyFactory

import layout.Remeasurement

import lazy.AnimateScrollScope
import lazy.NearestRangeState

import model.BytesLoader
import model.Converter
import model.LruCache
import model.ModelLoader
import model.ModelLoaderFactory
import model.MultiModelLoaderFactory

import named.NamedEntry

import pager.MeasureResult
import pager.PageInfo
import pager.PagerState

import payload.Payload

import pool.Pool

import pools.Factory

import range.TextRanges

import refresh.RefreshRunnable

import scope.DoubleCheck

import selection.SelectionAdjustment

import snapshot.MutableFloatState
import snapshot.MutableIntState

import store.ContextStore

import support.Guard

import sync.InitCallback

import text.HandleState
import text.KeyMapping
import text.MappedKeys

import textfield.ScrollState

import time.TimeSync

import token.TokenRefresher

import util.Checks

import video.FrameListener
import video.RenderedFirstFrameTask
import video.VideoRenderer

class DispatchAdapter : LoaderCallback, AnimateScrollScope, FrameListener, Factory, KeyMapping, ModelLoaderFactory,
    Encoder, OnFailureListener, Continuation<Any?, Any?>, Mapper {

    // Selects which of the implemented roles this instance plays.
    @JvmField
    val kind: Int

    /**
     * Holds the object that every method casts to its role's type. It is mutable, and the
     * callbacks that test it for null accept a null value.
     */
    @JvmField
    var target: Any? = null

    /**
     * The Boolean is never read. Choosing this overload instead of the single-Int one leaves
     * target null rather than building a default for kind.
     */
    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
    }

    /**
     * These scroll queries read straight from a PagerState target.
     */
    override fun itemCount(): Int = (target as PagerState).pageCount

    /**
     * For kind 27, a two-element array becomes a NamedEntry of a nullable String and a nullable
     * Payload. For every other kind, the incoming mutable list is sorted in place with target as
     * the comparator, and that same list is returned. A null target sorts by natural ordering.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            27 -> {
                val values = input as Array<*>
                // The length is checked before any cast, so an array of three elements throws with
                // the size 3 in its message.
                if (values.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
                }
                val first = values[0]
                val second = values[1]
                val name = first as String?
                val payload = second as Payload?
                return NamedEntry(name, payload)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = input as MutableList<Any?>
                @Suppress("UNCHECKED_CAST")
                Collections.sort(list, target as Comparator<Any?>?)
                return list
            }
        }
    }

    /**
     * For kind 7, target is a DecodeJobFactory whose disk cache provider and pool build a
     * DecodeJob. For other kinds, target is a Tuple: slots first to fourth are executors, fifth
     * and sixth are the job and resource listeners, and seventh is the pool. They are passed to
     * EngineJob in that reordered sequence.
     */
    override fun create(): Any? {
        when (kind) {
            7 -> {
                val factory = target as DecodeJobFactory
                val diskCacheProvider = factory.diskCacheProvider as DiskCacheProvider?
                val pool = factory.pool as Pool?
                return DecodeJob(diskCacheProvider, pool)
            }

            else -> {
                val defaultFactory = EngineJob.DEFAULT_FACTORY
                val holder = target as Tuple
                val first = holder.first as TaskExecutor?
                val listener = holder.fifth as EngineJobListener?
                val resourceListener = holder.sixth as ResourceListener?
                val second = holder.second as TaskExecutor?
                val third = holder.third as TaskExecutor?
                val fourth = holder.fourth as TaskExecutor?
                val pool = holder.seventh as Pool?
                return EngineJob(first, second, third, fourth, listener, resourceListener, pool)
            }
        }
    }

    /**
     * If the event dispatcher has a handler, a RenderedFirstFrameTask carrying the surface and the
     * current elapsed realtime is posted to it. renderedFirstFrame is set whether or not a handler
     * exists.
     */
    override fun onFirstFrameRendered() {
        val renderer = target as VideoRenderer
        Checks.checkStateNotNull(renderer.outputSurface)
        val surface = renderer.outputSurface
        val dispatcher = renderer.eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            val renderTimeMs = SystemClock.elapsedRealtime()
            handler.post(RenderedFirstFrameTask(dispatcher, surface, renderTimeMs))
        }
        renderer.renderedFirstFrame = true
    }

    override fun lastVisibleItemIndex(): Int =
        ((target as PagerState).layoutInfo.visiblePages.last() as PageInfo).index

    /**
     * Modifiers are tested in a fixed order: Shift+Ctrl, then Ctrl alone, then Shift alone, then
     * Alt alone. Within each branch, only the listed keys give a nonzero code. For example,
     * Ctrl+Left gives 4, but Shift+Ctrl+Left gives 35 because the combined branch is tested first.
     */
    override fun map(event: KeyEvent): Int {
        var result = 0

        if (event.isShiftPressed && event.isCtrlPressed) {
            val keyCode = KeyFactory.create(event.keyCode)

            result = when {
                Key.isSame(keyCode, MappedKeys.DirectionLeft) -> 35
                Key.isSame(keyCode, MappedKeys.DirectionRight) -> 36
                Key.isSame(keyCode, MappedKeys.DirectionUp) -> 38
                Key.isSame(keyCode, MappedKeys.DirectionDown) -> 37
                else -> 0
            }
        }
        else if (event.isCtrlPressed) {
            val keyCode = KeyFactory.create(event.keyCode)

            result = when {
                Key.isSame(keyCode, MappedKeys.DirectionLeft) -> 4
                Key.isSame(keyCode, MappedKeys.DirectionRight) -> 3
                Key.isSame(keyCode, MappedKeys.DirectionUp) -> 6
                Key.isSame(keyCode, MappedKeys.DirectionDown) -> 5
                Key.isSame(keyCode, MappedKeys.H) -> 20
                Key.isSame(keyCode, MappedKeys.Delete) -> 23
                Key.isSame(keyCode, MappedKeys.Backspace) -> 22
                Key.isSame(keyCode, MappedKeys.Backslash) -> 43
                else -> 0
            }
        }
        else if (event.isShiftPressed) {
            val keyCode = KeyFactory.create(event.keyCode)

            result = when {
                Key.isSame(keyCode, MappedKeys.MoveHome) -> 41
                Key.isSame(keyCode, MappedKeys.MoveEnd) -> 42
                else -> 0
            }
        }
        else if (event.isAltPressed) {
            val keyCode = KeyFactory.create(event.keyCode)
            result = when {
                Key.isSame(keyCode, MappedKeys.Backspace) -> 24
                Key.isSame(keyCode, MappedKeys.Delete) -> 25
                else -> 0
            }
        }

        // Zero means no match here, so any unmatched key or modifier combination defers to the
        // KeyMapping held in target.
        return if (result != 0) result else (target as KeyMapping).map(event)
    }

    /**
     * The pixel offset becomes a fraction of one page plus spacing: offset 50 with
     * pageSizeWithSpacing 200 gives 0.25. The current page, nearest range and fraction are then
     * set together, lastKey is cleared, and a remeasure is forced only if a Remeasurement is
     * present.
     */
    override fun snapToItem(index: Int, scrollOffset: Int) {
        val state = target as PagerState
        val fraction = scrollOffset.toFloat() / state.pageSizeWithSpacing
        val position = state.scrollPosition

        (position.currentPageState as MutableIntState).set(index)
        (position.nearestRange as NearestRangeState).update(index)
        (position.offsetFractionState as MutableFloatState).set(fraction)
        position.lastKey = null

        val remeasurement = state.remeasurementState.value as Remeasurement?
        remeasurement?.forceRemeasure()
    }

    /**
     * Cancellation is ignored; only completion and error reach the InitCallback.
     */
    override fun onLoadCanceled(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {}

    override fun firstVisibleItemScrollOffset(): Int = (target as PagerState).firstVisiblePageOffset

    override fun onFrameDropped() {
        (target as VideoRenderer).updateDroppedCounters(0, 1)
    }

    /**
     * A target page that is currently visible returns its laid-out offset. The scan stops at the
     * first page with a matching index.
     */
    override fun calculateDistanceTo(targetIndex: Int): Float {
        val state = target as PagerState
        val pages = state.layoutInfo.visiblePages
        var page: PageInfo? = null
        for (i in 0 until pages.size) {
            val candidate = pages[i] as PageInfo
            if (candidate.index == targetIndex) {
                page = candidate
                break
            }
        }

        // For an off-screen page, the distance is the page difference times (page size plus
        // spacing), minus the current fractional offset in pixels. Example: current page 2, target
        // 5, page size 100, spacing 10, fraction 0.5 and pageSizeWithSpacing 110 give 3 × 110 −
        // 0.5 × 110 = 275.
        return if (page == null) {
            val pagesAway = (targetIndex - state.currentPage).toFloat()
            val spacing = state.pageSpacing
            pagesAway * ((state.measureResultState.value as MeasureResult).pageSize + spacing) -
                (state.scrollPosition.offsetFractionState as MutableFloatState).get() * state.pageSizeWithSpacing
        } else {
            page.offset.toFloat()
        }
    }

    override fun firstVisibleItemIndex(): Int = (target as PagerState).firstVisiblePage

    /**
     * Copies the stream into the file through a 65536-byte buffer borrowed from the ArrayPool
     * target. An IOException closes the output and returns false. Any other throwable gets the
     * same cleanup and is rethrown. The buffer is put back into the pool on every path, including
     * success.
     */
    override fun encode(data: Any?, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val arrayPool = target as ArrayPool
        val buffer = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                // read returns -1 only at end of stream; a zero-length read writes nothing and the
                // loop continues.
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
        } catch (e: IOException) {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.put(buffer)
            return false
        } catch (e: Throwable) {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.put(buffer)
            throw e
        }
        try {
            output?.close()
        } catch (ignored: IOException) {
        }
        arrayPool.put(buffer)
        return true
    }

    /**
     * With an InitCallback target, the shared initialized flag is read under TimeSync.LOCK. If
     * loading finished without setting it, the owner is told that initialization failed, with an
     * IOException wrapping a ConcurrentModificationException. Otherwise onInitialized runs. A null
     * target does nothing.
     */
    override fun onLoadCompleted(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val callback = target as InitCallback?
        if (callback != null) {
            val initialized = synchronized(TimeSync.LOCK) {
                TimeSync.initialized
            }
            if (!initialized) {
                val error = IOException(ConcurrentModificationException())
                callback.owner.onInitializationFailed(error)
            } else {
                callback.onInitialized()
            }
        }
    }

    /**
     * Wires a Tuple of providers from the AppModule target and throws IllegalStateException when
     * the target is null. The first and second slots are DoubleCheck-wrapped module providers with
     * indices 0 and 2, and the third is an unwrapped index-1 provider. Slots four to seven are
     * DoubleCheck-wrapped CombinedFactory instances over the first three slots, with selectors 2,
     * 3, 0 and 1. The first three slots must therefore be filled before any factory is built.
     */
    fun buildComponent(): Tuple {
        val module = target as AppModule?
            ?: throw IllegalStateException(AppModule::class.java.canonicalName + " must be set")
        val component = Tuple()
        component.first = DoubleCheck.provider(ModuleProvider(module, 0))
        val second = DoubleCheck.provider(ModuleProvider(module, 2))
        component.second = second
        val third = ModuleProvider(module, 1)
        component.third = third
        component.fourth = DoubleCheck.provider(
            CombinedFactory(component.first as Provider?, second, third, 2)
        )
        component.fifth = DoubleCheck.provider(
            CombinedFactory(
                component.first as Provider?,
                component.second as Provider?,
                component.third as ModuleProvider?,
                3
            )
        )
        component.sixth = DoubleCheck.provider(
            CombinedFactory(
                component.first as Provider?,
                component.second as Provider?,
                component.third as ModuleProvider?,
                0
            )
        )
        component.seventh = DoubleCheck.provider(
            CombinedFactory(
                component.first as Provider?,
                component.second as Provider?,
                component.third as ModuleProvider?,
                1
            )
        )
        return component
    }

    /**
     * Only a FirebaseNetworkException schedules a retry; any other failure is dropped.
     */
    override fun onFailure(e: Exception) {
        if (e is FirebaseNetworkException) {
            val logger = TokenRefresher.LOGGER
            logger.v("Failure to refresh token; scheduling refresh after failure")
            val refresher = (target as RefreshRunnable).refresher as TokenRefresher
            val seconds = refresher.retrySeconds.toInt()
            // Doubles the back-off up to 960 seconds, restarting at 30 for unexpected values.
            refresher.retrySeconds =
                if (seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480) {
                    if (seconds != 960) 30L else 960L
                } else {
                    2L * refresher.retrySeconds
                }
            // The next refresh is set to now plus the new delay. For example, after a failed
            // 60-second wait the delay becomes 120, and the task is posted 120000 ms later.
            val now = DefaultClock.getInstance().currentTimeMillis()
            refresher.nextRefreshMillis = refresher.retrySeconds * 1000L + now
            logger.v("Scheduling refresh for " + refresher.nextRefreshMillis)
            refresher.handler.postDelayed(refresher.refreshTask, refresher.retrySeconds * 1000L)
        }
    }

    /**
     * Reads the state that updateState writes.
     */
    fun currentState(): State = (target as StateFlowImpl).value as State

    /**
     * Returns false when the field is unfocused, its text is empty or it has no layout result.
     * Otherwise it places the cursor at position with selection set to false and does not request
     * focus.
     */
    fun tryPlaceCursor(position: Long, ticks: SelectionAdjustment): Boolean {
        val manager = target as ScrollState

        if (!manager.isFocused || manager.value.annotatedString.text.length == 0 || manager.state?.layoutResult == null) {
            return false
        }

        placeCursor(manager.value, position, false, ticks)

        return true
    }

    fun finishSelection() {}

    /**
     * Uses the same guards as tryPlaceCursor. On success it requests focus if a requester exists,
     * stores position as the offset, resets additionalOffset to -1 and calls animate(true).
     * placeCursor then reads the stored offset, so the assignment must come first.
     */
    fun trySelect(position: Long, ticks: SelectionAdjustment): Boolean {
        val manager = target as ScrollState

        if (!manager.isFocused || manager.value.annotatedString.text.length == 0 || manager.state?.layoutResult == null) {
            return false
        }

        manager.focusRequester?.requestFocus()

        manager.offset = position
        manager.additionalOffset = -1

        manager.animate(true)

        placeCursor(manager.value, manager.offset, true, ticks)

        return true
    }

    /**
     * For kind 14, this builds a BytesLoader over a Converter target. Any other kind builds a
     * UrlLoader over target cast to DispatchAdapter, so a non-null target of another type fails.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        return when (kind) {
            14 -> BytesLoader(target as Converter?, 1)
            else -> UrlLoader(target as DispatchAdapter?)
        }
    }

    /**
     * For kind 24, the Guard target continues with the task's String result, or with the
     * NO_RECAPTCHA token if the task failed. checkNotNull makes a failed task that has no
     * exception throw.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            24 -> {
                val successful = task.isSuccessful
                val guard = target as Guard
                val next: Task<*>
                if (!successful) {
                    Preconditions.checkNotNull(task.exception).message
                    next = guard.continueWithToken("NO_RECAPTCHA")
                } else {
                    next = guard.continueWithToken(task.result as String?)
                }
                return next
            }

            else -> {
                val next: Task<*>
                // On success, the RecaptchaTasksClient result executes the RecaptchaAction target.
                // A zzbu failure becomes a successful task holding an empty String. Any other
                // failure becomes a failed task carrying the same exception.
                if (task.isSuccessful) {
                    next = (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
                } else {
                    val error = Preconditions.checkNotNull(task.exception)
                    if (error is zzbu) {
                        if (Log.isLoggable("RecaptchaHandler", 4)) {
                            error.message
                        }
                        next = Tasks.forResult("")
                    } else {
                        next = Tasks.forException<Any?>(error)
                    }
                }
                return next
            }
        }
    }

    /**
     * Forwards the error to the owner when an InitCallback target is set. It returns DONT_RETRY
     * for every error and error count.
     */
    override fun onLoadError(
        loadable: Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): LoadErrorAction {
        val callback = target as InitCallback?
        if (callback != null) {
            callback.owner.onInitializationFailed(error)
        }
        return Loader.DONT_RETRY
    }

    /**
     * A compare-and-set loop: each pass reads the flow's value, computes the successor, and writes
     * only if no other writer changed the value in the meantime. Example: current Data version 3
     * with a new state of version 2 keeps version 3, while version 4 replaces it. ReadException
     * and UnInitialized accept any new state.
     */
    fun updateState(newState: State) {
        do {
            val flow = target as StateFlowImpl
            val current = flow.value
            val currentState = current as State
            // A final state is kept, data only gives way to a newer version.
            val next = when (currentState) {
                is ReadException -> newState
                UnInitialized -> newState
                is Data -> if (newState.version > currentState.version) newState else currentState
                is Final -> currentState
            }
        } while (!flow.compareAndSet(current, next))
    }

    /**
     * ScrollState.get computes a range from the target, value, position and selection flag. A
     * collapsed range shows the cursor handle, and any other range shows the selection handle.
     */
    fun placeCursor(value: TextFieldValue, position: Long, selection: Boolean, ticks: SelectionAdjustment) {
        val handleState =
            if (TextRanges.isCollapsed(ScrollState.get(target as ScrollState, value, position, selection, false, ticks, false))) {
                HandleState.Cursor
            } else {
                HandleState.Selection
            }
        (target as ScrollState).updateSelection(handleState)
    }

    /**
     * The general form, in which the caller supplies the target for the chosen role.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * kind 9 wraps the context in a ContextStore.
     */
    constructor(context: Context) {
        kind = 9
        target = ContextStore(context)
    }

    /**
     * Builds a default target for each kind: 12 gets an AtomicInteger starting at 0, and 13 gets a
     * flow starting at UnInitialized. 14 gets Converter(7), 15 gets LruCache(500L), and 17 gets a
     * nested adapter of kind 15 whose own target is that LruCache. Any other kind gets an empty
     * CopyOnWriteArrayList.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            12 -> AtomicInteger(0)
            13 -> MutableStateFlow(UnInitialized)
            14 -> Converter(7)
            15 -> LruCache(500L)
            17 -> DispatchAdapter(15)
            else -> CopyOnWriteArrayList<Any?>()
        }
    }

    /**
     * kind 29 wraps the EditText in an EditTextHelper.
     */
    constructor(text: EditText) {
        kind = 29
        Guard.requireNonNull(text, "editText cannot be null")
        target = EditTextHelper(text)
    }
}
