package app.ui6

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** BoxScope's align as this package's compiled slots call it, the modifier first. */
internal fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = a(modifier, alignment)
