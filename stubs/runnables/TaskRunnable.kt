// A runnable of a merged class under the renamed package "runnables": kind 23 reports a web
// socket's error (CategoryRequest.onWebSocketError) on the connection's executor.
package runnables

class TaskRunnable(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val error: Throwable?, @JvmField val flag: Boolean) : Runnable {
    override fun run() {
        if (error != null) android.util.Log.w("WebSocket", "Connection error (kind $kind)", error)
    }
}
