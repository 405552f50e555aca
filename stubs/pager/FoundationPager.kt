// Holders for Compose foundation's pager under the renamed root "pager": the state and the page
// provider.
package pager

typealias PagerState = androidx.compose.foundation.pager.PagerState
typealias PageInfo = androidx.compose.foundation.pager.PageInfo
typealias PagerItemProvider = androidx.compose.foundation.lazy.layout.LazyItemProviderImpl
