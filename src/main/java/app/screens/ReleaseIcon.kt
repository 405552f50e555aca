package app.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon shown beside a release date. */
fun releaseIcon(): ImageVector = Icons.Filled.DateRange
