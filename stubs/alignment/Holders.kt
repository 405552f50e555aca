// Holder for Compose UI's TextAlign under the renamed package "alignment".
package alignment

typealias TextAlignment = androidx.compose.ui.text.style.TextAlign
