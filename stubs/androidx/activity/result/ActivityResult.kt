// Stand-in for AndroidX activity's ActivityResult and ActivityResultCallback: the result code and
// data an activity started for a result gives back, and who is told of it.
package androidx.activity.result

import android.app.Activity
import android.content.Intent

class ActivityResult(val resultCode: Int, val data: Intent?) {
    override fun toString(): String {
        val code = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        }
        return "ActivityResult{resultCode=$code, data=$data}"
    }
}

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)

    /** The same call under the name the compiled code gives it. */
    fun onResult(result: O) = onActivityResult(result)
}
