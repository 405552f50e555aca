/*
 * Schedules and cancels exact alarms that start SystemAlarmService with the ACTION_DELAY_MET
 * action for one work spec. setDelayedAlarm takes the alarm id stored for the spec, cancels the
 * alarm pending under it and sets a new one. If no id is stored, it allocates one in a database
 * transaction, stores it and sets the alarm. cancelAlarm and setAlarm build the same service
 * intent with the id as request code, so cancelling finds the pending intent set earlier.
 */
package work.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemalarm.SystemAlarmService
import app.stream2.SystemIdInfo
import app.stream2.WorkSpecId
import app.util.BackgroundTask
import app.work.NextIdTask

object DelayedWorkAlarms {

    @JvmField
    val ALARM_TYPE: Int = 0

    init {
        Logger.tagWithPrefix("Alarms")
    }

    public fun cancelAlarm(context: Context, workSpecId: WorkSpecId, alarmId: Int) {
        val alarmService = context.getSystemService( "alarm" ) as AlarmManager?
        val extraFlag = AlarmIntents.extraFlag
        val intent = Intent( context, SystemAlarmService::class.java )
        intent.setAction ( "ACTION_DELAY_MET" )
        AlarmIntents.putWorkSpecId( intent, workSpecId )
        // With FLAG_NO_CREATE, getService returns null instead of creating a pending intent when
        // none matches this request code and intent, so a missing alarm is skipped. FLAG_IMMUTABLE
        // is added only from API 23.
        var pendingIntent = PendingIntent.getService( context, alarmId, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_NO_CREATE )
        if ( pendingIntent == null || alarmService == null ) {
            return
        }
        else {
            val logger: Logger = Logger.get()
            workSpecId.toString()
            logger.javaClass
            alarmService.cancel( pendingIntent )
        }
    }

    public fun setDelayedAlarm(context: Context, workDatabase: WorkDatabase, workSpecId: WorkSpecId, scheduledAt: Long) {
        val systemIdInfoDao = workDatabase.f()
        val systemIdInfo = systemIdInfoDao.getSystemIdInfo( workSpecId )
        // A stored id means an alarm may already be pending under it; cancelling before setting
        // again under the same id leaves a single alarm for that id.
        if (systemIdInfo != null) {
            val systemId = systemIdInfo.systemId
            cancelAlarm( context, workSpecId, systemId )
            setAlarm( context, workSpecId, systemId, scheduledAt )
        } else {
            val nextIdTask = NextIdTask( workDatabase, 0 )
            // The new id comes from NextIdTask run inside a transaction, and its result must be a
            // Number. The id mapping is inserted before the alarm is set.
            val nextId: Any = workDatabase.runInTransaction( BackgroundTask( nextIdTask, 6 ) )
            val systemId = (nextId as Number).toInt()
            systemIdInfoDao.insertSystemIdInfo( SystemIdInfo( workSpecId.workSpecId, workSpecId.generation, systemId ) )
            setAlarm( context, workSpecId, systemId, scheduledAt )
        }
    }

    public fun setAlarm(context: Context, workSpecId: WorkSpecId, alarmId: Int, triggerAt: Long) {
        val alarmManager = context.getSystemService("alarm") as AlarmManager?
        val alarmFlag = (if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) PendingIntent.FLAG_IMMUTABLE else 0) or 134217728
        val extraFlag = AlarmIntents.extraFlag
        val intent = Intent(context, SystemAlarmService::class.java )
        intent.setAction ( "ACTION_DELAY_MET" )
        AlarmIntents.putWorkSpecId( intent, workSpecId )
        // Request code alarmId lets cancelAlarm find this pending intent later; if no AlarmManager
        // is available, nothing is scheduled.
        val pendingIntent = PendingIntent.getService(context, alarmId, intent, alarmFlag)
        if (alarmManager != null) {
            AlarmManagerCompat.setExact(alarmManager, 0, triggerAt, pendingIntent)
        }
    }
}
