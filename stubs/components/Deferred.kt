// Firebase components' Deferred under the renamed "components" name: app.interop.InteropProvider.
package components

typealias Deferred = app.interop.InteropProvider
