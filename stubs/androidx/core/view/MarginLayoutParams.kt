// Stand-in for androidx.core's updateMarginsRelative (core-ktx, an AAR): sets the relative margins
// given, keeping the others.
package androidx.core.view

import android.view.ViewGroup

fun ViewGroup.MarginLayoutParams.updateMarginsRelative(
    start: Int = marginStart,
    top: Int = topMargin,
    end: Int = marginEnd,
    bottom: Int = bottomMargin
) {
    marginStart = start
    topMargin = top
    marginEnd = end
    bottomMargin = bottom
}
