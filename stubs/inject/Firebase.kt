// Holders for Firebase's injection interfaces under the renamed root "inject": a provider of a
// value (get) and the handler told when a deferred provider becomes available.
package inject

interface ValueProvider {
    fun get(): Any?
}

fun interface ProviderHandler {
    fun handle(provider: ValueProvider)
}
