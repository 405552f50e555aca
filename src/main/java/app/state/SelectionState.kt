// Whether a split-view pane is the one selected (listened to); SelectionAlphaCoroutine mutes the
// player of a pane that is not.
package app.state

enum class SelectionState {
    SELECTED,
    NOT_SELECTED,
}
