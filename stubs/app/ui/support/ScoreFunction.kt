// Stand-in for Compose foundation's bring-into-view spec under the renamed package
// "app.ui.support" (how far to scroll an item of a size at an offset into a container); the
// shrinker merged a lifecycle owner's getter into it, answered by one lifecycle that is always
// resumed, as Compose's default owner outside an activity.
package app.ui.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

interface ScoreFunction {
    fun score(threshold: Float, velocity: Float, containerSize: Float): Float
    fun getLifecycle(): Lifecycle

    companion object {
        @JvmField
        val lifecycle: Lifecycle = object : Lifecycle() {
            override val currentState: State get() = State.RESUMED
            override fun addObserver(observer: LifecycleObserver) {}
            override fun removeObserver(observer: LifecycleObserver) {}
        }
    }
}
