// Stand-in for the Firebase Realtime Database client (com.google.firebase.database) together with
// its server: the data is one tree held in memory, shared by every reference of the process.
// Writes replace the value at a path; value listeners get the current value when added and again
// whenever a write changes the value at their path; a path never written (or cleared) reads as a
// snapshot that does not exist. Listeners are called on the main thread, as the client does.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class DatabaseException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)

/** Why a listener was cancelled. The in-memory server cancels none. */
class DatabaseError private constructor(val message: String) {
    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message")

    override fun toString(): String = "DatabaseError: $message"
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

/** Names a generic type to read a value as, e.g. `object : GenericTypeIndicator<List<Playlist>>() {}`. */
abstract class GenericTypeIndicator<T>

/** The value at a location at one moment; it does not change after it is made. */
class DataSnapshot internal constructor(private val ref: DatabaseReference, private val node: Any?) {
    /** The last segment of the location, or null at the root. */
    val key: String? get() = ref.key

    fun exists(): Boolean = node != null

    /** Maps (String keys), lists, Long, Double, Boolean or String; null when nothing is there. */
    val value: Any? get() = ValueCodec.toPlain(node)

    /** The value read as [valueType] (a bean is filled from the children named like its fields). */
    fun <T> getValue(valueType: Class<T>): T? = ValueCodec.read(node, valueType)

    fun <T> getValue(indicator: GenericTypeIndicator<T>): T? = ValueCodec.read(node, indicator)

    fun child(path: String): DataSnapshot {
        val segments = Paths.parse(path)
        return DataSnapshot(ref.child(path), MemoryStore.at(node, segments))
    }

    /** The children in key order. */
    val children: Iterable<DataSnapshot>
        get() {
            val map = node as? Map<*, *> ?: return emptyList()
            return Paths.sortKeys(map.keys.map { it as String }).map { DataSnapshot(ref.child(it), map[it]) }
        }

    override fun toString(): String = "DataSnapshot { key = $key, value = $value }"
}

/** A location in the tree that can be read and listened to. */
open class Query internal constructor(internal val database: FirebaseDatabase, internal val segments: List<String>) {

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.store.listen(reference(), listener, once = false)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        database.store.listen(reference(), listener, once = true)
    }

    fun removeEventListener(listener: ValueEventListener) {
        database.store.unlisten(segments, listener)
    }

    /** The current value, once. */
    fun get(): Task<DataSnapshot> {
        val source = TaskCompletionSource<DataSnapshot>()
        source.setResult(DataSnapshot(reference(), database.store.read(segments)))
        return source.task
    }

    internal fun reference(): DatabaseReference = DatabaseReference(database, segments)
}

/** A location in the tree that can also be written. */
open class DatabaseReference internal constructor(database: FirebaseDatabase, segments: List<String>) :
    Query(database, segments) {

    /** The last segment, or null at the root. */
    val key: String? get() = segments.lastOrNull()

    fun child(pathString: String): DatabaseReference = DatabaseReference(database, segments + Paths.parse(pathString))

    /**
     * Replaces the value here: null removes it; maps, lists, strings, numbers, booleans and beans
     * (their fields) are accepted.
     */
    fun setValue(value: Any?): Task<Void?> {
        database.store.write(segments, ValueCodec.toTree(value))
        val source = TaskCompletionSource<Void?>()
        source.setResult(null)
        return source.task
    }

    override fun toString(): String = "/" + segments.joinToString("/")
}

class FirebaseDatabase private constructor() {
    internal val store = MemoryStore()

    /** The root. */
    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, Paths.parse(path))

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}

/** Path strings: segments split on "/", with the characters the database forbids refused. */
internal object Paths {
    private val forbidden = Regex("[.#$\\[\\]]")

    fun parse(path: String): List<String> {
        val segments = path.split('/').filter { it.isNotEmpty() }
        if (segments.any { forbidden.containsMatchIn(it) }) {
            throw DatabaseException("Invalid Firebase Database path: $path. Firebase Database paths must not contain '.', '#', '$', '[', or ']'")
        }
        return segments
    }

    /** Keys in the database's order: integer keys first by value, then the others as text. */
    fun sortKeys(keys: Collection<String>): List<String> {
        val (numbers, names) = keys.partition { it.toIntOrNull() != null }
        return numbers.sortedBy { it.toInt() } + names.sorted()
    }
}

/** The tree and its value listeners. */
internal class MemoryStore {
    private class Registration(val ref: DatabaseReference, val listener: ValueEventListener, var last: Any?)

    private val lock = Any()
    private var root: Any? = null
    private val registrations = ArrayList<Registration>()

    fun read(segments: List<String>): Any? = synchronized(lock) { copy(at(root, segments)) }

    fun write(segments: List<String>, value: Any?) {
        val events = synchronized(lock) {
            root = replace(root, segments, 0, value)
            registrations.mapNotNull { reg ->
                val now = copy(at(root, reg.ref.segments))
                if (now == reg.last) null else {
                    reg.last = now
                    reg to now
                }
            }
        }
        events.forEach { (reg, now) -> deliver(reg.listener, DataSnapshot(reg.ref, now)) }
    }

    fun listen(ref: DatabaseReference, listener: ValueEventListener, once: Boolean) {
        val now = synchronized(lock) {
            val current = copy(at(root, ref.segments))
            if (!once) registrations.add(Registration(ref, listener, current))
            current
        }
        deliver(listener, DataSnapshot(ref, now))
    }

    fun unlisten(segments: List<String>, listener: ValueEventListener) {
        synchronized(lock) { registrations.removeAll { it.listener === listener && it.ref.segments == segments } }
    }

    private fun deliver(listener: ValueEventListener, snapshot: DataSnapshot) {
        val looper = runCatching { Looper.getMainLooper() }.getOrNull()
        if (looper == null) listener.onDataChange(snapshot) else Handler(looper).post { listener.onDataChange(snapshot) }
    }

    companion object {
        fun at(tree: Any?, segments: List<String>): Any? {
            var node = tree
            for (s in segments) node = (node as? Map<*, *>)?.get(s) ?: return null
            return node
        }

        /** [tree] with [value] put at segments[index..]; empty maps disappear. */
        private fun replace(tree: Any?, segments: List<String>, index: Int, value: Any?): Any? {
            if (index == segments.size) return value
            val map = LinkedHashMap<String, Any>()
            (tree as? Map<*, *>)?.forEach { (k, v) -> map[k as String] = v!! }
            val child = replace(map[segments[index]], segments, index + 1, value)
            if (child == null) map.remove(segments[index]) else map[segments[index]] = child
            return map.ifEmpty { null }
        }

        private fun copy(node: Any?): Any? = when (node) {
            is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> node.forEach { (k, v) -> m[k as String] = copy(v) } }
            else -> node
        }
    }
}
