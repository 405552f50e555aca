// Holder for TV Compose material3's tab colours under the renamed root "tabs".
package tabs

typealias TabColors = androidx.tv.material3.TabColors
