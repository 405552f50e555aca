// Holders for AndroidX appcompat's popup and tooltip classes under the short names the shrinker
// gave them: x_2 AppCompatPopupWindow, t1_2 the API 26 tooltip setter, v1_2 TooltipCompatHandler
// (the tooltip of a view before API 26: shown on long click or hover, one at a time; nothing is
// drawn here, the handler only keeps which tooltip shows).
package q

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow

open class x_2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : PopupWindow(context, attrs, defStyleAttr, defStyleRes)

object t1_2 {
    /** Sets the view's own tooltip text (API 26 and later). */
    @JvmStatic
    fun a(view: View, text: CharSequence?) {
        if (Build.VERSION.SDK_INT >= 26) view.tooltipText = text
    }
}

class v1_2(@JvmField val a: View, @JvmField val text: CharSequence?) : View.OnLongClickListener, View.OnHoverListener {
    init {
        a.setOnLongClickListener(this)
        a.setOnHoverListener(this)
    }

    override fun onLongClick(v: View): Boolean {
        show()
        return true
    }

    override fun onHover(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_HOVER_MOVE -> if (a.isEnabled && l !== this) show()
            MotionEvent.ACTION_HOVER_EXIT -> a()
        }
        return false
    }

    private fun show() {
        l?.a()
        l = this
        if (k === this) b(null)
    }

    /** Hides this tooltip if it shows. */
    fun a() {
        if (l === this) l = null
        if (k === this) b(null)
    }

    companion object {
        /** The handler whose tooltip waits to show. */
        @JvmField
        var k: v1_2? = null

        /** The handler whose tooltip shows. */
        @JvmField
        var l: v1_2? = null

        /** Makes [handler] the one waiting to show. */
        @JvmStatic
        fun b(handler: v1_2?) {
            k = handler
        }
    }
}
