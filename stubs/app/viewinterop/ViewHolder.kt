// Stand-in for Compose's AndroidView holders under the renamed package "app.viewinterop": a view
// group that hosts one view made by a factory.
package app.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup

open class ViewHolder(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, r - l, b - t)
    }
}

class FactoryViewHolder(context: Context, factory: (Context) -> View) : ViewHolder(context) {
    val typedView: View = factory(context)

    init {
        addView(typedView)
    }
}
