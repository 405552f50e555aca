// Compose foundation's LazyItemScope (the scope of a lazy list's item) under the renamed
// package "app.lazy".
package app.lazy

typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
