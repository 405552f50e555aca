// Holders for AndroidX lifecycle's classes under the short names the shrinker gave them:
// w_2 LifecycleOwner, p_2 Lifecycle, o_2 Lifecycle.State, e_2 DefaultLifecycleObserver (its six
// callbacks under short names), e0_2 ViewModelStoreOwner, j_2 HasDefaultViewModelProviderFactory,
// X_2 ViewModel, S_2 the viewModelScope accessor, a0_2 string-building helpers the shrinker
// merged into the package.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

typealias w_2 = LifecycleOwner
typealias p_2 = Lifecycle
typealias o_2 = Lifecycle.State
typealias e0_2 = ViewModelStoreOwner
typealias j_2 = HasDefaultViewModelProviderFactory
typealias X_2 = ViewModel

/**
 * DefaultLifecycleObserver whose callbacks are implemented under their short names: B is onStart
 * (the one the callers' meaning fixes); b, c, f, r and z stand for onCreate, onResume, onPause,
 * onStop and onDestroy.
 */
interface e_2 : DefaultLifecycleObserver {
    fun b(owner: LifecycleOwner)
    fun B(owner: LifecycleOwner)
    fun c(owner: LifecycleOwner)
    fun f(owner: LifecycleOwner)
    fun r(owner: LifecycleOwner)
    fun z(owner: LifecycleOwner)

    override fun onCreate(owner: LifecycleOwner) = b(owner)
    override fun onStart(owner: LifecycleOwner) = B(owner)
    override fun onResume(owner: LifecycleOwner) = c(owner)
    override fun onPause(owner: LifecycleOwner) = f(owner)
    override fun onStop(owner: LifecycleOwner) = r(owner)
    override fun onDestroy(owner: LifecycleOwner) = z(owner)
}

object S_2 {
    /** The view model's viewModelScope. */
    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

object a0_2 {
    /** [builder] + [number] + [suffix], as a string. */
    @JvmStatic
    fun i(builder: StringBuilder, number: Int, suffix: String?): String = builder.append(number).append(suffix).toString()

    /** [builder] + [text] + [suffix], as a string. */
    @JvmStatic
    fun k(builder: StringBuilder, text: Any?, suffix: String?): String = builder.append(text).append(suffix).toString()
}

/**
 * MutableLiveData under its short name, with f for setting the value (at once on the main thread,
 * posted to it from any other) and d for reading it. MutableLiveData is this class. The callers'
 * composables also collect it as a state flow (observeAsState in their compiled form), so it is
 * one: its flow's value follows the live data's value.
 */
open class F_2<T> : LiveData<T>, StateFlow<T?> {
    private val flow: MutableStateFlow<T?>

    constructor() : super() {
        flow = MutableStateFlow(null)
    }

    constructor(value: T) : super(value) {
        flow = MutableStateFlow(value)
    }

    fun f(value: T) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) assign(value) else postValue(value)
    }

    fun d(): T? = value

    override fun onAssigned(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        flow.value = value as T?
    }

    override val replayCache: List<T?> get() = flow.replayCache

    override suspend fun collect(collector: FlowCollector<T?>): Nothing = flow.collect(collector)
}
