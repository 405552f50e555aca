// Stand-ins for WorkManager's CommandHandler extras and AlarmManagerCompat, named by
// work.alarm.DelayedWorkAlarms: the work spec id and generation an alarm intent carries, and an
// exact alarm.
package work.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import app.stream2.WorkSpecId

object AlarmIntents {
    const val KEY_WORKSPEC_ID = "KEY_WORKSPEC_ID"
    const val KEY_WORKSPEC_GENERATION = "KEY_WORKSPEC_GENERATION"

    @JvmField
    val extraFlag: String = KEY_WORKSPEC_ID

    @JvmStatic
    fun putWorkSpecId(intent: Intent, id: WorkSpecId): Intent =
        intent.putExtra(KEY_WORKSPEC_ID, id.workSpecId).putExtra(KEY_WORKSPEC_GENERATION, id.generation)
}

object AlarmManagerCompat {
    @JvmStatic
    fun setExact(alarmManager: AlarmManager, type: Int, triggerAtMillis: Long, operation: PendingIntent) =
        alarmManager.setExact(type, triggerAtMillis, operation)
}
