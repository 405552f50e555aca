// Guava's Supplier as media3 uses it, under the renamed "base" name.
package base

fun interface ValueSupplier {
    fun get(): Any?
}
