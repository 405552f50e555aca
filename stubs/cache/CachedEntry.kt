// The type of a value that a derived state of the compiled code holds (app.lazy.ui.ValueSupplier,
// kind 9), under the renamed root "cache". The first commit names it only in that cast and calls
// none of its members, so nothing more of it is declared.
package cache

interface CachedEntry
