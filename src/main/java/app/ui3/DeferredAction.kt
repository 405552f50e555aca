/*
 * Zero-argument action whose effect is chosen by descriptor: focus the Tab at offset in a list,
 * pass offset to an Int callback, or resolve offset against a TabSource's layout and return that
 * result.
 */
package app.ui3

import kotlin.jvm.internal.Lambda
import source.TabSource
import tabs.Tab
import text.LayoutResult

class DeferredAction(
    @JvmField val offset: Int,
    @JvmField val descriptor: Int,
    @JvmField val value: Any
) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? {
    when (descriptor) {
      0 -> {
        val list = value as List<*>
        // An offset past the end is ignored rather than throwing.
        if (list.isNotEmpty() && list.size > offset) {
          (list[offset] as Tab).requestFocus()
        }
      }

      1 -> {
        val callback = value as (Int) -> Unit
        callback.invoke(offset)
      }

      else -> {
        val payload = value as TabSource
        return (payload.layout as LayoutResult).resolve(offset)
      }
    }
    return Unit
  }
}
