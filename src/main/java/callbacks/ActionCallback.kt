// The app's merged callback class "callbacks.ActionCallback", missing from the tree, as the
// sign-in form builds it: ActionCallback(code, onAction) is the form's success callback, handed the
// signed-in account's uid; it runs the form's action (kinds 4, 5, 14 and 15 alike).
package callbacks

class ActionCallback(
    @JvmField val code: Int,
    @JvmField val onAction: Function0<Any?>,
) : (String?) -> Unit {
    override fun invoke(user: String?) {
        onAction()
    }
}
