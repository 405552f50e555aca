// Holders for Compose foundation's layout values under the package "app.ui4", where the compiled
// code names them: ContentColors the content padding, InteractionSpec a vertical arrangement,
// IndicationSpec a horizontal one.
package app.ui4

typealias ContentColors = androidx.compose.foundation.layout.PaddingValues
typealias InteractionSpec = androidx.compose.foundation.layout.Arrangement.Vertical
typealias IndicationSpec = androidx.compose.foundation.layout.Arrangement.Horizontal
