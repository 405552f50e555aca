// Firebase Realtime Database connection names under the renamed package "connection": the
// callback of a persisted write's result, and a web socket connection with the executor its
// events run on.
package connection

import java.util.concurrent.Executor

interface RequestResultCallback {
    fun onRequestResult(errorCode: String?, errorMessage: String?)
}

class WebSocketConnection(@JvmField val executor: Executor)
