// Stand-in for WorkManager's id generator under the renamed "app.work.NextIdTask" (chosen by kind).
// Kind 0 hands out the next alarm manager id of a WorkDatabase: the stored "next_alarm_manager_id"
// (0 at first), storing the one after it (back to 0 past Int.MAX_VALUE).
package app.work

import androidx.work.impl.WorkDatabase

class NextIdTask(@JvmField val database: WorkDatabase, @JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val id = (database.longPreference(KEY) ?: 0L).toInt()
            database.setLongPreference(KEY, if (id == Int.MAX_VALUE) 0L else id + 1L)
            id
        }
        else -> throw IllegalArgumentException("id kind $kind")
    }

    private companion object {
        const val KEY = "next_alarm_manager_id"
    }
}
