// Stand-in for Firebase's deferred interop component (a deferred provider of another Firebase
// component) under the renamed "app.interop" name.
package app.interop

fun interface InteropProvider {
    fun whenAvailable(handler: app.deferred.DeferredHandler<Any?>)
}
