/*
 * Activity-result callback that casts the result to Boolean when kind is 0 and to ActivityResult
 * otherwise, then drops it; a result of another type, or null, makes the cast throw.
 */
package app.ads

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResultCallback(val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when(kind) {
            0 -> {
                result as Boolean
            }
            else -> {
                result as ActivityResult
            }
        }
    }

    companion object {
        val booleanInstance = ResultCallback(0)
        val resultInstance = ResultCallback(1)
    }
}
