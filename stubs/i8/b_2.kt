// Holder under the short name "i8.b_2", which the compiled code shares among several libraries.
// Here: r() = FirebaseCrashlytics.getInstance() (through the X5.c_2 holder); u() is Kotlin's
// throwOnFailure, as the compiled coroutine bodies call it on the result they resume with.
package i8

object b_2 {
    @JvmStatic
    fun r(): X5.c_2 = X5.c_2.getInstance()

    @JvmStatic
    fun u(result: Any?) = Results.throwOnFailure(result)
}
