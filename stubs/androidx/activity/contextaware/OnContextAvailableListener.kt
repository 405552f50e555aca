// Stand-in for AndroidX activity's OnContextAvailableListener: told when the activity's context
// is ready, before its onCreate runs.
package androidx.activity.contextaware

import android.content.Context

fun interface OnContextAvailableListener {
    fun onContextAvailable(context: Context)
}
