// Holder for TV foundation's lazy list item provider under the renamed root "tvlist".
package tvlist

typealias TvListItemProvider = androidx.compose.foundation.lazy.layout.LazyItemProviderImpl
