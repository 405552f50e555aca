/*
 * Acts as a function bound to a hosted view holder, with kind choosing its role. Kind 0 forwards a
 * MotionEvent to the view. Any other kind detaches the view from a host view.
 */
package app.touch

import android.view.MotionEvent
import app.compose.SwitchLambda
import app.text.layout.LocalProvider
import app.platform.ComposeHostView
import app.viewinterop.FactoryViewHolder
import app.viewinterop.ViewHolder

class ViewTouchHandler(target: FactoryViewHolder, val kind: Int) : (Any) -> Any? {
    val target: ViewHolder = target

    override fun invoke(p1: Any): Any? {
        if (kind == 0) {
            val e = p1 as MotionEvent
            // Touch actions go to dispatchTouchEvent, and any other action, such as hover or
            // scroll, goes to dispatchGenericMotionEvent.
            return when (e.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE,
                MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> target.dispatchTouchEvent(e)
                else -> target.dispatchGenericMotionEvent(e)
            }
        }
        // Detach: let the host drop this view once pending changes are applied, then clear the children.
        val k = p1 as LocalProvider
        val host = if (k is ComposeHostView) k else null
        // A callback equal to one already queued is not added again; when the provider is not a
        // ComposeHostView, only the children are cleared.
        if (host != null) host.pendingCallbacks.run {
            val lamb = SwitchLambda(17, host, target as FactoryViewHolder)
            if (!contains(lamb)) add(lamb) }
        target.removeAllViewsInLayout()
        return Unit
    }
}
