// Stand-in for RxJava 2's Consumer under the renamed "functions" name.
package functions

fun interface Consumer {
    fun accept(value: Any?)
}
