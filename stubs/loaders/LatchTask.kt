// Stand-in for a merged runnable class under the renamed "loaders" name (chosen by kind). Kind 9
// counts a latch down.
package loaders

import java.util.concurrent.CountDownLatch

class LatchTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            9 -> (target as CountDownLatch).countDown()
            else -> throw IllegalArgumentException("task kind $kind")
        }
    }
}
