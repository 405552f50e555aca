// Holder for helpers the shrinker merged into "e.j_2": q puts a spacer of [height] dp under
// [modifier] and hands back the string resource [id] (the text shown below it); j remembers a
// composition coroutine scope in the slot just read (rememberCoroutineScope's holder, b0.w_2).
package e

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

object j_2 {
    @JvmStatic
    fun q(modifier: Modifier, height: Float, composer: Composer, id: Int, composer2: Composer): String {
        Spacer(composer, modifier.height(Dp(height)))
        return stringResource(id, composer2)
    }

    @JvmStatic
    fun j(scope: Na.e_2, composer: Composer): b0.w_2 {
        val holder = b0.w_2(scope)
        composer.updateRememberedValue(holder)
        return holder
    }
}
