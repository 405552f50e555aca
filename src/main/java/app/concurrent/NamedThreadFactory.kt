/*
 * Creates threads that all carry the same given name and daemon flag, for executors that take a
 * ThreadFactory.
 */
package app.concurrent

import java.util.concurrent.ThreadFactory

internal class NamedThreadFactory(
    private val name: String,
    private val daemon: Boolean
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, name)
        thread.isDaemon = daemon
        return thread
    }
}
