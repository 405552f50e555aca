// Compose's SaverScope under the short name "l0" (runtime.saveable).
package l0

typealias b_2 = androidx.compose.runtime.saveable.SaverScope
