// Holders for the Firebase Realtime Database's query description under the short name "v6":
// f_2 (query params; f = the default: the whole value, no ordering or limits) and g_2 (a query
// spec: a path and its params).
package v6

/** Query params; only the default (read the whole value) is made. */
class f_2 private constructor() {
    companion object {
        @JvmField
        val f = f_2()
    }
}

/** A query spec: path [a] read with params [b]. */
class g_2(@JvmField val a: q6.e_2, @JvmField val b: f_2)
