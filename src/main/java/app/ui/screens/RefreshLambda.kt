/*
 * Wraps a view model refresh as a zero-argument action; every invoke calls refresh and returns
 * Unit, whatever the variant.
 */
package app.ui.screens

import core.UnitValue
import functions.Action
import kotlin.jvm.internal.Lambda
import app.playlist.AuthViewModel

class RefreshLambda(
    @JvmField val viewModel: AuthViewModel,
    @JvmField val variant: Int
) : Lambda<Any?>(0), Action {

    override fun invoke(): Any {
        viewModel.refresh()
        return UnitValue.INSTANCE
    }
}
