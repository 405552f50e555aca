// Holders for Compose UI's font values under the short package "b1" of the compiled code:
// k is FontWeight (its companion carries the two weights the compiled code names c and e_3).
package b1

import androidx.compose.ui.text.font.FontWeight

typealias k = FontWeight
