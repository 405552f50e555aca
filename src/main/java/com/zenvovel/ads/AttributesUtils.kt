/*
 * Reads styled attributes only when an attribute set is present; a null set yields null instead of
 * a TypedArray.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

fun obtainStyledAttributesOrNull(
    set: AttributeSet?,
    context: Context,
    attrs: IntArray
): TypedArray? {
    if (set == null) return null
    return context.obtainStyledAttributes(set, attrs)
}
