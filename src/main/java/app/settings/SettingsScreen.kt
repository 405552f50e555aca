/*
 * Shows the settings as a column of switch rows and theme radio rows. Each row reads a
 * SettingsViewModel flow and writes through one of its setters. Every flow starts at null; while a
 * value is null its row is shown off, and a switch is also disabled, so nothing is written before
 * the stored value is known.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.banner.Preferences
import app.playlist.SettingsViewModel
import com.rallerel.R

/** The settings in their compiled form (the route calls it). */
fun SettingsScreen(viewModel: SettingsViewModel?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-163544091)
    // Uses Hilt's view model when none is passed, then calls the composable overload.
    SettingsScreen(viewModel ?: hiltViewModel<SettingsViewModel>())
    composer.endRestartGroup()
}

/**
 * The settings: lists as a grid or a list, the player opened in landscape, the landscape notice
 * (once hidden it stays hidden) and the theme (system, light, dark). Each reads its stored value
 * and writes the change back.
 */
@Composable
fun SettingsScreen(viewModel: SettingsViewModel) {
    val grid = viewModel.gridFlow.collectAsState(initial = null).value
    val landscape = viewModel.landscapeFlow.collectAsState(initial = null).value as Boolean?
    val noticeHidden = viewModel.noticeHideFlow.collectAsState(initial = null).value as Boolean?
    val noticeCount = viewModel.noticeCountFlow.collectAsState(initial = null).value as Int?
    val theme = viewModel.themeFlow.collectAsState(initial = null).value as Int?
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = stringResource(R.string.settings_title), style = MaterialTheme.typography.titleLarge)
        // Checked only for Preferences.GRID; turning it on writes GRID, turning it off writes
        // LIST.
        SettingSwitch(stringResource(R.string.settings_grid), grid == Preferences.GRID, enabled = grid != null) {
            viewModel.setViewMode(if (it) Preferences.GRID else Preferences.LIST)
        }
        SettingSwitch(stringResource(R.string.settings_landscape), landscape == true, enabled = landscape != null) {
            viewModel.setLandscape(it)
        }
        // The notice counts as shown only while it is not hidden and its count is at most 2, with
        // a missing count read as 0. For example, hidden false with count 3 gives false.
        val noticeShown = noticeHidden == false && (noticeCount ?: 0) <= 2
        // Enabled only while shown, so this switch can turn the notice off but never back on; only
        // the off move reaches hideNotice.
        SettingSwitch(stringResource(R.string.settings_landscape_notice), noticeShown, enabled = noticeShown) {
            if (!it) viewModel.hideNotice()
        }
        Text(text = stringResource(R.string.settings_theme), style = MaterialTheme.typography.titleMedium)
        // A theme's stored value is its index in themeOptions, and a null theme selects no row.
        viewModel.themeOptions.forEachIndexed { index, label ->
            Row(
                modifier = Modifier.fillMaxWidth().toggleable(value = theme == index, onValueChange = { viewModel.setTheme(index) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With onClick null, the row's toggleable handles the press and the button only
                // draws the state.
                RadioButton(selected = theme == index, onClick = null)
                Text(text = label)
            }
        }
    }
}

@Composable
private fun SettingSwitch(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().toggleable(value = checked, enabled = enabled, onValueChange = onChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label's weight pushes the switch to the end of the row.
        Text(text = label, modifier = Modifier.weight(1f))
        // A null onCheckedChange leaves toggling to the row, so the label and switch share one
        // target and one enabled flag.
        Switch(checked = checked, onCheckedChange = null, enabled = enabled)
    }
}
