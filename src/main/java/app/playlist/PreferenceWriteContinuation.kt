/*
 * Stores value under storedValueKey, or removes the key when value is 0, so a 0 leaves no entry.
 */
package app.playlist

import androidx.datastore.preferences.core.MutablePreferences

suspend fun PreferenceWriteContinuation(preferences: MutablePreferences, value: Int) {
    if (value == 0) preferences.remove(PreferenceKeys.storedValueKey) else preferences[PreferenceKeys.storedValueKey] = value
}
