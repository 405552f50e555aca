/*
 * Acts as a shared one-argument function that ignores its argument.
 */
package app.cast2

import kotlin.jvm.internal.Lambda

object SemanticsConfigurer : Lambda<Any?>(1), (Any?) -> Any? {

    // Sets no semantics properties.
    override fun invoke(p1: Any?): Any? {
        return Unit
    }
}
