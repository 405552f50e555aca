package com.zenvovel.ads

import android.view.View
import android.view.ViewGroup

/**
 * Does nothing and returns null when the parent is not a ViewGroup.
 */
internal fun View.removeFromParent() = (parent as? ViewGroup)?.removeView(this)
