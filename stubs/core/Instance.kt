// Holder for Kotlin's Unit instance under the renamed name "core.instance" (beside core.Unit and
// core.UnitValue).
package core

val instance: Unit = Unit
