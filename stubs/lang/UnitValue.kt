// Holder for kotlin.Unit under the renamed package "lang".
package lang

object UnitValue {
    @JvmField
    val instance: kotlin.Unit = kotlin.Unit
}
