// Holder for Firebase Database's run-loop executor under the short name "t6.b_2" (what
// PlayerController.getExecutorService returns): one scheduled worker thread.
package t6

import java.util.concurrent.ScheduledThreadPoolExecutor

class b_2 : ScheduledThreadPoolExecutor(1)
