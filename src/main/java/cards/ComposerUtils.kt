package cards

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.model.Stream

/** A channel card's content under the names the icon-or-card lambda calls. */
object ComposerUtils {
    /** A favourite channel: the heart, then its name. */
    @JvmStatic
    fun FavoriteContent(stream: Stream, composer: Composer, changed: Int) {
        composer.startRestartGroup(-92707170)
        Icon(imageVector = Icons.Filled.Favorite, contentDescription = null)
        Text(text = stream.name)
        composer.endRestartGroup()
    }

    /** Any other channel: its name. */
    @JvmStatic
    fun RegularContent(stream: Stream, composer: Composer, changed: Int) {
        composer.startRestartGroup(1419104233)
        Text(text = stream.name)
        composer.endRestartGroup()
    }
}
