// The composition local of the log viewer's model (locals.LocalLogViewModel, read by
// UiScreens.statusSnackbar). No activity of the first commit provides it: without a provider it
// is one model kept for the process.
package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import logs.LogViewModel

private val processLogViewModel: LogViewModel by lazy { LogViewModel() }

val LocalLogViewModel: ProvidableCompositionLocal<LogViewModel> = staticCompositionLocalOf { processLogViewModel }
