// Firebase Realtime Database's Repo and UserWriteRecord under the renamed package "repo": a write
// the user made (its id and path), and the repo that acknowledges persisted writes and warns of
// failed ones.
package repo

import database.DatabaseError

class UserWriteRecord(@JvmField val writeId: Long, @JvmField val path: Any?)

class Repo {
    /** The ids of the writes acknowledged so far, with their error (null for a success). */
    val acknowledged = java.util.concurrent.ConcurrentHashMap<Long, String>()

    companion object {
        @JvmStatic
        fun warnIfWriteFailed(repo: Repo, what: String, path: Any?, error: DatabaseError?) {
            if (error != null && error.code != -1 && error.code != -25) {
                android.util.Log.w("Repo", "$what at $path failed: $error")
            }
        }

        @JvmStatic
        fun ackWrite(repo: Repo, writeId: Long, path: Any?, error: DatabaseError?) {
            repo.acknowledged[writeId] = error?.message ?: ""
        }
    }
}
