/*
 * Draws a Material 3 slider track with default slider colors, except the active part, which takes
 * the theme's secondary color.
 */
package app.cast2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

object SliderContent {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun invoke(it: SliderState) {
        // The SliderState passed in supplies the current value and range that the track uses to
        // split its active and inactive parts.
        SliderDefaults.Track(
            it,
            colors = SliderDefaults.colors(activeTrackColor = MaterialTheme.colorScheme.secondary)
        )
    }
}
