// Holder for Compose UI's TextAlign under the renamed package "textstyle".
package textstyle

typealias TextAlignment = androidx.compose.ui.text.style.TextAlign
