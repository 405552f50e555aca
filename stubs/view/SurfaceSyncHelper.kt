// Stand-in for media3's surface sync helper under the renamed "view" name: the sync group of its
// current surface change.
package view

import android.window.SurfaceSyncGroup

class SurfaceSyncHelper {
    lateinit var syncGroup: SurfaceSyncGroup
}
