// Stand-in for the Realtime Database's listener of a token task under the renamed "listeners"
// name: a token hands on to the callback; a failure is the callback's error.
package listeners

import callbacks.TokenCallback
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.GetTokenResult

class TokenTaskListener(@JvmField val callback: TokenCallback) : OnSuccessListener<Any?>, OnFailureListener {
    override fun onSuccess(result: Any?) = callback.onToken((result as GetTokenResult).token)

    override fun onFailure(e: Exception) = callback.onError(e.message ?: e.toString())
}
