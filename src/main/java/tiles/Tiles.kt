package tiles

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.Stream
import app.ui.util.StreamTile

/** The channel tiles of the home's lists under the name their lambdas call. */
object Tiles {
    /** A channel's tile in [modifier]'s place (its share of the row); pressing it plays the channel. */
    @JvmStatic
    fun StreamTile(modifier: Modifier, stream: Stream, variant: Int, composer: Composer, changed: Int) {
        composer.startRestartGroup(1290618405)
        Box(modifier = modifier) { StreamTile(stream, compact = variant != 0) }
        composer.endRestartGroup()
    }
}
