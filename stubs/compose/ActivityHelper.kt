// Holder for activity-compose's setContent under the renamed root "compose": the compiled call
// with the activity and a compiled composable.
package compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setComposeContent

object ActivityHelper {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: Any?) = setComposeContent(activity, content)
}
