// Holders for Compose foundation's scrolling types under the package "app.ui.support", where the
// compiled code names them: ScrollSource a scrollable state (a lazy list's, a TV list's), ShapeSpec
// a fling behaviour.
package app.ui.support

typealias ScrollSource = androidx.compose.foundation.gestures.ScrollableState
typealias ShapeSpec = androidx.compose.foundation.gestures.FlingBehavior
