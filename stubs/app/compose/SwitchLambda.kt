// The app's merged lambda class under "app.compose" (a kind switch); kind 17 takes a view holder
// off its host view. Equal kinds over equal targets compare equal, so a host keeps one pending
// detach per view.
package app.compose

import app.platform.ComposeHostView
import app.viewinterop.FactoryViewHolder

class SwitchLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> (first as ComposeHostView).removeAndroidView(second as FactoryViewHolder)
            else -> error("SwitchLambda kind $kind")
        }
    }

    override fun equals(other: Any?) =
        other is SwitchLambda && other.kind == kind && other.first == first && other.second == second

    override fun hashCode() = (kind * 31 + first.hashCode()) * 31 + second.hashCode()
}
