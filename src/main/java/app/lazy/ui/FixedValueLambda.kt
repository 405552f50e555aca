/*
 * Returns a fixed result from a one-argument call. Kinds 0 to 2 require a numeric argument, ignore
 * its value and return value. Any other kind returns whether the argument equals value.
 */
package app.lazy.ui

import functions.ComposableFunction4
import kotlin.jvm.internal.Lambda

class FixedValueLambda(
    @JvmField val value: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), ComposableFunction4 {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as Number).toInt()
                value
            }
            1 -> {
                (p1 as Number).toInt()
                value
            }
            2 -> {
                (p1 as Number).toInt()
                value
            }
            else -> p1 == value
        }
    }
}
