/*
 * Holds a type code, two untyped slots (`owner` and `state`) and a boolean flag, and gives them
 * different roles depending on which constructor filled them. Each method casts the slots to the
 * shapes it needs, so it works only on a holder built with matching contents. Some shapes and the
 * methods that use them: thread suppliers for `createCodec`; a transport and connection for the
 * transport callbacks; a depth map and `SortedNodeSet` for the node methods; a weak set and list
 * for load requests; an `OpenHashMap` and `ObjectVector` for `runPending` and `commitTransaction`.
 */
package codec

import android.content.Context
import android.media.MediaCodec
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace

import audio.CapabilitiesCallback
import audio.CapabilitiesListener

import base.ValueSupplier

import collection.EntryStore
import collection.OpenHashMap
import collection.ScatterDefaults

import com.google.gson.internal.ObjectConstructor

import constructors.CollectionFactory
import creators.ContainerFactory

import delegates.LazyValue
import delegates.SafetyMode

import errors.Errors

import events.EventBatch

import factories.LazyFactory

import failures.FailingFactory

import filter.EntryPredicate

import fn.NoArgFunction

import helpers.CollectionUtil

import input.PointerIds
import input.PointerSample

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.ScheduledFuture

import layout.Checks
import layout.DepthComparator
import layout.DepthMapInitializer
import layout.SortedNodeSet
import layout.TreeNode

import media.MimeTypeUtil

import preconditions.StateChecks

import query.EntryKey
import query.TrackedEntry

import reflective.ReflectiveFactory
import reflectutil.ReflectionHelper

import requests.LoadRequest
import requests.TrackedLoadRequest

import rpc.CallStatus
import rpc.LoggedEntity

import selection.SelectionInfo

import snapshot.SnapshotValue
import snapshot.Snapshots
import snapshot.ValueRecord

import stream.MessageBuffer
import streams.StreamState

import tokens.TypeRef

import transport.ChannelConnection
import transport.ConnectionTransport
import transport.DeferredTask
import transport.ListenerTask
import transport.MessageSource
import transport.TrackedTransport
import transport.TransportInUseTask
import transport.TransportListener

import util.Platform

import vector.ObjectVector

import wrappers.CodecWrapper

/**
 * Holder of two state slots and a flag; what [owner], [state] and [active] hold depends on [type].
 */
open class SharedStateHolder : CodecAdapterFactory, TransportListener, MessageSource, EntryPredicate {

    /**
     * Set once by every constructor; `toString` switches on it for 5, 6, 7 and 8 and otherwise
     * falls back to the default.
     */
    @JvmField
    val type: Int
    /**
     * First untyped slot, cast to a different type by each method that reads it.
     */
    @JvmField
    var owner: Any? = null
    @JvmField
    var state: Any? = null
    /**
     * Its meaning depends on the shape. It gates the codec wrapper in `createCodec`, records
     * transport shutdown, and enables depth cross-checks for the node set. In `getConstructor` it
     * allows the reflective fallback, and `toString` prints it as `isPaused` for type 7.
     */
    @JvmField
    var active: Boolean = false

    /**
     * The `Char` argument only selects this overload; both slots stay null and the flag stays
     * false.
     */
    constructor(marker: Char, type: Int) {
        this.type = type
    }

    /**
     * This overload takes the state before the owner, the reverse of the next one, so callers must
     * mind the argument order.
     */
    constructor(type: Int, state: Any?, owner: Any?) {
        this.type = type
        this.state = state
        this.active = false
        this.owner = owner
    }

    constructor(type: Int, owner: Any?, state: Any?, active: Boolean) {
        this.type = type
        this.active = active
        this.owner = owner
        this.state = state
    }

    /**
     * Type 4 shape; `hasEntryFor` reads the batch back from `state`.
     */
    constructor(store: EntryStore, batch: EventBatch) {
        this.type = 4
        this.owner = store
        this.state = batch
    }

