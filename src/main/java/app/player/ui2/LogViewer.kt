// The log viewer's parts that UiScreens.statusSnackbar calls, missing from the first
// commit: its top bar and its content (the levels, the filter and the lines), and the viewer in the
// compiled form the navigation's content lambda calls (navigation.compose.NavComposableLambda 1).
package app.player.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallerel.R
import logs.LogLevel
import logs.LogLine
import logs.LogViewModel

/**
 * The phone's route of the log viewer, which the intent's "screen" extra can name (no route of
 * the first commit names the viewer).
 */
const val LOG_ROUTE = "logs"

/** The log viewer in its compiled form (the navigation's content lambda calls it). */
fun statusSnackbar(changed: Int, composer: Composer) {
    composer.startRestartGroup(-1474529517)
    statusSnackbar()
    composer.endRestartGroup()
}

@Composable
fun LogTopBar() {
    TopAppBar(title = { Text(text = stringResource(R.string.log_title)) })
}

/**
 * The levels to choose from (the chosen one and those above it are read), the filter field and
 * the entries whose tag or text hold the filter; when the log cannot be read, why.
 */
@Composable
fun logContent(
    padding: PaddingValues,
    level: LogLevel,
    onLevel: (LogLevel) -> Unit,
    logs: List<LogLine>,
    viewModel: LogViewModel,
    filter: String
) {
    val error = viewModel.error.collectAsState().value
    Column(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 8.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            for (choice in LogLevel.entries) {
                FilterChip(selected = choice == level, onClick = { onLevel(choice) }, label = { Text(text = choice.name) })
            }
        }
        OutlinedTextField(
            value = filter,
            onValueChange = { viewModel.setFilter(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(R.string.log_filter)) },
            singleLine = true
        )
        val shown = logs.filter { it.matches(filter) }
        when {
            error != null -> Text(text = stringResource(R.string.log_unavailable, error), color = MaterialTheme.colorScheme.error)
            shown.isEmpty() -> Text(text = stringResource(R.string.log_empty))
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(shown) { line ->
                    Text(text = line.toString(), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
