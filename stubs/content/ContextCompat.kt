// Holder for AndroidX core's ContextCompat.startActivity under the renamed "content" name.
package content

import android.content.Context
import android.content.Intent
import android.os.Bundle

object ContextCompat {
    @JvmStatic
    fun startActivity(context: Context, intent: Intent, options: Bundle?) = context.startActivity(intent, options)
}
