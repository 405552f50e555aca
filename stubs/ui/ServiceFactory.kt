// Stand-in for a merged lazy initializer class under the renamed "ui" name (chosen by kind). Kind
// 28: the input method manager of the view an adapter (app.core.DispatchAdapter) holds.
package ui

import android.content.Context
import android.view.View

class ServiceFactory(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        28 -> ((owner as app.core.DispatchAdapter).first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
        else -> throw IllegalArgumentException("initializer kind $kind")
    }
}
