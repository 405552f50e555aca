// Stand-in for WorkManager's SystemAlarmService: the service that delayed-work alarms start. No
// work is scheduled through WorkManager here, so a start has nothing to run and the service stops.
package androidx.work.impl.background.systemalarm

import android.app.Service
import android.content.Intent
import android.os.IBinder

class SystemAlarmService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
