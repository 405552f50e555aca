// Stand-in for AndroidX CardView: a frame with content padding (c) and shadow bounds (d); a sets
// the padding of the frame itself (its super.setPadding, as the compiled code names it).
package androidx.cardview.widget

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout

open class CardView(context: Context) : FrameLayout(context) {
    @JvmField val c = Rect()
    @JvmField val d = Rect()

    companion object {
        @JvmStatic
        fun a(cardView: CardView, left: Int, top: Int, right: Int, bottom: Int) =
            cardView.setPadding(left, top, right, bottom)
    }
}
