/*
 * Composable wrapper that draws LabeledField with the title, hint, state flag, size flags and
 * change handler captured at construction, so the field fits a no-argument composable slot.
 */
package app.playlist.ui

import androidx.compose.runtime.Composable

/**
 * Re-runs [LabeledField] with the captured arguments.
 */
class PlaylistLabeledField(
    private val title: String,
    private val hintText: String,
    private val state: Boolean,
    private val widthFlags: Int,
    private val heightFlags: Int,
    private val onValueChange: (String) -> Unit,
    private val changedFlags: Int,
    private val extraFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Edits reach the caller only through onValueChange, because this wrapper holds no text of
        // its own.
        LabeledField(
            title,
            hintText,
            state,
            widthFlags,
            heightFlags,
            onValueChange
        )
    }
}
