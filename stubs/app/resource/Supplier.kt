// A supplier of a value, missing from the first commit and named only by app.net.NetworkUtils.
package app.resource

fun interface Supplier<T> {
    fun get(): T
}
