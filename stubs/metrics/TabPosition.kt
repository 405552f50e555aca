// Holder for Compose material3's tab position under the renamed root "metrics".
package metrics

typealias TabPosition = androidx.compose.material3.TabPosition
