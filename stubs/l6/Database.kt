// Holders for the Firebase Realtime Database client under the short name "l6", as the compiled
// code reaches it: d_2 (the database, whose c is its repo once a() made it) and b_2 (a reference
// built from a repo and a path; b = child, c = setValue, a = add a listener's registration). Each
// hands on to the real-named stand-in in com.google.firebase.database.
package l6

import com.google.android.gms.tasks.Task
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

/** The database (FirebaseDatabase). */
class d_2 private constructor(@JvmField val database: FirebaseDatabase) {
    /** The repo; null until [a] has run. */
    @JvmField
    var c: q6.i_2? = null

    /** Makes the repo when it is not made yet. */
    @Synchronized
    fun a() {
        if (c == null) c = q6.i_2(database)
    }

    companion object {
        private val default by lazy { d_2(FirebaseDatabase.getInstance()) }

        /** The holder of the default database. */
        @JvmStatic
        fun instance(): d_2 = default
    }
}

/** A reference (DatabaseReference) at path [b] of repo [a], read with query params [c]. */
class b_2(@JvmField val a: q6.i_2, @JvmField val b: q6.e_2) :
    DatabaseReference(a.database, b.segments) {

    @JvmField
    val c: v6.f_2 = v6.f_2.f

    /** child(path). */
    fun b(path: String): b_2 {
        if (b.isEmpty()) t6.k.b(path) else t6.k.a(path)
        return b_2(a, b.d(q6.e_2(path)))
    }

    /** setValue(value). */
    fun c(value: Any?): Task<Void?> = setValue(value)

    /** Adds a listener's registration at its spec's path. */
    fun a(registration: q6.w_2) {
        DatabaseReference(a.database, registration.spec.a.segments).addValueEventListener(registration.listener)
    }
}
