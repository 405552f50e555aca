/*
 * Each invoke creates a fresh mutable state holding false under the default policy; INSTANCE is a
 * shared zero-arity factory.
 */
package app.ui.screens

import functions.Action
import kotlin.jvm.internal.Lambda
import runtime.ComposerUtils
import runtime.StatePolicy

class DefaultStateLambda(arity: Int) : Lambda<Any?>(arity), Action {

    override fun invoke(): Any {
        return ComposerUtils.mutableStateOf(false, StatePolicy.DEFAULT)
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultStateLambda(0)
    }
}
