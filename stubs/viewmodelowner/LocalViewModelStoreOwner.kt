// Holder for lifecycle-viewmodel-compose's LocalViewModelStoreOwner under the renamed root
// "viewmodelowner".
package viewmodelowner

typealias LocalViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
