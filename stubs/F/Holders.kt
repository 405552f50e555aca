// Holders for Compose foundation's interaction names under the short package "F".
package F

typealias k = androidx.compose.foundation.interaction.MutableInteractionSource
