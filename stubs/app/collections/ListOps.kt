// Holder for Kotlin's List.minus(element) under the renamed "app.collections.ListOps".
package app.collections

object ListOps {
    @JvmStatic
    fun without(list: List<Any?>, element: Any?): List<Any?> = list - element
}
