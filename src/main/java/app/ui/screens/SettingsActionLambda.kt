/*
 * Turns a one-argument action callback into a credential submission. It reads two text states at
 * call time and hands them, with the context, to AuthViewModel.submit.
 */
package app.ui.screens

import android.content.Context
import callbacks.ActionCallback
import core.UnitValue
import functions.Action
import functions.Function1
import input.ActionScope
import kotlin.jvm.internal.Lambda
import runtime.MutableState
import app.playlist.AuthViewModel

class SettingsActionLambda(
    @JvmField val viewModel: AuthViewModel,
    @JvmField val context: Context,
    @JvmField val nameState: MutableState<*>,
    @JvmField val valueState: MutableState<*>,
    @JvmField val onConfirm: Action,
    @JvmField val variant: Int
) : Lambda<Any?>(1), Function1 {

    override fun invoke(o: Any?): Any {
        // The argument must be an ActionScope, or this cast throws.
        val scope = o as ActionScope
        // Both states must hold a String or null, and their values are taken at the moment of the
        // call.
        val value = nameState.value as String?
        val value1 = valueState.value as String?
        when (variant) {
            // Variant 0 wraps onConfirm with code 4, and every other variant uses code 14.
            0 -> {
                AuthViewModel.submit(
                    viewModel,
                    context,
                    value,
                    value1,
                    ActionCallback(4, onConfirm)
                )
            }
            else -> {
                AuthViewModel.submit(
                    viewModel,
                    context,
                    value,
                    value1,
                    ActionCallback(14, onConfirm)
                )
            }
        }
        return UnitValue.INSTANCE
    }
}
