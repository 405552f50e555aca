// Holder for a new SurfaceSyncGroup (media3's surface sync helper) under the renamed "compat" name.
package compat

import android.window.SurfaceSyncGroup

object SyncGroups {
    @JvmStatic
    fun create(): SurfaceSyncGroup = SurfaceSyncGroup("exo-sync-b-334901521")
}
