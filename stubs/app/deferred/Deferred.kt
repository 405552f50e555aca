// Stand-ins for Firebase components' Deferred API under the renamed "app.deferred" names: a
// provider that became available, and the handler told of it.
package app.deferred

fun interface DeferredProvider<T> {
    fun get(): T
}

fun interface DeferredHandler<T> {
    fun handle(provider: DeferredProvider<T>)
}
