// Stand-in for AndroidX lifecycle-viewmodel-savedstate's SavedStateHandle: the key-value state a
// view model is created with (a destination's arguments), readable and writable, and observable
// as flows and live data.
package androidx.lifecycle

import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The setter stores any value without checking that a Bundle can hold its type, unlike AndroidX,
 * which throws IllegalArgumentException.
 */
class SavedStateHandle {
    private val regular = LinkedHashMap<String, Any?>()
    private val flows = HashMap<String, MutableStateFlow<Any?>>()
    private val liveDatas = HashMap<String, MutableLiveData<Any?>>()

    constructor()

    constructor(initialState: Map<String, Any?>) {
        regular.putAll(initialState)
    }

    operator fun contains(key: String): Boolean = regular.containsKey(key)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? = regular[key] as T?

    operator fun <T> set(key: String, value: T?) {
        regular[key] = value
        flows[key]?.value = value
        liveDatas[key]?.value = value
    }

    fun keys(): Set<String> = HashSet(regular.keys)

    @Suppress("UNCHECKED_CAST")
    fun <T> remove(key: String): T? {
        val old = regular.remove(key) as T?
        flows.remove(key)
        liveDatas.remove(key)
        return old
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getStateFlow(key: String, initialValue: T): StateFlow<T> {
        val flow = flows.getOrPut(key) {
            if (!regular.containsKey(key)) regular[key] = initialValue
            MutableStateFlow(regular[key])
        }
        return flow.asStateFlow() as StateFlow<T>
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getLiveData(key: String): MutableLiveData<T> =
        liveDatas.getOrPut(key) { if (regular.containsKey(key)) MutableLiveData(regular[key]) else MutableLiveData() } as MutableLiveData<T>

    @Suppress("UNCHECKED_CAST")
    fun <T> getLiveData(key: String, initialValue: T): MutableLiveData<T> {
        if (!regular.containsKey(key)) regular[key] = initialValue
        return getLiveData(key)
    }

    companion object {
        /** A handle with the restored state if there is one, else with the default arguments. */
        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // A restored bundle is read key by key like the default arguments, unlike AndroidX,
            // which reads it as its saved lists of keys and values.
            val source = restoredState ?: defaultState ?: return SavedStateHandle()
            val state = LinkedHashMap<String, Any?>()
            for (key in source.keySet()) {
                @Suppress("DEPRECATION")
                state[key] = source.get(key)
            }
            return SavedStateHandle(state)
        }
    }
}

/** The owner's default arguments (a destination's arguments), for the SavedStateHandle. */
@JvmField
val DEFAULT_ARGS_KEY: CreationExtras.Key<Bundle> = object : CreationExtras.Key<Bundle> {}

fun CreationExtras.createSavedStateHandle(): SavedStateHandle = SavedStateHandle.createHandle(null, this[DEFAULT_ARGS_KEY])
