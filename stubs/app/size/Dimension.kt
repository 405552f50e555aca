// Stand-in for the image loader's size dimension under the renamed package "app.size": a size
// side is a number of pixels or undefined. The shrinker merged an app composable into the same
// class (ActionButtons: a confirm and a dismiss button), kept on the companion.
package app.size

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

interface Dimension {
    companion object {
        /** A row with a confirm and a dismiss button (the framework's OK and Cancel texts). */
        @JvmStatic
        fun ActionButtons(onConfirm: Function0<*>?, onDismiss: Function0<*>?, composer: Composer, changed: Int, defaults: Int) {
            val context = composer.consume(LocalContext)
            Row {
                TextButton(onClick = { onDismiss?.invoke() }) { Text(context.getString(android.R.string.cancel)) }
                TextButton(onClick = { onConfirm?.invoke() }) { Text(context.getString(android.R.string.ok)) }
            }
        }
    }
}

data class PixelDimension(val px: Int) : Dimension {
    init {
        require(px > 0) { "px must be > 0." }
    }

    override fun toString() = px.toString()
}

object UndefinedDimension : Dimension {
    @JvmField
    val UNSPECIFIED: Dimension = this

    override fun toString() = "Dimension.Undefined"
}

/** Gives the size an image request is loaded at. */
interface SizeProvider {
    fun provide(sizingStrategy: sizing.SizingStrategy): Any?
}
