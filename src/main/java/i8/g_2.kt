// Holder under the short name "i8.g_2", a class the shrinker shared. b is an app composable merged
// into it whose body the first commit lacks: a message with a way to retry. It records the message
// as a text in a node that takes the click (the retry callback).
package i8

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.emitText

object g_2 {
    @JvmStatic
    fun b(message: String, modifier: Modifier?, title: String?, onRetry: Function0<*>?, composer: Composer, changed: Int) {
        emitNode("i8.g_2.b", modifier ?: Modifier, composer, configure = { if (onRetry != null) onClick = { onRetry.invoke() } }) {
            if (title != null) emitText(title, composer = composer)
            emitText(message, composer = composer)
        }
    }
}
