// The app's selection lambdas under the short name "D.j_2", missing from the first commit and
// written from their callers, told apart by [kind]. Kind 29: an item chosen in the aspect screen's
// side panel closes the panel (what the screen's handler does with the item is not known).
package D

import Y.k0
import b0.W

class j_2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        when (kind) {
            29 -> (second as W<Any?>).value = k0.Closed
            else -> throw IllegalStateException("D.j_2 kind $kind")
        }
        return Unit
    }
}
