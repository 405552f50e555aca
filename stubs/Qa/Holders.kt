// Holders for kotlinx.coroutines.sync under the short name "Qa".
package Qa

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

/** A mutex, as a saved local of a compiled coroutine body. */
interface a_2 : Mutex

/** A semaphore, as a saved local of a compiled coroutine body. */
interface f_2 : Semaphore

/** A semaphore of [permits] with [acquired] taken; b releases one. */
class i_2(permits: Int, acquired: Int) : f_2, Semaphore by Semaphore(permits, acquired) {
    fun b() = release()
}

object j_2 {
    /** The size of the semaphore's queue segments. */
    @JvmField
    val a = 16
}
