/*
 * Packs many unrelated small roles into one class. Each constructor fixes kind and fills first and
 * second with the objects that role needs. Each method casts those two fields back to the types
 * its own role expects, so calling a method on an instance built for another role fails at the
 * cast. The caller must keep to the methods that match the constructor it used. A few methods,
 * such as onSubscribe, onError, onSuccess and toString, branch on kind; the rest rely on the field
 * types alone. The companion holds stateless helpers for frame logging and for building request
 * headers and query parameters.
 */
package app.core

import auth.AuthDeferredHandler
import authapi.InternalAuthProvider
import availability.AvailabilityHandler
import balancer.MultiChildBalancer
import bindings.Connector
import bindings.ContextProvider
import bindings.InstallClient
import bindings.Preconditions
import bitmaps.BitmapResource
import bytes.Buffer
import bytes.ByteString
import callbacks.TokenCallback
import channel.AddressGroup
import channel.Attributes
import channel.ConnectivityState
import channel.ConnectivityStateInfo
import channel.Subchannel
import channel.SubchannelStateListener
import checks.Assertions
import compat.FrameLogging
import compat.TypefaceFailedRunnable
import compat.TypefaceResult
import compat.TypefaceRetrievedRunnable
import components.Deferred
import content.ContextCompat
import crash.CrashController
import crash.IdManager
import crash.SendReportsTask
import database.DatabaseRef
import dbcore.TokenChangeListener
import dbcore.TokenProvider
import disposables.Disposable
import disposal.DisposableHelper
import emoji.EmojiEditableFactory
import emoji.EmojiTextWatcher
import emoji.LoadCallback
import encoding.Options
import encoding.ResourceEncoder
import events.EventHandler
import executors.TaskExecutor
import extractor.ExtractorOutput
import extractor.TrackOutput
import fonts.FontRequestCallback
import functions.Consumer
import graphics.Bitmaps
import guards.Guards
import holders.DeferredHolder
import inject.Provider
import insets.KeyboardController
import listeners.TokenTaskListener
import locks.WriteLock
import locks.WriteLockPool
import manifest.FilterableManifest
import mapping.ClassMapper
import media.Format
import media.FormatBuilder
import media.MimeTypes
import memory.BoundedCache
import memory.CacheValue
import memory.MemoryKey
import memory.MemoryValue
import memory.StrongCache
import memory.WeakCache
import network.HttpGetRequest
import operators.SingleDoOnSuccess
import parsing.MediaLoader
import pools.BitmapPool
import protocol.ErrorCode
import protocol.Settings
import protocol.TrackIdGenerator
import reactive.MaybeObserver
import reactive.SingleObserver
import recycler.BoundFlags
import recycler.BoundsCallback
import resources.Resource
import runnables.TokenListenerTask
import serialization.CacheEntry
import serialization.SerializerCache
import serializers.Serializer
import settings.SettingsRequest
import snapshot.IndexedNode
import sqlite.SqlProgram
import sqlite.SqlQuery
import streams.SourceInputStream
import support.Utils
import transport.ClientTransport
import transport.SettingId
import ui.ServiceFactory

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.cardview.widget.CardView

import com.google.android.gms.internal.firebase_auth_api.zzacl
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.GenericIdpActivity
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.GenericTypeIndicator
import com.rallerel.ui.tv.screens.playlists.PlaylistListTypeIndicator

import java.io.File
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.reflect.KClass

/**
 * Multi-purpose adapter: [kind] selects the role of an instance and decides how
 * [first] and [second] are interpreted by the methods below.
 */
