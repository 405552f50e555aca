/*
 * Captures a login view model, the query text, a hint, a result callback, an index and four
 * states, and hands them all to validateInput when invoked.
 */
package app.ui6

import androidx.compose.runtime.MutableState
import app.login.validateInput
import app.playlist.LoginViewModel

class SearchContentAction(
    private val viewModel: LoginViewModel,
    private val query: String,
    private val queryHint: String,
    private val onResult: Function1<*, *>,
    private val resultIndex: Int,
    private val stateA: MutableState<*>,
    private val stateB: MutableState<*>,
    private val stateC: MutableState<*>,
    private val stateD: MutableState<*>,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Arguments are passed in constructor order, so swapping two same-typed states in the
        // constructor would silently swap them here.
        validateInput(
            viewModel,
            query,
            queryHint,
            onResult,
            resultIndex,
            stateA,
            stateB,
            stateC,
            stateD,
        )
    }
}
