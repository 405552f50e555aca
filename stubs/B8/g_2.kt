// A merged restart lambda of the compiled code under the short name "B8.g_2" (receiver, index,
// key, changed, kind). The one kind made in this build is 3: the lazy grid item provider's Item
// composed again with its arguments.
package B8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class g_2(
    @JvmField val receiver: Any?,
    @JvmField val index: Int,
    @JvmField val key: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        when (kind) {
            3 -> (receiver as J.A_2).e(index, key, composer, updateChangedFlags(changed or 1))
            else -> throw UnsupportedOperationException("g_2 kind $kind")
        }
        return Unit
    }
}
