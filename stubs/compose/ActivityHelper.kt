// activity-compose's setContent in the compiled form the activities call
// (ActivityHelper.setContent(activity, content)): the content becomes the activity's composition.
package compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setComposeContent

object ActivityHelper {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: Any?) = setComposeContent(activity, content)
}
