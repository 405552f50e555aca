// Firebase's FirebaseApp under the renamed package "firebase" (Firebase Installations' file
// store uses it): the application context, a check that the app is not deleted, and the key
// naming its persisted files.
package firebase

import android.content.Context

class FirebaseApp(@JvmField val applicationContext: Context, @JvmField val name: String = "[DEFAULT]") {
    @Volatile
    var deleted = false

    fun checkNotDeleted() {
        check(!deleted) { "FirebaseApp was deleted" }
    }

    /** The app's name and its context's package, as persisted file names carry them. */
    fun getPersistenceKey(): String = "$name+${applicationContext.packageName}"
}
