// Stand-ins under the renamed "app.mediautil" names: media3's Consumer, and ListenerSet's event.
package app.mediautil

fun interface Consumer<T> {
    fun accept(value: T)
}

typealias ListenerEvent<T> = androidx.media3.common.util.ListenerSet.Event<T>
