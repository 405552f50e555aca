// Stand-ins for Glide's DiskCacheWriteLocker pieces under the renamed "locks" names: a write lock
// with the number of threads interested in it, and the pool of spare locks (at most 10 kept).
package locks

import java.util.ArrayDeque
import java.util.concurrent.locks.ReentrantLock

class WriteLock {
    @JvmField val lock = ReentrantLock()
    @JvmField var interestedThreads: Int = 0
}

class WriteLockPool(@Suppress("UNUSED_PARAMETER") marker: Int) {
    private val pool = ArrayDeque<WriteLock>()

    fun obtain(): WriteLock = synchronized(pool) { pool.poll() } ?: WriteLock()

    fun offer(writeLock: WriteLock) {
        synchronized(pool) { if (pool.size < 10) pool.offer(writeLock) }
    }
}
