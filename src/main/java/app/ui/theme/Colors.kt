package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The colour of a TV item's text while it is not focused. */
val UnfocusedTextColor = Color(0xFFB0B0B8L)
