// Stand-ins for WorkManager's constraint pieces under short names (androidx.work).
package androidx.work

import android.net.Uri

/** A content URI whose changes may trigger work (Constraints.ContentUriTrigger), "d_2". */
data class d_2(@JvmField val isTriggeredForDescendants: Boolean, @JvmField val uri: Uri)

/** A constraints builder whose required network type is the number a, "c_2". */
class c_2 {
    @JvmField
    var a: Int = 0
}
