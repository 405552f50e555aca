// Holder for Kotlin's Unit under the renamed name "core.UnitValue" (UnitValue.INSTANCE is Unit).
package core

object UnitValue {
    @JvmField
    val INSTANCE: Unit = Unit
}