class DispatchAdapter constructor(
    @JvmField var kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?) :
    MediaLoader, SubchannelStateListener, SqlQuery, ResourceEncoder, OnCompleteListener<Any?>, SerializerCache,
    MaybeObserver, SuccessContinuation<Any?, Any?>, SingleObserver, TokenProvider, Provider, StrongCache {

    // Same as the primary constructor, but with the two values stored the other way round.
    constructor(kind: Int, second: Any?, first: Any?, reversed: Boolean) : this(kind, first, second)

    /**
     * Kind 11 attaches an emoji text watcher to the field and gives it a process-wide editable
     * factory. The factory is created lazily with double-checked locking: the outer null test
     * avoids taking the lock on later calls, and the inner test under the lock stops two threads
     * from each creating and publishing a factory.
     */
    constructor(editText: EditText) : this(11, editText, null) {
        val watcher = EmojiTextWatcher(editText)
        second = watcher
        editText.addTextChangedListener(watcher)
        if (EmojiEditableFactory.instance == null) {
            val lock: Any = EmojiEditableFactory.lock
            synchronized(lock) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        // The class is looked up without being initialised, through the factory's
                        // own class loader; any failure is swallowed.
                        EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditableFactory::class.java.classLoader)
                    } catch (e: Throwable) {
                        // The watcher class is optional; it stays unset when it cannot be loaded.
                    }
                    // Published only after the watcher class lookup, so other threads that see a
                    // non-null instance also see that lookup's result.
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        // Every field built this way shares the same factory instance.
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    /**
     * Picks the role from n, which also becomes kind. Kind 6 gets a lock map plus a lock pool, as
     * release expects. Kind 14 gets a map with second left null, so snapshotMap can fill it
     * lazily. Kind 22 gets only the map, kind 10 keeps both fields null, and any other value gets
     * two fresh maps.
     */
    constructor(n: Int) :
            this(n, null, null) {
        when (n) {
            6 -> {
                first = HashMap<Any?, Any?>()
                second = WriteLockPool(0)
            }
            10 -> {
            }
            14 -> {
                first = HashMap<Any?, Any?>()
                second = null
            }
            22 -> {
                first = HashMap<Any?, Any?>()
            }
            else -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 8 is a SQL query: sql() returns first and bindTo binds second, which may be null when
     * there are no arguments.
     */
    constructor(query: String, args: Array<Any?>?) : this(8, query, null) {
        second = args
    }

    /**
     * Kind 21 keeps an empty reference in second and registers a handler on the deferred. getToken
     * reads the reference and answers null for as long as it is empty.
     */
    constructor(deferred: Deferred) : this(21, deferred, null) {
        second = AtomicReference<Any?>()
        deferred.whenAvailable(AuthDeferredHandler(this, 10))
    }

    /**
     * Kind 13: the deferred is wrapped in a holder that is registered for availability before
     * being stored in first, with the event handler kept in second.
     */
    constructor(deferred: Deferred, handler: EventHandler) : this(13, null, null) {
        val holder = DeferredHolder()
        holder.deferred = deferred
        deferred.whenAvailable(AvailabilityHandler(holder, 13))
        first = holder
        second = handler
    }

    constructor(query: String) : this(query, null as Array<Any?>?)

    /**
     * Kind 3 is the frame logger: first is the transport's Logger and second the Level. Both must
     * be non-null, and every log method and isLoggingEnabled cast them back.
     */
    constructor(level: Level) : this(3, null, null) {
        val logger = Logger.getLogger(ClientTransport::class.java.name)
        Guards.checkNotNull(level, "level")
        second = level
        Guards.checkNotNull(logger, "logger")
        first = logger
    }

    /**
     * Kind 24 holds one output slot per format. The slots start null and are filled by
     * createTracks, in the same order as the formats.
     */
    constructor(formats: List<*>) : this(24, formats, null) {
        second = arrayOfNulls<TrackOutput>(formats.size)
    }

    /**
     * Kind 28 pairs a bounded cache with this adapter, which it receives, and keeps a weak cache
     * for bitmaps too large for it (see set).
     */
    constructor(maxSize: Int, weakCache: WeakCache) : this(28, weakCache, null) {
        second = BoundedCache(maxSize, this)
    }

    /**
     * Kind 0 resolves the input method manager lazily without synchronisation, so
     * inputMethodManager should be called from a single thread. On API level 30 and above it also
     * attaches a KeyboardController to the view.
     */
    constructor(view: View) : this(0, view, null) {
        second = lazy(LazyThreadSafetyMode.NONE, ServiceFactory(this, 28))
        if (Build.VERSION.SDK_INT >= 30) {
            KeyboardController(view).view = view
        }
    }

    constructor(context: Context) : this(25, context, null)

    /**
     * Kind 19 requires a url and throws IllegalArgumentException for null. The callback may be
     * null.
     */
    constructor(url: String?, callback: LoadCallback?) : this(19, null, null) {
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        second = callback
        first = url
    }

    /**
     * Kind 12 keeps the factory in first and a concurrent per-class cache in second, used by
     * serializerFor.
     */
    constructor(factory: (KClass<*>) -> Any?) : this(12, factory, null) {
        second = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Kind 4 keeps one BoundFlags object as shared scratch state. Both bound checks overwrite it
     * on every call, so they must not run concurrently on the same instance.
     */
    constructor(callback: BoundsCallback) : this(4, callback, null) {
        val boundFlags = BoundFlags()
        boundFlags.flags = 0
        second = boundFlags
    }

    constructor(cryptoInfo: MediaCodec.CryptoInfo) : this(23, cryptoInfo, null) {
        second = com.unity3d.services.core.device.reader.a_2.e()
    }

    /**
     * Kind 27 stores the card in second and leaves first null, which is where setShadowPadding
     * looks for it.
     */
    constructor(cardView: CardView) : this(27, null, cardView)

    fun logRstStream(direction: Int, streamId: Int, errorCode: ErrorCode?) {
        if (isLoggingEnabled()) {
            val message = FrameLogging.directionName(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode
            (first as Logger).log(second as Level, message)
        }
    }

    /**
     * Only ids for which settings.isSet is true go into the EnumMap, which prints them in enum
     * declaration order. For example, with two ids set, the message lists just those two pairs.
     */
    fun logSettings(direction: Int, settings: Settings) {
        if (isLoggingEnabled()) {
            val builder = StringBuilder().append(FrameLogging.directionName(direction)).append(" SETTINGS: ack=false settings=")
            val map = EnumMap<SettingId, Int>(SettingId::class.java)
            for (settingId in SettingId.values()) {
                if (settings.isSet(settingId.id)) {
                    map.put(settingId, settings.values[settingId.id])
                }
            }
            val message = builder.append(map.toString()).toString()
            (first as Logger).log(second as Level, message)
        }
    }

    fun logWindowUpdate(direction: Int, streamId: Int, increment: Long) {
        if (isLoggingEnabled()) {
            val message = FrameLogging.directionName(direction) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + increment
            (first as Logger).log(second as Level, message)
        }
    }

    /**
     * Code 0 posts the retrieved-typeface runnable and any other code posts the failure runnable
     * carrying that code. In both cases the callback runs on the handler's thread, not the
     * caller's.
     */
    fun onTypefaceResult(result: TypefaceResult) {
        val code = result.result
        val handler = second as Handler
        val callback = first as FontRequestCallback
        if (code == 0) {
            handler.post(TypefaceRetrievedRunnable(0, callback, result.typeface))
        } else {
            handler.post(TypefaceFailedRunnable(code, 0, callback))
        }
    }

    /**
     * Drops one interested thread from the lock stored under safeKey, all under the monitor of
     * this. For example, a count of 2 becomes 1 and the entry stays; a count of 1 becomes 0, the
     * entry is removed and the lock goes back to the pool. A missing key fails the null check, and
     * a count below 1 throws IllegalStateException.
     */
    fun release(safeKey: String) {
        val writeLock: WriteLock
        synchronized(this) {
            val value = (first as HashMap<String, Any?>).get(safeKey)
            Preconditions.checkNotNull(value, "Argument must not be null")
            writeLock = value as WriteLock
            val held = writeLock.interestedThreads
            if (held < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.interestedThreads)
            }
            writeLock.interestedThreads = held - 1
            if (held - 1 == 0) {
                val removed = (first as HashMap<String, Any?>).remove(safeKey) as WriteLock
                // Guards the map invariant that safeKey still maps to the lock just decremented.
                if (!removed.equals(writeLock)) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey)
                }
                (second as WriteLockPool).offer(removed)
            }
        }
        // The real unlock happens after leaving the synchronized block, so the adapter's monitor
        // is not held while unlocking.
        writeLock.lock.unlock()
    }

    /**
     * Stores the raw shadow insets in d, then applies them with the card's c padding added on each
     * side. For example, left 4 with c.left 2 gives 6.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = second as CardView
        cardView.d.set(left, top, right, bottom)
        val padding: Rect = cardView.c
        CardView.a(cardView, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom)
    }

    /**
     * Level 40 or above empties the bounded cache. Levels 10 to 19 trim it to half its current
     * size, for example 100 down to 50. Every other level leaves it unchanged.
     */
    override fun trimMemory(level: Int) {
        val cache = second as BoundedCache
        if (level >= 40) {
            cache.evictAll()
        } else if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    /**
     * Kind 15 keeps the disposable in its reference through DisposableHelper.replace; other kinds
     * pass it on to the downstream observer in first.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            15 -> DisposableHelper.replace(second as AtomicReference<Disposable>, disposable)
            else -> (first as SingleObserver).onSubscribe(disposable)
        }
    }

    /**
     * A hit is copied into a new MemoryValue with the same bitmap and extras; a miss returns null.
     */
    override fun get(key: MemoryKey): MemoryValue? {
        val value = (second as BoundedCache).get(key) as CacheValue?
        return if (value != null) MemoryValue(value.bitmap, value.extras) else null
    }

    /**
     * The listener task is registered with the deferred in first rather than run immediately.
     */
    override fun addTokenChangeListener(executor: TaskExecutor, listener: TokenChangeListener) {
        val task = TokenListenerTask(21, executor, listener)
        (first as Deferred).whenAvailable(task)
    }

    override fun encodeStrategy(options: Options): Int {
        return (second as ResourceEncoder).encodeStrategy(options)
    }

    /**
     * With no provider yet, the callback gets null right away. Otherwise success and failure of
     * the token task are each delivered to a TokenTaskListener wrapping the same callback.
     */
    override fun getToken(forceRefresh: Boolean, callback: TokenCallback) {
        val authProvider = (second as AtomicReference<*>).get() as InternalAuthProvider?
        if (authProvider != null) {
            (authProvider as FirebaseAuth).a(forceRefresh).addOnSuccessListener(TokenTaskListener(callback))
                .addOnFailureListener(TokenTaskListener(callback))
        } else {
            callback.onToken(null)
        }
    }

    /**
     * Memoizes one entry per Java class. If two threads miss at the same time, both may call the
     * factory, but putIfAbsent keeps only the first stored entry and both return it. A null
     * serializer is cached inside its entry too, so the factory is not asked again for that class.
     */
    override fun serializerFor(klass: KClass<*>): Serializer? {
        val cache = second as ConcurrentHashMap<Any, Any>
        val javaClass = klass.java
        var entry = cache.get(javaClass)
        if (entry == null) {
            entry = CacheEntry((first as (KClass<*>) -> Any?).invoke(klass) as Serializer?)
            val previous = cache.putIfAbsent(javaClass, entry)
            if (previous != null) {
                entry = previous
            }
        }
        return (entry as CacheEntry).serializer
    }

    /**
     * The manifest is narrowed to the stream keys only when a non-empty key list is present; null
     * or empty returns it unfiltered.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri, stream: SourceInputStream): Any? {
        val manifest = (first as MediaLoader).parse(uri, stream) as FilterableManifest
        val streamKeys = second as List<*>?
        return if (streamKeys != null && !streamKeys.isEmpty()) manifest.copy(streamKeys) as FilterableManifest else manifest
    }

    /**
     * Creates one track per format, in list order, and stores each in the matching slot. The
     * generator must produce a new id before each track.
     */
    fun createTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        var i = 0
        while (true) {
            val outputs = second as Array<TrackOutput?>
            if (i >= outputs.size) {
                return
            }
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val track = output.track(idGenerator.trackId, 3)
            val format = (first as List<*>)[i] as Format
            val mimeType = format.sampleMimeType
            // Every format must be one of the two closed-caption MIME types; any other type makes
            // checkArgument fail.
            val isClosedCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            Assertions.checkArgument("Invalid closed caption MIME type provided: " + mimeType, isClosedCaption)
            var id: String? = format.id
            // A format without an id takes the generator's current format id instead.
            if (id == null) {
                idGenerator.checkInitialized()
                id = idGenerator.formatId as String?
            }
            val builder = FormatBuilder()
            builder.id = id
            builder.sampleMimeType = MimeTypes.normalize(mimeType)
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            track.format(Format(builder))
            outputs[i] = track
            i++
        }
    }

    override fun onSubchannelState(stateInfo: ConnectivityStateInfo) {
        val balancer = second as MultiChildBalancer
        val subchannels = balancer.subchannels
        val subchannel = first as Subchannel
        val group = subchannel.addressGroup()
        // Only react when this subchannel is still the one registered for its addresses.
        if (subchannels.get(AddressGroup(group.addresses, Attributes.EMPTY)) === subchannel) {
            val state = stateInfo.state
            val failure = ConnectivityState.TRANSIENT_FAILURE
            val idle = ConnectivityState.IDLE
            // Both TRANSIENT_FAILURE and IDLE trigger a name-resolution refresh. IDLE additionally
            // asks the subchannel to reconnect.
            if (state == failure || state == idle) {
                balancer.helper.refreshNameResolution()
            }
            val newState = stateInfo.state
            if (newState == idle) {
                subchannel.requestConnection()
            }
            val data = MultiChildBalancer.subchannelData(subchannel)
            if (!(data.stateInfo as ConnectivityStateInfo).state.equals(failure)
                || !newState.equals(ConnectivityState.CONNECTING) && !newState.equals(idle)) {
                data.stateInfo = stateInfo
                balancer.updateBalancingState()
            }
        }
    }

    /**
     * Unwraps the drawable's bitmap, wraps it with the pool as a BitmapResource and lets the
     * encoder in second write it. encodeStrategy delegates to the same encoder.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val bitmap = ((data as Resource).get() as BitmapDrawable).bitmap
        val pool = first as BitmapPool
        val resource = BitmapResource(pool, bitmap)
        return (second as ResourceEncoder).encode(resource, file, options)
    }

    /**
     * Walks from fromIndex toward toIndex (exclusive), stepping 1 or -1. It returns the first
     * child matching preferredFlags at once, otherwise the last child matching acceptableFlags.
     * For example, scanning 0 to 3 with children 0 and 2 acceptable and none preferred returns
     * child 2. Zero flags skip that test, and equal indices return null.
     */
    fun findOneViewWithinBoundFlags(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        var index = fromIndex
        val callback = first as BoundsCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val step = if (toIndex > index) 1 else -1
        var acceptable: View? = null
        while (index != toIndex) {
            val child = callback.childAt(index)
            val childStart = callback.childStart(child)
            val childEnd = callback.childEnd(child)
            val boundFlags = second as BoundFlags
            boundFlags.parentStart = parentStart
            boundFlags.parentEnd = parentEnd
            boundFlags.childStart = childStart
            boundFlags.childEnd = childEnd
            if (preferredFlags != 0) {
                boundFlags.flags = preferredFlags
                if (boundFlags.matches()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.flags = acceptableFlags
                if (boundFlags.matches()) {
                    acceptable = child
                }
            }
            index += step
        }
        return acceptable
    }

    /**
     * The first call runs the ServiceFactory; later calls return the same manager.
     */
    fun inputMethodManager(): InputMethodManager {
        return (second as Lazy<*>).value as InputMethodManager
    }

    /**
     * If a VIEW intent resolves and Custom Tabs services exist, the task's Uri opens in a Custom
     * Tabs intent. If one resolves but there is no such service, it opens in a plain browser
     * intent tagged with the app id from second. If nothing resolves, zzacl.zzb receives the
     * activity and the app id.
     */
    override fun onComplete(task: Task<Any?>) {
        val intent = Intent("android.intent.action.VIEW")
        val activity = first as GenericIdpActivity
        val info: ResolveInfo? = activity.packageManager.resolveActivity(intent, 0)
        val appId = second as String?
        if (info != null) {
            val services: List<ResolveInfo>? = activity.packageManager
                .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
            if (services != null && !services.isEmpty()) {
                val customTabsIntent = Intent("android.intent.action.VIEW")
                // A Custom Tabs launch needs the session extra present, so a null binder is put
                // under that key.
                if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    val bundle = Bundle()
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null)
                    customTabsIntent.putExtras(bundle)
                }
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                customTabsIntent.putExtras(Bundle())
                customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
                customTabsIntent.setData(task.result as Uri?)
                ContextCompat.startActivity(activity, customTabsIntent, null)
                return
            }
            val browserIntent = Intent("android.intent.action.VIEW", task.result as Uri?)
            browserIntent.putExtra("com.android.browser.application_id", appId)
            browserIntent.addFlags(1073741824)
            browserIntent.addFlags(268435456)
            activity.startActivity(browserIntent)
            return
        }
        zzacl.zzb(activity, appId)
    }

    override fun onError(error: Throwable) {
        when (kind) {
            15 -> (first as MaybeObserver).onError(error)
            else -> (first as SingleObserver).onError(error)
        }
    }

    /**
     * Kind 15 forwards the value directly. Other kinds first run the consumer from second; if it
     * throws, the error goes through Utils.throwIfFatal and then to the downstream onError, and
     * onSuccess is not delivered.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            15 -> (first as MaybeObserver).onSuccess(value)
            else -> {
                val downstream = first as SingleObserver
                try {
                    ((second as SingleDoOnSuccess).onSuccess as Consumer).accept(value)
                } catch (e: Throwable) {
                    Utils.throwIfFatal(e)
                    downstream.onError(e)
                    return
                }
                downstream.onSuccess(value)
            }
        }
    }

    /**
     * A bitmap whose byte size fits the cache's maximum is stored there. A larger one is removed
     * from the bounded cache, so get cannot return a stale entry, and goes to the weak cache
     * instead. For example, a maximum of 1000 bytes and a bitmap of 4000 bytes sends it to the
     * weak cache.
     */
    override fun set(key: MemoryKey, bitmap: Bitmap, extras: Map<*, *>) {
        val size = Bitmaps.allocationByteCount(bitmap)
        val cache = second as BoundedCache
        if (size <= cache.maxSize()) {
            cache.put(key, CacheValue(bitmap, extras, size))
        } else {
            cache.remove(key)
            (first as WeakCache).set(key, bitmap, extras, size)
        }
    }

    override fun sql(): String? {
        return first as String?
    }

    /**
     * Builds an unmodifiable copy of the map once and returns the same copy afterwards; later
     * changes to first are not reflected. Synchronisation ensures only one copy is built.
     */
    @Synchronized
    fun snapshotMap(): Map<*, *> {
        if (second as Map<*, *>? == null) {
            second = Collections.unmodifiableMap(HashMap(first as HashMap<*, *>))
        }
        return second as Map<*, *>
    }

    /**
     * The argument is not used: the target type is always the first type argument of
     * PlaylistListTypeIndicator's generic superclass. That class must extend GenericTypeIndicator
     * directly, otherwise DatabaseException is thrown.
     */
    fun getValue(indicator: PlaylistListTypeIndicator?): Any? {
        val value = (first as IndexedNode).node.getValue()
        val mappers = ClassMapper.mappers
        val genericSuperclass: Type? = PlaylistListTypeIndicator::class.java.genericSuperclass
        if (genericSuperclass !is ParameterizedType) {
            throw DatabaseException("Not a direct subclass of GenericTypeIndicator: " + genericSuperclass)
        }
        val type: ParameterizedType = genericSuperclass
        if (!type.rawType.equals(GenericTypeIndicator::class.java)) {
            throw DatabaseException("Not a direct subclass of GenericTypeIndicator: " + genericSuperclass)
        }
        return ClassMapper.convert(value, type.actualTypeArguments[0])
    }

    /**
     * The incoming value is read as a Boolean flag and passed, with this adapter, to the report
     * task; the background worker's task is returned.
     */
    override fun then(value: Any?): Task<Any?> {
        val flag = value as Boolean?
        return (second as CrashController).backgroundWorker.submitTask(SendReportsTask(0, this, flag)) as Task<Any?>
    }

    /**
     * Kind 20 prints the key of the last path segment, or null for an empty path, followed by the
     * exported value. Other kinds use the default text.
     */
    override fun toString(): String {
        when (kind) {
            20 -> {
                val builder = StringBuilder("DataSnapshot { key = ")
                val path = (second as DatabaseRef).path
                return builder.append(if (path.isEmpty()) null else path.back().key).append(", value = ")
                    .append((first as IndexedNode).node.exportValue(true)).append(" }").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Each log method checks this first, so message strings are built only when the logger accepts
     * the level.
     */
    fun isLoggingEnabled(): Boolean {
        return (first as Logger).isLoggable(second as Level)
    }

    /**
     * Checks a single view against its parent using the same scratch flags as
     * findOneViewWithinBoundFlags.
     */
    fun isViewWithinBounds(view: View): Boolean {
        val callback = first as BoundsCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val childStart = callback.childStart(view)
        val childEnd = callback.childEnd(view)
        val boundFlags = second as BoundFlags
        boundFlags.parentStart = parentStart
        boundFlags.parentEnd = parentEnd
        boundFlags.childStart = childStart
        boundFlags.childEnd = childEnd
        // Fixed combination of bound flags the view has to satisfy.
        boundFlags.flags = 24579
        return boundFlags.matches()
    }

    fun logData(direction: Int, streamId: Int, buffer: Buffer, length: Int, endStream: Boolean) {
        if (isLoggingEnabled()) {
            val message = FrameLogging.directionName(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream +
                    " length=" + length + " bytes=" + hexSummary(buffer)
            (first as Logger).log(second as Level, message)
        }
    }

    /**
     * The debug data is written into a fresh buffer so that hexSummary reads from that copy.
     */
    fun logGoAway(direction: Int, lastStreamId: Int, errorCode: ErrorCode?, debugData: ByteString) {
        if (isLoggingEnabled()) {
            val directionName = FrameLogging.directionName(direction)
            val code = errorCode.toString()
            val length = debugData.size()
            val buffer = Buffer()
            buffer.write(debugData)
            val message = directionName + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + code +
                    " length=" + length + " bytes=" + hexSummary(buffer)
            (first as Logger).log(second as Level, message)
        }
    }

    fun logPing(direction: Int, data: Long) {
        if (isLoggingEnabled()) {
            val message = FrameLogging.directionName(direction) + " PING: ack=false bytes=" + data
            (first as Logger).log(second as Level, message)
        }
    }

    /**
     * A null argument array is passed through to Utils.bindArgs.
     */
    override fun bindTo(program: SqlProgram) {
        Utils.bindArgs(program, second as Array<Any?>?)
    }

    /**
     * Throws NullPointerException when the module has no context. Each call asks second for a new
     * connector and returns a new InstallClient.
     */
    override fun provide(): Any? {
        val context: Context? = (first as ContextProvider).module.context
        if (context == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        val connector = (second as Provider).provide()
        return InstallClient(context, connector as Connector)
    }

    /**
     * Only the observer in first is told; kind is not checked.
     */
    override fun onComplete() {
        (first as MaybeObserver).onComplete()
    }

    companion object {
        // Hex dump of the buffer, cut off after 64 bytes.
        @JvmStatic
        fun hexSummary(buffer: Buffer): String {
            // Buffers of up to 64 bytes are read out completely. Larger ones yield only their
            // first 64 bytes plus "...", so 100 bytes gives 128 hex characters and the marker.
            val size = buffer.size
            if (size <= 64L) {
                return buffer.readAll().hex()
            }
            return buffer.readBytes(Math.min(size, 64L).toInt()).hex() + "..."
        }

        /**
         * Headers with a null value are skipped by putHeader rather than sent empty.
         */
        @JvmStatic
        fun applyHeaders(request: HttpGetRequest, settings: SettingsRequest) {
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settings.googleAppId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.6.3")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", settings.deviceModel)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", settings.osBuildVersion)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settings.osDisplayVersion)
            putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", (settings.installIdProvider as IdManager).installIds().crashlyticsInstallId)
        }

        @JvmStatic
        fun putHeader(request: HttpGetRequest, name: String, value: String?) {
            if (value != null) {
                (request.headers as HashMap<String, String>).put(name, value)
            }
        }

        /**
         * The instance parameter is added only when instanceId is neither null nor empty. The
         * source is sent as a decimal string.
         */
        @JvmStatic
        fun queryParams(settings: SettingsRequest): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            map.put("build_version", settings.buildVersion)
            map.put("display_version", settings.displayVersion)
            map.put("source", Integer.toString(settings.source))
            val instanceId = settings.instanceId
            if (!TextUtils.isEmpty(instanceId)) {
                map.put("instance", instanceId)
            }
            return map
        }
    }
}
