// Stand-in for a datastore-preferences key under the short name "S1.e_2": a key of any value type,
// named as the real keys are (the served library's Preferences.Key compares by name alone).
package S1

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class e_2(@JvmField val name: String) {
    /** The served library's key of this name for a value of that type. */
    internal fun keyFor(value: Any): Preferences.Key<*> = when (value) {
        is Boolean -> booleanPreferencesKey(name)
        is Int -> intPreferencesKey(name)
        is Long -> longPreferencesKey(name)
        is Float -> floatPreferencesKey(name)
        is Double -> doublePreferencesKey(name)
        is String -> stringPreferencesKey(name)
        else -> throw IllegalArgumentException("Preferences cannot store a ${value.javaClass.name} under $name")
    }

    override fun equals(other: Any?): Boolean = other is e_2 && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
