// Holder for the Firebase Realtime Database's path checks under the short name "t6.k": a(path)
// checks a child path, b(path) a path from the root. Both refuse the characters the database
// forbids in keys.
package t6

import com.google.firebase.database.DatabaseException

object k {
    private val forbidden = Regex("[.#$\\[\\]]")

    @JvmStatic
    fun a(path: String) {
        if (forbidden.containsMatchIn(path)) {
            throw DatabaseException("Invalid Firebase Database path: $path. Firebase Database paths must not contain '.', '#', '$', '[', or ']'")
        }
    }

    @JvmStatic
    fun b(path: String) = a(path)
}
