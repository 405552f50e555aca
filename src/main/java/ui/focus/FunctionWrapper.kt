/*
 * Adapter exposing a one-argument function as its delegate, with equality and hash code taken from
 * that function.
 */
package ui.focus

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(
    val function: Function1<*, *>,
) : FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is FunctionWrapper && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()
}
