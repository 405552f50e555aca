// Holder under the short name "i8.b_2", which the compiled code shares among several libraries.
// Here: u() is Kotlin's throwOnFailure, as the compiled coroutine bodies call it on the result they
// resume with. (Other branches add their members of i8.b_2 to this object.)
package i8

object b_2 {
    @JvmStatic
    fun u(result: Any?) = Results.throwOnFailure(result)
}
