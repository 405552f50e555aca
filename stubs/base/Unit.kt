// Holder for kotlin.Unit under the renamed package "base" (its INSTANCE field, as Java sees it).
package base

object Unit {
    @JvmField
    val INSTANCE: kotlin.Unit = kotlin.Unit
}
