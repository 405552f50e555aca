// The renamed merged helper "outline.ComposeOutlines": spacedString(modifier, height, composer, id,
// composer) puts a Spacer of [height] dp and reads the string resource [id].
package outline

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object ComposeOutlines {
    @JvmStatic
    @Composable
    fun spacedString(modifier: Modifier, height: Float, composer: Composer, id: Int, composer2: Composer): String {
        Spacer(composer, modifier.height(height.dp))
        return stringResource(id, composer2)
    }
}
