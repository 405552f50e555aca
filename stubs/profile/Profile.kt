// Stand-ins under the renamed "profile" names for AndroidX profileinstaller's start-up pieces: an
// asynchronous handler of a looper, and the task (kind 0) that installs the app's baseline profile
// a few seconds after start. On the JVM there is no ART and no profile to install, so the task has
// nothing to write.
package profile

import android.content.Context
import android.os.Handler
import android.os.Looper

object AsyncHandlers {
    @JvmStatic
    fun create(looper: Looper): Handler = Handler.createAsync(looper)
}

class ContextTask(@JvmField val context: Context, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> Unit
            else -> throw IllegalArgumentException("task kind $kind")
        }
    }
}
