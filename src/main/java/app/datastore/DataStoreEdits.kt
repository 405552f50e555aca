// The app's preferences edit helper under the name app.datastore.withDataStore: applies a
// compiled edit block (a coroutine body over S1.MutablePreferences, such as IntPrefWriter) to the
// data store in one atomic write.
package app.datastore

import app.playlist.runBody

suspend fun O1.k.withDataStore(block: Any) {
    edit { preferences -> runBody(block, preferences) }
}
