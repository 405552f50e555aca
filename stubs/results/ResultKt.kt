// Holder for Kotlin's Result.throwOnFailure under the renamed "results.ResultKt": a coroutine
// body's result that is a failure has its exception thrown; any other value passes.
package results

object ResultKt {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        Result.success(result).exceptionOrNull()?.let { throw it }
    }
}
