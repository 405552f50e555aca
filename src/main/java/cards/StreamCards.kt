package cards

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.model.Stream
import app.tvsearch.StreamAction
import app.ui.util.StreamCard

/** The channel cards of the home's grids under the names their lambdas call. */
object StreamCards {
    /**
     * A channel's card: its name and, unless [compact], what it shows now; pressing it plays the
     * channel. [position] is its rank in a ranked section (shown before the name when above 0).
     */
    @JvmStatic
    fun StreamCard(
        stream: Stream,
        focused: Boolean,
        position: Int,
        variant: Int,
        timestamp: Long,
        showProgress: Boolean,
        compact: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(-1128410532)
        val context = composer.consume(LocalContext)
        val shown = if (position > 0) stream.copy(name = "$position. ${stream.name}") else stream
        StreamCard(shown, StreamAction(context, stream, 0, variant), null, compact)
        composer.endRestartGroup()
    }

    /** Whether the screen is wide (landscape, or a tablet): tiles then take a third of the row. */
    @JvmStatic
    fun isWideScreen(composer: Composer): Boolean {
        val configuration = composer.consume(LocalContext).resources.configuration
        return configuration.screenWidthDp >= 600 || configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
    }
}
