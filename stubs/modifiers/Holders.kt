// Holders for Compose UI's Modifier and alignments under the renamed root "modifiers".
package modifiers

typealias ModifierChain = androidx.compose.ui.Modifier
typealias CrossAlignment = androidx.compose.ui.Alignment.Horizontal
typealias Alignment = androidx.compose.ui.Alignment.Vertical
