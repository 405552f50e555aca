/*
 * Declares a default state of 0 and a prefixed log tag for constraint tracking.
 */
package app.work

import androidx.work.Logger

@JvmField
val defaultState: Int = 0

private val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
