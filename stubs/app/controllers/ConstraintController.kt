// Stand-in for WorkManager's ConstraintController under the renamed "app.controllers" name: the
// latest value of its constraint and its callback, told whether the constraint is met.
package app.controllers

abstract class ConstraintController {
    @JvmField var currentValue: Any? = null

    @JvmField var callback: Any? = null

    /** Tells [callback] of [state]. */
    abstract fun updateCallback(callback: Any?, state: Any?)
}
