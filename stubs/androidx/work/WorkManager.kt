// Stand-in for WorkManager's WorkManager: one per process. The app enqueues no work, so it has no
// other member.
package androidx.work

import android.content.Context

class WorkManager private constructor() {
    companion object {
        private val instance = WorkManager()

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): WorkManager = instance
    }
}
