// Stand-ins for media3's ListenerSet pieces under the renamed "app.observer" names: a registered
// listener (Observer: released once removed, the event flags it was told of since the last
// iteration, whether it was notified) and an event to tell a listener.
package app.observer

class Observer<T>(@JvmField val listener: T) {
    @JvmField var released: Boolean = false
    @JvmField val flags: MutableSet<Int> = HashSet()
    @JvmField var notified: Boolean = false
}

fun interface ObserverEvent<T> {
    fun invoke(listener: T)
}
