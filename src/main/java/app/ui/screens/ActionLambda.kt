/*
 * Wraps either a credential submission or a link-handling call in a zero-argument action. The
 * inputs are kept in untyped fields so that two constructors can share one invoke. The variant set
 * at construction decides which branch invoke takes and which casts it applies to the stored
 * fields.
 */
package app.ui.screens

import android.content.Context
import callbacks.ActionCallback
import core.UnitValue
import functions.Action
import kotlin.jvm.internal.Lambda
import links.LinkHandler
import links.LinkSpan
import runtime.MutableState
import app.playlist.AuthViewModel
import widgets.LinkTarget

class ActionLambda : Lambda<Any?>, Action {

    @JvmField
    val variant: Int

    @JvmField
    val viewModel: Any

    @JvmField
    val context: Any

    @JvmField
    val argument: Any

    @JvmField
    val argument2: Any

    @JvmField
    val onAction: Action

    /**
     * Builds a submission action. Only variants 0 and 1 lead to the submission branches; any other
     * value would send these fields through the LinkHandler casts instead.
     */
    constructor(
        viewModel: AuthViewModel,
        context: Context,
        argument: MutableState<*>,
        argument2: MutableState<*>,
        onAction: Action,
        variant: Int
    ) : super(0) {
        this.variant = variant
        this.viewModel = viewModel
        this.context = context
        this.argument = argument
        this.argument2 = argument2
        this.onAction = onAction
    }

    /**
     * Builds a link action and fixes the variant at 2, so invoke always takes the link branch for
     * objects built here.
     */
    constructor(
        viewModel: LinkHandler,
        onAction: Action,
        context: LinkSpan,
        argument: String,
        argument2: LinkTarget
    ) : super(0) {
        this.variant = 2
        this.viewModel = viewModel
        this.onAction = onAction
        this.context = context
        this.argument = argument
        this.argument2 = argument2
    }

    /**
     * The two states are read when invoke runs, not when the lambda is built, so each call submits
     * their current text. Variants 0 and 1 differ only in the code, 5 or 15, given to the
     * ActionCallback that wraps onAction.
     */
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                AuthViewModel.submit(
                    viewModel as AuthViewModel,
                    context as Context,
                    ((argument as MutableState<*>).value as String?),
                    ((argument2 as MutableState<*>).value as String?),
                    ActionCallback(5, onAction)
                )
                return UnitValue.INSTANCE
            }
            1 -> {
                AuthViewModel.submit(
                    viewModel as AuthViewModel,
                    context as Context,
                    ((argument as MutableState<*>).value as String?),
                    ((argument2 as MutableState<*>).value as String?),
                    ActionCallback(15, onAction)
                )
                return UnitValue.INSTANCE
            }
            else -> {
                (viewModel as LinkHandler).handleLink(
                    onAction,
                    context as LinkSpan,
                    argument as String,
                    argument2 as LinkTarget
                )
                return UnitValue.INSTANCE
            }
        }
    }
}
