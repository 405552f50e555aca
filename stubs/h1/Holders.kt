// Holders for Compose UI's text styles under the short package "h1" of the compiled code:
// h_2 the resolved text direction, j_2 with the TextDecoration constant "none".
package h1

import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextDecoration

typealias h_2 = ResolvedTextDirection

object j_2 {
    @JvmField val b: TextDecoration = TextDecoration.None
}
