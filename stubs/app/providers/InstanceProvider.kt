// Stand-in for Firebase's Provider under the renamed "app.providers" name.
package app.providers

fun interface InstanceProvider<T> {
    fun get(): T
}
