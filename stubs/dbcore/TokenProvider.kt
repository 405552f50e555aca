// Stand-ins for the Realtime Database's token provider under the renamed "dbcore" names: what gives
// the auth token and tells of token changes.
package dbcore

import callbacks.TokenCallback
import executors.TaskExecutor

fun interface TokenChangeListener {
    fun onTokenChange(token: String?)
}

interface TokenProvider {
    fun getToken(forceRefresh: Boolean, callback: TokenCallback)

    fun addTokenChangeListener(executor: TaskExecutor, listener: TokenChangeListener)
}
