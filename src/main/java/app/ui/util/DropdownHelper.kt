package app.ui.util

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.model.Stream
import app.tvsearch.StreamAction

/** The channel cards of the home's lists under the names their lambdas call. */
object DropdownHelper {
    /** A channel's tile: its name and what it shows now; pressing it plays the channel. */
    @JvmStatic
    fun streamTile(stream: Stream, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1258125329)
        StreamTile(stream, compact = false)
        composer.endRestartGroup()
    }

    /** The same tile with the name alone. */
    @JvmStatic
    fun streamTileCompact(stream: Stream, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1402003557)
        StreamTile(stream, compact = true)
        composer.endRestartGroup()
    }

    /** A channel's card: pressing it runs [onClick], a long press [onLongClick] (the favourite mark). */
    @JvmStatic
    fun streamCard(stream: Stream, onLongClick: Function0<*>, onClick: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(1763226466)
        StreamCard(stream, { onClick.invoke() }, { onLongClick.invoke() })
        composer.endRestartGroup()
    }
}

@Composable
fun StreamTile(stream: Stream, compact: Boolean) {
    val context = LocalContext.current
    StreamCard(stream, StreamAction(context, stream, 0, 0), null, compact)
}

@Composable
fun StreamCard(stream: Stream, onClick: () -> Unit, onLongClick: (() -> Unit)?, compact: Boolean = false) {
    Card(modifier = Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick)) {
        Column(modifier = Modifier.padding(8.dp)) {
            if (stream.isFavorite) Icon(imageVector = Icons.Filled.Favorite, contentDescription = null)
            Text(text = stream.name, maxLines = 2, style = MaterialTheme.typography.bodyMedium)
            if (!compact && stream.show.isNotEmpty()) Text(text = stream.show, maxLines = 1, style = MaterialTheme.typography.bodySmall)
        }
    }
}
