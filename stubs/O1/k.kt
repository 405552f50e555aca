// Stand-in for datastore's DataStore<Preferences> under the short name "O1.k", over a served
// library data store: data as the compiled code types it (La.i_2) and edits, both handing out
// S1.MutablePreferences.
package O1

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.map

class k(@JvmField val store: DataStore<Preferences>) {
    /** Every stored state, as a copy that the collector may read (and change without effect). */
    fun getData(): La.i_2<S1.MutablePreferences> =
        La.FlowHolder(store.data.map { S1.MutablePreferences(it.toMutablePreferences()) })

    /** Applies transform to the stored preferences in one atomic write and returns the result. */
    suspend fun edit(transform: suspend (S1.MutablePreferences) -> Unit): Preferences =
        store.edit { transform(S1.MutablePreferences(it)) }
}
