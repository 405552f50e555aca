// Stand-in for WorkManager's WorkDatabase, held in memory: its system id table (f(), the
// SystemIdInfo dao: the alarm or job id given to each work spec generation) and its preference
// table of long values (where the id generator keeps the next id); transactions run one at a time.
package androidx.work.impl

import app.stream2.SystemIdInfo
import app.stream2.WorkSpecId
import java.util.concurrent.Callable

class WorkDatabase {
    class SystemIdInfoDao {
        private val rows = LinkedHashMap<WorkSpecId, SystemIdInfo>()

        @Synchronized
        fun getSystemIdInfo(id: WorkSpecId): SystemIdInfo? = rows[id]

        @Synchronized
        fun insertSystemIdInfo(info: SystemIdInfo) {
            rows[WorkSpecId(info.workSpecId, info.generation)] = info
        }
    }

    private val systemIds = SystemIdInfoDao()
    private val preferences = HashMap<String, Long>()

    fun f(): SystemIdInfoDao = systemIds

    @Synchronized
    fun longPreference(key: String): Long? = preferences[key]

    @Synchronized
    fun setLongPreference(key: String, value: Long) {
        preferences[key] = value
    }

    @Synchronized
    fun <V> runInTransaction(callable: Callable<V>): V = callable.call()
}
