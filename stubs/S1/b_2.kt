// Stand-in for datastore-preferences' MutablePreferences under the short name "S1.b_2", over the
// served library's androidx.datastore.preferences.core.MutablePreferences. The objects the edit
// blocks and the data flow of O1.k hand out are S1.MutablePreferences, a b_2 under its
// half-restored name; the compiled code casts them to either name.
package S1

import androidx.datastore.preferences.core.Preferences

abstract class b_2(@JvmField val preferences: androidx.datastore.preferences.core.MutablePreferences) {
    /** Stores value under key (set); a null value removes the key. */
    @Suppress("UNCHECKED_CAST")
    fun d(key: e_2, value: Any?) {
        if (value == null) entry(key)?.let { preferences.remove(it.key) }
        else preferences[key.keyFor(value) as Preferences.Key<Any>] = value
    }

    /** The value stored under key, as the type the caller expects, or null. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: e_2): T? = entry(key)?.value as T?

    private fun entry(key: e_2) = preferences.asMap().entries.firstOrNull { it.key.name == key.name }

    override fun toString(): String = preferences.toString()
}

class MutablePreferences(preferences: androidx.datastore.preferences.core.MutablePreferences) : b_2(preferences)
