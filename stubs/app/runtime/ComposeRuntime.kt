// Holders for Compose's runtime under the renamed package "app.runtime": the composer and
// updateChangedFlags, handing on to the core in androidx.compose.runtime.
package app.runtime

typealias UiComposer = androidx.compose.runtime.Composer

fun updatedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
