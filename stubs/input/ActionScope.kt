// The keyboard action scope (Compose foundation's KeyboardActionScope) under the renamed name
// "input.ActionScope".
package input

typealias ActionScope = androidx.compose.foundation.text.KeyboardActionScope