    /**
     * The `Byte` argument only selects this overload; the type alone decides which containers are
     * created.
     */
    constructor(type: Int, marker: Byte) {
        this.type = type
        when (type) {
            7 -> {
                // A set backed by a `WeakHashMap`, so requests held here do not keep themselves
                // reachable.
                this.owner = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
                this.state = ArrayList<Any?>()
            }
            11 -> {
                val emptyMetadata = ScatterDefaults.EMPTY_METADATA
                this.owner = OpenHashMap()
                // Pending functions start in a vector with room for 16 entries; `runPending` and
                // `commitTransaction` drain and clear it.
                this.state = ObjectVector(arrayOfNulls<NoArgFunction>(16))
            }
            else -> {
                this.active = false
                // The depth map is read only when the flag is true, and this branch leaves the
                // flag false.
                this.owner = LazyFactory.create(SafetyMode.NONE, DepthMapInitializer.instance)
                val comparator = DepthComparator(1)
                this.state = SortedNodeSet(comparator)
            }
        }
    }

    /**
     * Keeps the application context rather than the given one, and passes this holder to the
     * callback it builds.
     */
    constructor(context: Context, handler: Handler, listener: CapabilitiesListener) {
        this.type = 10
        this.owner = context.applicationContext
        this.state = CapabilitiesCallback(this, handler, listener)
    }

    /**
     * Type 8 shape with the flag set; `toString` prints only the map.
     */
    constructor(list: ArrayList<*>, map: HashMap<*, *>) {
        this.type = 8
        this.owner = map
        this.active = true
        this.state = list
    }

    /**
     * Both suppliers get the same track type and differ in their second argument. `createCodec`
     * takes the adapter's thread from `owner` and the enqueuer's thread from `state`. The flag
     * starts true, which permits the wrapper path.
     */
    constructor(trackType: Int) {
        this.type = 0
        val callbackThreadSupplier = ThreadSupplier(trackType, 0)
        val queueingThreadSupplier = ThreadSupplier(trackType, 1)
        this.owner = callbackThreadSupplier
        this.state = queueingThreadSupplier
        this.active = true
    }

    /**
     * Type 3 shape; only the owner is set, and the state stays null.
     */
    constructor(owner: Any?) {
        this.type = 3
        this.owner = owner
    }

