// Stand-ins under the renamed "app.sink" names: a pair of values (Holder2) and the sink that takes
// them with an index.
package app.sink

class Holder2(@JvmField val first: Any?, @JvmField val second: Any?)

fun interface Sink<T> {
    fun accept(first: T, second: Any?, index: Int)
}
