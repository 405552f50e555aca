// Holder for Compose foundation's lazy grid item scope under the renamed root "grid".
package grid

typealias GridItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope
