// Stand-in for AndroidX core-ktx's MarginLayoutParams.updateMarginsRelative: sets the given
// relative margins, keeping the others.
@file:JvmName("ViewGroupKt")

package androidx.core.view

import android.view.ViewGroup

fun ViewGroup.MarginLayoutParams.updateMarginsRelative(
    start: Int = marginStart,
    top: Int = topMargin,
    end: Int = marginEnd,
    bottom: Int = bottomMargin,
) {
    marginStart = start
    topMargin = top
    marginEnd = end
    bottomMargin = bottom
}
