// Stand-in for Guava's Supplier under the renamed "app.supply" name.
package app.supply

fun interface Supplier<T> {
    fun get(): T
}
