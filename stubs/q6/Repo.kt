// Holders for the Firebase Realtime Database's core under the short name "q6", as the compiled
// code reaches it: i_2 (a repo: the database it talks to), e_2 (a path of segments; d = the root,
// d(other) = the path with other's segments after its own) and w_2 (a value listener's
// registration at a query spec).
package q6

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/** A repo: the connection to one database (here the in-memory tree of the stand-in). */
class i_2(@JvmField val database: FirebaseDatabase)

/** A path. */
class e_2 private constructor(@JvmField val segments: List<String>) {
    /** A path from "a/b/c"; empty segments are dropped. */
    constructor(path: String) : this(path.split('/').filter { it.isNotEmpty() })

    fun isEmpty(): Boolean = segments.isEmpty()

    /** This path followed by [other]. */
    fun d(other: e_2): e_2 = e_2(segments + other.segments)

    override fun equals(other: Any?): Boolean = other is e_2 && other.segments == segments

    override fun hashCode(): Int = segments.hashCode()

    override fun toString(): String = if (segments.isEmpty()) "/" else segments.joinToString("/", prefix = "/")

    companion object {
        /** The root path. */
        @JvmField
        val d = e_2(emptyList<String>())
    }
}

/** A value listener registered at [spec] through [repo]. */
class w_2(@JvmField val repo: i_2, @JvmField val listener: ValueEventListener, @JvmField val spec: v6.g_2)
