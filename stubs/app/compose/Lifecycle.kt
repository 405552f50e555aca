// Holder for androidx.lifecycle's Lifecycle under the renamed package "app.compose".
package app.compose

typealias Lifecycle = androidx.lifecycle.Lifecycle
