/*
 * Gives every Context a process-wide preferences DataStore stored under the name "magma".
 */
package app.ui5

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "magma")