    @Throws(IOException::class)
    override fun createCodec(configuration: CodecConfiguration): AsyncCodecAdapter {
        // The codec is created by the exact name in the configuration, not by MIME type.
        val codecName: String = configuration.codecInfo.name
        var adapter: AsyncCodecAdapter? = null
        var mediaCodec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            mediaCodec = MediaCodec.createByCodecName(codecName)
            val enqueuer: BufferEnqueuer
            val flags: Int
            // From API 34 for video formats (API 35 for any format) the codec wrapper is used and flag 4 is set.
            if (active && Platform.SDK_INT >= 34 &&
                (Platform.SDK_INT >= 35 || MimeTypeUtil.isVideo(configuration.format.mimeType))
            ) {
                enqueuer = CodecWrapper(mediaCodec, 7)
                flags = 4
            } else {
                // The fallback enqueuer runs on the thread supplied by `state`.
                enqueuer = AsyncBufferEnqueuer(mediaCodec, (state as ValueSupplier).get() as HandlerThread)
                flags = 0
            }
            // The adapter's own thread comes from `owner`, so the two suppliers provide separate
            // threads.
            adapter = AsyncCodecAdapter(mediaCodec, (owner as ValueSupplier).get() as HandlerThread, enqueuer)
            Trace.endSection()
            AsyncCodecAdapter.initialize(
                adapter,
                configuration.mediaFormat,
                configuration.surface,
                configuration.crypto,
                flags
            )
            return adapter
        } catch (e: Exception) {
            // Until the adapter exists, only the raw codec has to be released. After that, the
            // adapter is released instead, and the original exception is rethrown.
            if (adapter == null) {
                mediaCodec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Requires `transportShutdown` to have set the flag first. It removes the socket registered
     * under the transport's log id, then queues an in-use(false) task followed by a listener task.
     * Because both go to the same serial executor, they run in that order.
     */
    override fun transportTerminated() {
        StateChecks.checkState("transportShutdown() must be called before transportTerminated().", active)
        val connection = state as ChannelConnection
        val channelLog = connection.channelLog
        val transport: LoggedEntity = owner as ConnectionTransport
        channelLog.logFormatted(2, "{0} Terminated", transport.getLogId())
        val removed = connection.registry.sockets.remove(transport.getLogId().id) as LoggedEntity?
        val tracked = transport as TrackedTransport
        val inUseTask = TransportInUseTask(connection, tracked, false)
        val executor = connection.serialExecutor
        executor.execute(inUseTask)
        executor.execute(ListenerTask(this, 1))
    }

    /**
     * In-use changes go through the connection's serial executor, so they stay ordered relative to
     * the other transport tasks.
     */
    override fun transportInUse(inUse: Boolean) {
        val transport = owner as ConnectionTransport as TrackedTransport
        val connection = state as ChannelConnection
        val inUseTask = TransportInUseTask(connection, transport, inUse)
        connection.serialExecutor.execute(inUseTask)
    }

    override fun transportShutdown(status: CallStatus) {
        val connection = state as ChannelConnection
        connection.channelLog.logFormatted(
            2,
            "{0} SHUTDOWN with {1}",
            (owner as ConnectionTransport).getLogId(),
            ChannelConnection.describeStatus(status)
        )
        // The flag is set before the shutdown task is queued, so the check in
        // `transportTerminated` passes.
        this.active = true
        val shutdownTask = DeferredTask(19, this, status)
        connection.serialExecutor.execute(shutdownTask)
    }

    override fun transportReady() {
        val connection = state as ChannelConnection
        connection.channelLog.logMessage(2, "READY")
        val readyTask = ListenerTask(this, 0)
        connection.serialExecutor.execute(readyTask)
    }

    /**
     * Accepts a candidate only if it is enabled or this holder is active, its id is not in the
     * `owner` list, and one key encloses the other in either direction. For example, a disabled
     * entry on an inactive holder is rejected before the keys are compared.
     */
    override fun isCompatible(candidate: Any?): Boolean {
        val entry = candidate as TrackedEntry
        if (entry.enabled || this.active) {
            val id = entry.id
            if (!(owner as List<*>).contains(id)) {
                val key = entry.key
                val ownKey = state as EntryKey
                if (key.encloses(ownKey) || ownKey.encloses(key)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * A null request counts as removed. Both collections are always attempted, and the result is
     * false only when the request was in neither one. Only a request that was found gets cleared.
     */
    fun removeEntry(with: LoadRequest?): Boolean {
        var result = true
        if (with == null) {
            return true
        }
        val removed = (owner as MutableSet<Any?>).remove(with)
        if (!(state as ArrayList<Any?>).remove(with) && !removed) {
            result = false
        }
        if (result) {
            (with as TrackedLoadRequest).clear()
        }
        return result
    }

    /**
     * When the flag is true, membership in the sorted set must match membership in the depth map;
     * a mismatch raises a state error.
     */
    fun containsNode(node: TreeNode): Boolean {
        val contains = (state as SortedNodeSet).contains(node)
        if (active && contains != ((owner as LazyValue).getValue() as Map<Any?, Any?>).containsKey(node)) {
            Errors.throwStateError("inconsistency in TreeSet")
            throw NullPointerException()
        }
        return contains
    }

    /**
     * Scans the batch's changes in order and returns `pressed` of the first sample whose id
     * matches. An empty list or no match returns false.
     */
    fun hasEntryFor(id: Long): Boolean {
        val changes = (state as EventBatch).changes as List<*>
        val size = changes.size
        val fallback = false
        var index = 0
        var found: Any?
        while (true) {
            if (index >= size) {
                found = null
                break
            }
            found = changes[index]
            if (PointerIds.equal((found as PointerSample).id, id)) {
                break
            }
            index++
        }
        val sample = found as PointerSample?
        return if (sample != null) sample.pressed else fallback
    }

    /**
     * Tries strategies in a fixed order and returns the first one that succeeds. The order is:
     * EnumSet and EnumMap handling, then a declared no-arg constructor, then default collection
     * and map factories, then an instantiability failure, and finally the flag-dependent fallback.
     */
    fun getConstructor(typeRef: TypeRef): ObjectConstructor<*> {
        val declaredType = typeRef.type
        val rawType = typeRef.rawType
        val creators = owner as Map<Any?, Any?>
        Checks.inspect(creators[declaredType])
        Checks.inspect(creators[rawType])
        // Any `EnumSet` subtype takes the first special branch; only the exact `EnumMap` class
        // takes the second.
        val assignableFrom = EnumSet::class.java.isAssignableFrom(rawType)
        var constructor: ObjectConstructor<*>? = null
        val special: com.google.gson.internal.e_2? = if (assignableFrom) {
            com.google.gson.internal.e_2(0, declaredType)
        } else if (rawType == EnumMap::class.java) {
            com.google.gson.internal.e_2(1, declaredType)
        } else {
            null
        }
        if (special != null) {
            return special
        }
        com.google.gson.internal.d_2.e(state as List<*>)
        var reflective: ObjectConstructor<*>? = null
        // Abstract types skip the no-arg constructor route entirely.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                val accessor = ReflectionHelper.accessor
                // If the constructor cannot be made accessible, a failing factory is returned
                // carrying the message, rather than an exception being thrown here.
                val failure: String? = try {
                    declaredConstructor.setAccessible(true)
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionHelper.describe(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message
                }
                reflective = if (failure != null) {
                    FailingFactory(failure, 10, false)
                } else {
                    ReflectiveFactory(declaredConstructor, 5)
                }
            }
        }
        if (reflective != null) {
            return reflective
        }
        // More specific interfaces are tested first, because every `SortedSet` is also a `Set`.
        // The final branch covers lists and other collections.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            constructor = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                CollectionFactory(20)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                ContainerFactory(20)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                CollectionFactory(21)
            } else {
                ContainerFactory(21)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // `ConcurrentNavigableMap` also extends both `ConcurrentMap` and `SortedMap`, so it
            // must be checked before them.
            constructor = if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                CollectionFactory(22)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                ContainerFactory(22)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                CollectionFactory(23)
            } else if (declaredType is ParameterizedType &&
                !String::class.java.isAssignableFrom(TypeRef.get(declaredType.actualTypeArguments[0]).rawType)
            ) {
                ContainerFactory(23)
            } else {
                CollectionFactory(24)
            }
        }
        if (constructor != null) {
            return constructor
        }
        // Interfaces and abstract classes that reached this point get a failing factory carrying
        // the explanatory message.
        val message = checkInstantiable(rawType)
        if (message != null) {
            return FailingFactory(message, 9, false)
        }
        val fallback: ObjectConstructor<*>
        // When the flag is false, the failing factory states that JDK Unsafe is disabled instead
        // of building the type.
        if (active) {
            fallback = ReflectiveFactory(rawType, 4)
        } else {
            val unsafeMessage = "Unable to create instance of " + rawType +
                "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
            fallback = FailingFactory(unsafeMessage, 8, false)
        }
        return fallback
    }

    /**
     * The node must be attached. When the flag is true, the first add records the node's depth and
     * later adds must report the same depth. For example, a node recorded at depth 3 that is added
     * again at depth 4 raises an error.
     */
    fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            Errors.throwStateError("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
        if (active) {
            val depths = owner as LazyValue
            val expectedDepth = (depths.getValue() as Map<Any?, Any?>)[node] as Int?
            if (expectedDepth == null) {
                (depths.getValue() as MutableMap<Any?, Any?>).put(node, node.depth)
            } else {
                val depth = node.depth
                if (expectedDepth != depth) {
                    Errors.throwStateError("invalid node depth")
                    throw NullPointerException()
                }
            }
        }
        (state as SortedNodeSet).add(node)
    }

    /** Returns 2 when the start precedes the end, 1 when it follows it and 3 when both are equal. */
    fun getCrossState(): Int {
        val info = state as SelectionInfo
        val start = info.start
        val end = info.end
        return if (start < end) 2 else if (start > end) 1 else 3
    }

    /**
     * When the flag is true, the depth map entry is always removed. The removed value must equal
     * the node's depth if the set held the node, or be null if it did not. A node present in only
     * one of the two containers raises an error.
     */
    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            Errors.throwStateError("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
        val removed = (state as SortedNodeSet).remove(node)
        if (active &&
            ((owner as LazyValue).getValue() as MutableMap<Any?, Any?>).remove(node) as Int? !=
            (if (removed) node.depth else null)
        ) {
            Errors.throwStateError("invalid node depth")
            throw NullPointerException()
        }
        return removed
    }

    /**
     * Works from a snapshot of the request set. Each request that is neither complete nor cleared
     * is cleared. If the flag is false, the request is begun again at once; otherwise it is parked
     * in the `state` list.
     */
    fun updateSelections() {
        for (request in CollectionUtil.snapshot(owner as MutableSet<*>) as ArrayList<LoadRequest>) {
            val tracked = request as TrackedLoadRequest
            if (!tracked.isComplete() && !tracked.isCleared()) {
                tracked.clear()
                if (!active) {
                    tracked.begin()
                    continue
                }
                (state as ArrayList<Any?>).add(tracked)
            }
        }
    }

    /**
     * On the first call, runs the `owner` Runnable once and sets the flag so later calls skip it.
     * It then polls the queue, which returns null when the queue is empty.
     */
    override fun next(): InputStream? {
        if (!active) {
            (owner as Runnable).run()
            active = true
        }
        return (((state as StreamState).buffer as MessageBuffer).queue as ArrayDeque<*>).poll() as InputStream?
    }

    /**
     * Locks on `owner`, so it throws if `owner` is null. Once the flag is true, further futures
     * are ignored.
     */
    fun setTimeoutFuture(scheduledFuture: ScheduledFuture<*>?) {
        synchronized(owner!!) {
            if (!active) {
                state = scheduledFuture
            }
        }
    }

    override fun toString(): String {
        when (type) {
            5 -> return (state as SortedNodeSet).toString()
            6 -> {
                val builder = StringBuilder("SingleSelectionLayout(isStartHandle=").append(active)
                    .append(", crossed=")
                // A code of 1 maps to CROSSED, 2 to NOT_CROSSED, and 3 to COLLAPSED.
                val crossState = getCrossState()
                val crossed = when (crossState) {
                    1 -> "CROSSED"
                    2 -> "NOT_CROSSED"
                    3 -> "COLLAPSED"
                    else -> "null"
                }
                return builder.append(crossed)
                    .append(", info=\n\t").append(state as SelectionInfo).append(')').toString()
            }
            // The request count is the size of the weak set, and the flag is reported as
            // `isPaused`.
            7 -> return super.toString() + "{numRequests=" + (owner as Set<*>).size + ", isPaused=" + active + "}"
            8 -> return (owner as Map<*, *>).toString()
            else -> return super.toString()
        }
    }

    companion object {

        /**
         * Interfaces carry the abstract modifier too, so the interface test must come first to get
         * the interface-specific message.
         */
        @JvmStatic
        fun checkInstantiable(c: Class<*>): String? {
            val modifiers = c.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " +
                    c.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                    c.name
            }
            return null
        }

        /**
         * Clears the map, resets the flag, runs each pending function in insertion order, and then
         * empties the vector. The count is read once before the loop, and an empty vector skips
         * it.
         */
        @JvmStatic
        fun runPending(holder: SharedStateHolder) {
            (holder.owner as OpenHashMap).clear()
            var index = 0
            holder.active = false
            val pending = holder.state as ObjectVector
            val size = pending.size
            if (size > 0) {
                val content = pending.content
                do {
                    (content[index] as NoArgFunction).invoke()
                } while (++index < size)
            }
            pending.clear()
        }

        /**
         * For each key in the map, finds its record in the modified map of that key's snapshot and
         * installs it; a missing record is an error. The map, flag and vector are then reset, as
         * in `runPending`.
         */
        @JvmStatic
        fun commitTransaction(holder: SharedStateHolder) {
            val map = holder.owner as OpenHashMap
            val keys = map.keys
            val metadata = map.metadata
            // Groups 0 through `lastIndex` are scanned. For example, 3 metadata words give
            // `lastIndex` 1, so groups 0 and 1 are scanned.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var group = metadata[i]
                    // Each metadata byte below 0x80 marks an occupied slot; skip groups with none.
                    if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                        // For i below `lastIndex`, the difference is negative, its inverse is
                        // non-negative, and the shift gives 0, so count is 8. At i equal to
                        // `lastIndex`, the difference is 0, its inverse is -1, and the shift gives
                        // 1, so count is 7.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((0xffL and group) < 128L) {
                                // The slot index is the group number times 8 plus the byte
                                // position; for example, group 2, byte 3 gives key index 19.
                                val value = keys[(i shl 3) + j] as SnapshotValue
                                val record = (Snapshots.snapshotFor(value).modified as OpenHashMap).get(value) as ValueRecord?
                                if (record == null) {
                                    Errors.throwError("committing a node that was not updated in the current transaction")
                                    throw NullPointerException()
                                }
                                value.record = record
                            }
                            // Moves the next slot's byte into the low 8 bits for the test above.
                            group = group shr 8
                        }
                        // A count below 8 occurs only on the last group, so the scan ends here.
                        if (count != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            map.clear()
            holder.active = false
            (holder.state as ObjectVector).clear()
        }
    }
}
