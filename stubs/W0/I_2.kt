// Compose UI text's TextStyle under the short name "W0.I_2".
package W0

typealias I_2 = androidx.compose.ui.text.TextStyle
