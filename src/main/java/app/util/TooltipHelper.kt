package app.util

import androidx.compose.runtime.Composer
import app.model.Stream
import app.ui.util.StreamCard

/** The event cards of the home's event sections under the name their lambdas call. */
object TooltipHelper {
    /** An event's card: its name and what it shows; pressing it runs [onClick]. */
    @JvmStatic
    fun eventCard(stream: Stream, onClick: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-536398521)
        StreamCard(stream, { onClick.invoke() }, null)
        composer.endRestartGroup()
    }
}
