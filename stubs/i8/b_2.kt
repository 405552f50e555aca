// Holder under the short name "i8.b_2", which the compiled code shares among several libraries.
// Here: r() = FirebaseCrashlytics.getInstance() (through the X5.c_2 holder); u(result) = Kotlin's
// throwOnFailure of a coroutine body's result (the failure's exception is thrown, any other value
// passes); g(state, value) sets a state's value.
package i8

object b_2 {
    @JvmStatic
    fun g(state: androidx.compose.runtime.MutableState<Any?>, value: Any?) {
        state.value = value
    }

    @JvmStatic
    fun r(): X5.c_2 = X5.c_2.getInstance()

    @JvmStatic
    fun u(result: Any?) {
        // A result that is a failure hands back its exception; Result.success only wraps the value.
        Result.success(result).exceptionOrNull()?.let { throw it }
    }
}
