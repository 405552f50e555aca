// The renamed "common.Containers": Container(modifier, content) is a Box (Compose foundation) whose
// content is a compiled (BoxScope, Composer, Int) lambda.
package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Containers {
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun Container(modifier: Modifier, content: Any?, composer: Composer, changed: Int, default: Int) =
        Box(modifier) { (content as Function3<BoxScope, Composer, Int, Any?>).invoke(this, composer, 0) }
}
