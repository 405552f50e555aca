// A settable value under the renamed "app.state" name (a LiveData source's target).
package app.state

fun interface MutableValue<T> {
    fun setValue(value: T)
}
