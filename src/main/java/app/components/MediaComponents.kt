/*
 * Builds the shared card, list and placeholder composables that screens use to show media.
 * MediaList turns each item into a MediaCard through the caller's title and subtitle lambdas, and
 * forwards a tap with that item to onClick. LoadingBox and MessageBox fill the space they are
 * given and centre a spinner or a text.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** A clickable card with a title and an optional second line. */
@Composable
fun MediaCard(title: String, subtitle: String? = null, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Filling the width makes a card span its whole grid cell or list row.
    Card(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(text = title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            // A null or empty subtitle leaves out the second line, so the card holds only the
            // title.
            if (!subtitle.isNullOrEmpty()) {
                Text(text = subtitle, maxLines = 1, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** [items] as a grid of cards or as a list of them. */
@Composable
fun <T> MediaList(
    items: List<T>,
    grid: Boolean,
    title: (T) -> String,
    subtitle: (T) -> String? = { null },
    modifier: Modifier = Modifier,
    onClick: (T) -> Unit,
) {
    if (grid) {
        // Adaptive(120.dp) fits as many columns as allow at least 120dp each, counting the 8dp
        // gaps, then widens them to fill the row. For example, 400dp gives (400+8)/(120+8) ≈ 3.2,
        // so 3 columns.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(120.dp),
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Items have no key, so a card's identity follows its position in the list.
            items(items) { item -> MediaCard(title(item), subtitle(item)) { onClick(item) } }
        }
    } else {
        LazyColumn(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(items) { item -> MediaCard(title(item), subtitle(item)) { onClick(item) } }
        }
    }
}

/** A spinner in the middle of the screen. */
@Composable
fun LoadingBox(modifier: Modifier = Modifier) {
    // fillMaxSize lets the spinner centre in the whole area, whatever its size.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** A message in the middle of the screen. */
@Composable
fun MessageBox(text: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}
