// The keyboard action scope (Compose foundation's KeyboardActionScope) under the renamed name
// "text.ActionScope" (app/ui6/ReceiverAction; input.ActionScope is the same).
package text

typealias ActionScope = androidx.compose.foundation.text.KeyboardActionScope
